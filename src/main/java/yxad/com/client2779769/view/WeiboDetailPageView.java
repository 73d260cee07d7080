/*
 * Shows one post and its comment or forward list inside an activity, loading the page body in the
 * background and binding it through the view's handler. init stores the activity and item, creates
 * the progress dialog and the two load tasks around this view, and registers resume and return
 * callbacks on the activity. It then either renders the page it was given or starts reloadPage.
 * renderHtml parses the body into DetailData, resets the adapters and next-page counters, keeps
 * the further-pages address and posts a WeiboDetailBinder. Static accessors give other classes,
 * which are handed only this view, read and write access to its fields, so the loading flag,
 * display mode and page counters are shared through them.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.StringReader;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.CommentListAdapter;
import unnamed.DetailData;
import unnamed.DetailRefreshCallback;
import unnamed.DetailUpdateCallback;
import unnamed.HtmlLoadTask2;
import unnamed.HtmlPageInfo;
import unnamed.JsonObject;
import unnamed.JsonReader;
import unnamed.LinkClickableSpan;
import unnamed.ListLoadTask2;
import unnamed.LoadingDialog;
import unnamed.ShareDialogClickListener2;
import unnamed.TextSegment;
import unnamed.WeiboDetailBinder;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 帖子内容 (page type 3): a post with its author, text, picture or quoted post and counts, and
 * below it the comments (display mode 1) or forwards (mode 2), each list paged by a "see more" row.
 */
public class WeiboDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem detail;
	private HtmlPageInfo pageData;
	private DetailData.ListResult listResult;
	/**
	 * Created while the constructor runs, so it posts to that thread's looper. renderHtml sends
	 * the binding through it, so the views are bound on that thread whichever thread parsed the
	 * body.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private HtmlLoadTask2 htmlLoadTask;
	private ListLoadTask2 listLoadTask;
	/**
	 * Cleared by showResult when a load fails; other classes read and set it through isLoading and
	 * setLoading.
	 */
	private boolean loading = false;
	/**
	 * Kept as a byte and changed from outside this class only through setDisplayMode.
	 */
	private byte displayMode = 1;
	private CommentListAdapter adapterA;
	private CommentListAdapter adapterB;
	/** Where further pages of comments and forwards come from. */
	private String listUrl = "";
	/** Next page of comments (A) and of forwards (B); the detail holds page 1. */
	private int pageCount = 2;
	private int secondPageCount = 2;

	private ImageView avatarView;
	private TextView nameView;
	private TextView contentView;
	private ImageView topImageView;
	private View topPlaceholder;
	private TextView quoteNameView;
	private TextView quoteContentView;
	private ImageView quoteImageView;
	private TextView commentCountView;
	private TextView forwardCountView;
	private TextView summaryView;
	private Button forwardButton;
	private Button commentButton;
	private ListView listView;
	private TextView titleView;
	private TextView subtitleView;
	private ImageView shareButton;

	public WeiboDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Attaches the layout's views to this view; every findViewById below depends on this
		// having run first.
		inflate(context, R.layout.detail_weibo, this);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		contentView = (TextView) findViewById(R.id.content);
		topImageView = (ImageView) findViewById(R.id.image);
		topPlaceholder = findViewById(R.id.reTweet);
		quoteNameView = (TextView) findViewById(R.id.reTweetName);
		quoteContentView = (TextView) findViewById(R.id.reTweetContent);
		quoteImageView = (ImageView) findViewById(R.id.reTweetPicture);
		commentCountView = (TextView) findViewById(R.id.CommentNumber);
		forwardCountView = (TextView) findViewById(R.id.ForwardNumber);
		summaryView = (TextView) findViewById(R.id.summary);
		forwardButton = (Button) findViewById(R.id.forward);
		commentButton = (Button) findViewById(R.id.comment);
		listView = (ListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		shareButton = (ImageView) findViewById(R.id.share);
	}

	/** Shows the page that came with the Intent; without one, loads it. */
	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.detail = item;
		// The dialog and both tasks must exist before the branch below, since reloadPage shows
		// this dialog and starts htmlLoadTask; creating them later would make that path throw
		// NullPointerException.
		progressDialog = LoadingDialog.create(activity);
		htmlLoadTask = new HtmlLoadTask2(this);
		listLoadTask = new ListLoadTask2(this);
		// Both callbacks are built with this view and handed to the activity.
		activity.setResumeListener(new DetailRefreshCallback(this));
		activity.setReturnListener(new DetailUpdateCallback(this));
		if (info != null) {
			// With a page at hand no request is made: its title and info are shown and its body is
			// parsed right away.
			pageData = info;
			titleView.setText(info.title);
			activity.showHtmlInfo(info);
			renderHtml(this, activity, info.content.html);
		} else {
			reloadPage(this, activity);
		}
	}

	/** Reads the post from the page body (JSON) and binds it on the UI thread. */
	public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
		DetailData data = null;
		try {
			// A null or empty body skips parsing and leaves data null.
			if (html != null && !html.equals("")) {
				data = new DetailData(new JsonObject(new JsonReader(new StringReader(html))));
			}
		} catch (Exception e) {
			// A body that fails to parse is only logged and also leaves data null.
			e.printStackTrace();
		}
		// With no data, the adapters, page counters and list address stay as the previous post
		// left them.
		if (data != null) {
			// a new post starts its lists afresh
			view.adapterA = null;
			view.adapterB = null;
			view.pageCount = 2;
			view.secondPageCount = 2;
			// Only one address is kept: the comment list's extras win, and the forward list's are
			// used only when comments have none; if neither has extras, listUrl keeps its old
			// value.
			if (data.commentList != null && data.commentList.extras != null) {
				renderMore(view, data.commentList.extras);
			} else if (data.forwardList != null && data.forwardList.extras != null) {
				renderMore(view, data.forwardList.extras);
			}
		}
		// Posted even when data is null, so the binder gets null in that case.
		view.handler.post(new WeiboDetailBinder(view, data, activity));
	}

	/** Loads the page again. */
	public static void reloadPage(WeiboDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the calling thread before the worker starts; the task then runs
		// on its own thread.
		view.progressDialog.show();
		new Thread(view.htmlLoadTask).start();
	}

	/** Shows text pieces in tv, the linked ones as links that run their action. */
	public static void renderContent(WeiboDetailPageView view, ArrayList segments, TextView tv) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (Object o : segments) {
			// Each element must be a TextSegment, or the cast throws ClassCastException.
			TextSegment segment = (TextSegment) o;
			// Offsets taken around the append make the span cover exactly this piece: after an
			// unlinked "ab", a linked "cd" spans 2 to 4.
			int start = text.length();
			text.append(segment.text);
			if (segment.link != null) {
				// Exclusive at both ends, so text later inserted at the span's edges does not
				// become part of the link.
				text.setSpan(new LinkClickableSpan(view, segment.link), start, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		tv.setText(text);
		// Without this movement method the clickable spans would not receive taps.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Takes the address that serves further pages of the lists. */
	public static void renderMore(WeiboDetailPageView view, String moreUrl) {
		view.listUrl = moreUrl;
	}

	/** A list inside the page's scroll view shows all its rows: its height is their sum. */
	public final void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with no recycled view and measured with unspecified width
			// and height, a spec of 0.
			View item = adapter.getView(i, null, list);
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// The rows' heights plus one divider between each pair: three rows of 50 px with a 2 px
		// divider give 150 + 2 × 2 = 154.
		params.height = totalHeight + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** A failed load: offers the status's actions, then a retry unless the status is finished. */
	public final void showResult(BaseActivity c, AddressApiResult info) {
		// Dismissed and cleared first, so the view is no longer marked loading while the dialog is
		// up.
		progressDialog.dismiss();
		loading = false;
		// The entries come from ListScreens; the same array goes to the click listener along with
		// the result and the activity.
		CharSequence[] items = ListScreens.resultEntries(c, info);
		new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32).setTitle(info.message)
				.setItems(items, new ShareDialogClickListener2(this, info, c, items)).show();
	}

	/**
	 * The static accessors below each take the view as an argument and return or assign one
	 * private field; the setters return the value they set.
	 */
	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/** The item whose post this page shows; its fields build the request. */
	public static ActionItem getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static HtmlPageInfo getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static HtmlPageInfo setPageData(WeiboDetailPageView view, HtmlPageInfo data) {
		view.pageData = data;
		return data;
	}

	public static DetailData.ListResult getListResult(WeiboDetailPageView view) {
		return view.listResult;
	}

	public static DetailData.ListResult setListResult(WeiboDetailPageView view, DetailData.ListResult result) {
		view.listResult = result;
		return result;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static HtmlLoadTask2 getHtmlLoadTask(WeiboDetailPageView view) {
		return view.htmlLoadTask;
	}

	/** The "see more" row: loads the next page of the list shown. */
	public static ListLoadTask2 getReloadTask(WeiboDetailPageView view) {
		return view.listLoadTask;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static byte getDisplayMode(WeiboDetailPageView view) {
		return view.displayMode;
	}

	public static byte setDisplayMode(WeiboDetailPageView view, byte mode) {
		view.displayMode = mode;
		return mode;
	}

	/** The comment list's adapter. */
	public static CommentListAdapter getAdapterA(WeiboDetailPageView view) {
		return view.adapterA;
	}

	public static CommentListAdapter setAdapterA(WeiboDetailPageView view, CommentListAdapter adapter) {
		view.adapterA = adapter;
		return adapter;
	}

	/** The forward list's adapter. */
	public static CommentListAdapter getAdapterB(WeiboDetailPageView view) {
		return view.adapterB;
	}

	public static CommentListAdapter setAdapterB(WeiboDetailPageView view, CommentListAdapter adapter) {
		view.adapterB = adapter;
		return adapter;
	}

	public static String getListUrl(WeiboDetailPageView view) {
		return view.listUrl;
	}

	/** Parameters of the next page of comments. */
	public static String getListParamA(WeiboDetailPageView view) {
		// With pageCount 2 this gives "&ListType=1&Page=2"; the counter moves only through
		// setPageCount and the reset in renderHtml.
		return "&ListType=1&Page=" + view.pageCount;
	}

	/** Parameters of the next page of forwards. */
	public static String getListParamB(WeiboDetailPageView view) {
		// Same form for forwards: secondPageCount 3 gives "&ListType=2&Page=3".
		return "&ListType=2&Page=" + view.secondPageCount;
	}

	public static int setPageCount(WeiboDetailPageView view, int page) {
		view.pageCount = page;
		return page;
	}

	public static int setSecondPageCount(WeiboDetailPageView view, int page) {
		view.secondPageCount = page;
		return page;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static ImageView getTopImageView(WeiboDetailPageView view) {
		return view.topImageView;
	}

	public static View getTopPlaceholder(WeiboDetailPageView view) {
		return view.topPlaceholder;
	}

	public static TextView getQuoteNameView(WeiboDetailPageView view) {
		return view.quoteNameView;
	}

	public static TextView getQuoteContentView(WeiboDetailPageView view) {
		return view.quoteContentView;
	}

	public static ImageView getQuoteImageView(WeiboDetailPageView view) {
		return view.quoteImageView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return view.commentCountView;
	}

	public static TextView getForwardCountView(WeiboDetailPageView view) {
		return view.forwardCountView;
	}

	public static TextView getSummaryView(WeiboDetailPageView view) {
		return view.summaryView;
	}

	public static Button getForwardButton(WeiboDetailPageView view) {
		return view.forwardButton;
	}

	public static Button getCommentButton(WeiboDetailPageView view) {
		return view.commentButton;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static TextView getTitleView(WeiboDetailPageView view) {
		return view.titleView;
	}

	public static TextView getSubtitleView(WeiboDetailPageView view) {
		return view.subtitleView;
	}

	public static ImageView getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}
}
