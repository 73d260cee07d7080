package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentAppendRunnable;
import unnamed.CommentInfo;
import unnamed.CommentListRefreshRunnable;
import unnamed.CommentListRefreshRunnable2;
import unnamed.CommentLoadTask;
import unnamed.CommentPageTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentResultListener;
import unnamed.CommentSubmitTask;
import unnamed.DismissDialogListener;
import unnamed.DisplayMode;
import unnamed.LoadingDialog;
import unnamed.RefreshLoadListener;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.XListView;

/**
 * 评论列表 (220 a goods item's comments, 222 a shop's): the comments, 20 a page, pulled down to
 * reload and paged at the end; a box at the bottom to write one, or to answer one (the reply
 * button of a comment fills in "@name:"); a switch to show only the user's own comments. The
 * action's parameters ("&ItemId=5&ShopId=7") are kept in actionItem.url, which every request
 * sends.
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, RefreshLoadListener {

	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	private final DisplayMode displayMode = new DisplayMode();
	private LoadingDialog progressDialog;
	private InputMethodManager inputManager;
	private XListView listView;
	private EditText commentInput;
	private ImageView filterIcon;
	private CommentAdapter commentAdapter;
	private CommentInfo result;
	private ArrayList<Comment> comments = new ArrayList<Comment>();
	/** The action's own parameters; "&self=1" is added to them for the user's own comments. */
	private String baseUrl = "";
	private boolean selfOnly;
	private boolean loading;
	private int currentPage = 1;
	private int totalPages = 1;
	/** "@name:" put in the input by a reply; the reply ids hold only while the input has it. */
	private String pendingText;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.shop_comment_list, this);
		listView = (XListView) findViewById(R.id.rs_comment_list);
		commentInput = (EditText) findViewById(R.id.rs_comment_input);
		filterIcon = (ImageView) findViewById(R.id.rs_comment_filter);
	}

	public final void init(BaseActivity activity, ActionItem item, CommentInfo comment) {
		this.activity = activity;
		actionItem = item.copy();
		baseUrl = item.actionParam == null ? "" : item.actionParam;
		actionItem.actionParam = baseUrl;
		progressDialog = LoadingDialog.create(activity);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		activity.showHeaderAndList(activity.getString(R.string.comment), null);
		result = comment;
		if (comment != null) {
			comments.addAll(comment.comments);
			currentPage = comment.page.pageIndex;
			totalPages = comment.page.pageCount;
		}
		listView.noMoreData = currentPage >= totalPages;
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(refreshTime());
		commentAdapter = new CommentAdapter(this, activity, displayMode, comments);
		listView.setAdapter(commentAdapter);
		if (comments.size() == 0) {
			Toast.makeText(activity, R.string.shoperror5, Toast.LENGTH_SHORT).show();
		}
		findViewById(R.id.rs_comment_filter_bar).setOnClickListener(this);
		findViewById(R.id.rs_comment_send).setOnClickListener(this);
		activity.setActivityResultListener(new CommentResultListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rs_comment_filter_bar :
				// Switches between all comments and the user's own (CommentLoadTask).
				progressDialog.show();
				new Thread(new CommentLoadTask(this)).start();
				break;
			case R.id.rs_comment_send :
				if (commentInput.getText().toString().trim().length() == 0) {
					Toast.makeText(activity, R.string.rs_comment_empty, Toast.LENGTH_SHORT).show();
					return;
				}
				new Thread(new CommentSubmitTask(this)).start();
				break;
			default :
				break;
		}
	}

	@Override
	public final void onRefresh() {
		currentPage = 1;
		new Thread(new CommentRefreshTask(this)).start();
		handler.postDelayed(new CommentListRefreshRunnable(this), 2000);
	}

	@Override
	public final void onLoadMore() {
		if (!loading && currentPage < totalPages) {
			currentPage++;
			new Thread(new CommentPageTask(this)).start();
		}
		handler.postDelayed(new CommentListRefreshRunnable2(this), 2000);
	}

	private static String refreshTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static BaseActivity getViewContext(WeShopCommentListView view) {
		return view.activity;
	}

	/** The action; its type tells the goods comments (220) from the shop comments (222). */
	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static Handler getUiHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static DisplayMode getDisplayMode(WeShopCommentListView view) {
		return view.displayMode;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		return view.inputManager;
	}

	public static XListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return view.commentInput;
	}

	public static ImageView getFilterIcon(WeShopCommentListView view) {
		return view.filterIcon;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static ArrayList<Comment> getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static CommentInfo getResult(WeShopCommentListView view) {
		return view.result;
	}

	public static void setResult(WeShopCommentListView view, CommentInfo result) {
		view.result = result;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView view, int page) {
		view.currentPage = page;
	}

	public static int getTotalPages(WeShopCommentListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView view, int pages) {
		view.totalPages = pages;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	/** A loaded first page replaces the comments shown; later pages are added to them. */
	public static boolean shouldClearList(WeShopCommentListView view) {
		return view.currentPage <= 1;
	}

	/** Called on the loading thread: the page in result is shown on the UI thread. */
	public static void onResultLoaded(WeShopCommentListView view) {
		view.handler.post(new CommentAppendRunnable(view));
	}

	public static String getPendingText(WeShopCommentListView view) {
		return view.pendingText;
	}

	public static void setPendingText(WeShopCommentListView view, String text) {
		view.pendingText = text;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long userId) {
		view.replyUserId = userId;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long commentId) {
		view.replyCommentId = commentId;
	}

	/** Ends the pull-down refresh and shows the time of it. */
	public static void refresh(WeShopCommentListView view) {
		view.listView.stopRefresh();
		view.listView.setRefreshTime(refreshTime());
	}

	/** Ends the loading of the next page. */
	public static void refreshList(WeShopCommentListView view) {
		view.listView.stopLoadMore();
	}

	/** Loads page 1 again (a comment was written on another screen). */
	public static void reload(WeShopCommentListView view) {
		view.currentPage = 1;
		new Thread(new CommentRefreshTask(view)).start();
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogListener(view)).show();
	}
}
