/*
 * Shows one person's profile page: the constructor inflates the detail_person layout and keeps
 * every header widget, the list and the more button, and the static accessors give the helper
 * classes their only way to reach them. init either binds a page it was handed at once or starts a
 * load on a worker thread running HtmlLoadTask behind the loading dialog. Whatever body arrives
 * goes through showPage, which parses it as JSON into a PersonDetail off the UI thread and posts
 * PersonDetailBinder to the handler to fill the widgets. Paging works by rewriting the item's
 * actionParam and running the same load task again, and a failed load ends in showResultDialog,
 * which clears the loading state.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.StringReader;

import unnamed.ActionItem;
import unnamed.AddressApiResult;
import unnamed.HtmlLoadTask;
import unnamed.HtmlPageInfo;
import unnamed.JsonObject;
import unnamed.JsonReader;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailUpdateCallback;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * 个人简介 (page type 301): a person's header (avatar, name, gender, location, introduction,
 * three counts, follow and extra buttons) over the list of the person's posts.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private HtmlPageInfo pageResult;
	/**
	 * Created while the view is constructed, so posted runnables run on that thread's looper, the
	 * UI thread for a view built by the activity.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private HtmlLoadTask loadTask;
	/**
	 * Cleared by showResultDialog; the other updates go through setLoading from helper classes.
	 */
	private boolean loading = false;
	/**
	 * Copied once from the activity in init; a later change to the activity's value is not seen
	 * here.
	 */
	private int screenWidth;
	/** The item's own parameters, before a next page was asked for. */
	private String baseParams;

	private View headerLayout;
	private ImageView avatarView;
	private TextView nameView;
	private ImageView genderView;
	private TextView locationView;
	private TextView introView;
	private View firstStatLayout, secondStatLayout, thirdStatLayout;
	private TextView firstStatValueView, secondStatValueView, thirdStatValueView;
	private TextView firstStatLabelView, secondStatLabelView, thirdStatLabelView;
	private Button followButton;
	private Button extraButton;
	private ListView listView;
	private View moreButton;

	public PersonDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The layout's children are added straight into this LinearLayout, so the findViewById
		// calls below find them; an id missing from detail_person leaves its field null.
		inflate(context, R.layout.detail_person, this);
		headerLayout = findViewById(R.id.headerLayout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		genderView = (ImageView) findViewById(R.id.gender);
		locationView = (TextView) findViewById(R.id.location);
		introView = (TextView) findViewById(R.id.intro);
		firstStatLayout = findViewById(R.id.stat1layout);
		secondStatLayout = findViewById(R.id.stat2layout);
		thirdStatLayout = findViewById(R.id.stat3layout);
		firstStatValueView = (TextView) findViewById(R.id.stat1value);
		secondStatValueView = (TextView) findViewById(R.id.stat2value);
		thirdStatValueView = (TextView) findViewById(R.id.stat3value);
		firstStatLabelView = (TextView) findViewById(R.id.stat1label);
		secondStatLabelView = (TextView) findViewById(R.id.stat2label);
		thirdStatLabelView = (TextView) findViewById(R.id.stat3label);
		followButton = (Button) findViewById(R.id.btnFollow);
		extraButton = (Button) findViewById(R.id.btnExtra);
		listView = (ListView) findViewById(R.id.listview);
		moreButton = findViewById(R.id.more);
	}

	/** Shows the page that came with the Intent; without one, loads it. */
	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.item = item;
		screenWidth = activity.screenWidth;
		loadingDialog = LoadingDialog.create(activity);
		loadTask = new HtmlLoadTask(this);
		// The activity calls these listeners back later, so they must be registered before any
		// load can finish.
		activity.setResumeListener(new PersonDetailLoadCallback(this));
		activity.setReturnListener(new PersonDetailUpdateCallback(this));
		// A page handed in from the Intent is shown without any network load.
		if (info != null) {
			pageResult = info;
			activity.showHtmlInfo(info);
			// The page's html field carries JSON here, which showPage parses rather than renders.
			showPage(this, activity, info.content.html);
		} else {
			// No page yet: shows the loading dialog and starts the load thread.
			refreshPage(this, activity);
		}
	}

	/** Reads the person from the page body (JSON) and binds it on the UI thread. */
	public static void showPage(PersonDetailPageView view, BaseActivity activity, String body) {
		// Stays null when the body is null, empty or not valid JSON, and the binder is still
		// posted with that null.
		PersonDetail detail = null;
		try {
			if (body != null && !body.equals("")) {
				detail = new PersonDetail(new JsonObject(new JsonReader(new StringReader(body))));
			}
		} catch (Exception e) {
			// A parse failure is only logged, so the page then binds with no person instead of
			// failing.
			e.printStackTrace();
		}
		// Posting moves the binding onto the handler's thread, because showPage can be called from
		// the load thread.
		view.handler.post(new PersonDetailBinder(view, detail, activity));
	}

	/** Loads the page again with the parameters of the next page of posts. */
	public static void showNextPage(PersonDetailPageView view, String nextPage) {
		// The item's own parameters are saved only on the first call, so pages do not pile up:
		// "UserID=7" with "&Page=2" gives "UserID=7&Page=2", then "&Page=3" gives
		// "UserID=7&Page=3".
		if (view.baseParams == null) {
			view.baseParams = view.item.actionParam;
		}
		// This changes the ActionItem passed to init, so anything else holding that item sees the
		// new parameters too.
		view.item.actionParam = view.baseParams + nextPage;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Loads the page again, as when a screen opened from it asks for a refresh. */
	public static void refreshPage(PersonDetailPageView view, BaseActivity activity) {
		// The dialog goes up before the thread starts, so it is already showing while the task
		// runs.
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** A failed load: offers the status's actions, then a retry unless the status is complete. */
	public final void showResultDialog(Context c, AddressApiResult state) {
		// The choices come from ListScreens.resultEntries, and the same array goes to the listener
		// so a tapped index can be matched to its entry.
		CharSequence[] choices = ListScreens.resultEntries(c, state);
		loadingDialog.dismiss();
		// Clearing the flag before the dialog lets a retry chosen from it start a new load.
		loading = false;
		new AlertDialog.Builder(c).setIcon(R.drawable.icon32x32).setTitle(state.message)
				.setItems(choices, new PersonDetailDialogListener(this, state, c, choices)).show();
	}

	/**
	 * Static accessors that take the view are how HtmlLoadTask, the binder and the callbacks read
	 * and change this view's private state.
	 */
	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getItem(PersonDetailPageView view) {
		return view.item;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static HtmlLoadTask getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	/**
	 * Returns the value it stored so a caller can use it inside an expression.
	 */
	public static boolean setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static HtmlPageInfo getPageResult(PersonDetailPageView view) {
		return view.pageResult;
	}

	public static HtmlPageInfo setPageResult(PersonDetailPageView view, HtmlPageInfo result) {
		view.pageResult = result;
		return result;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		return view.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static ImageView getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return view.locationView;
	}

	public static TextView getIntroView(PersonDetailPageView view) {
		return view.introView;
	}

	public static View getFirstStatLayout(PersonDetailPageView view) {
		return view.firstStatLayout;
	}

	public static View getSecondStatLayout(PersonDetailPageView view) {
		return view.secondStatLayout;
	}

	public static View getThirdStatLayout(PersonDetailPageView view) {
		return view.thirdStatLayout;
	}

	public static TextView getFirstStatValueView(PersonDetailPageView view) {
		return view.firstStatValueView;
	}

	public static TextView getSecondStatValueView(PersonDetailPageView view) {
		return view.secondStatValueView;
	}

	public static TextView getThirdStatValueView(PersonDetailPageView view) {
		return view.thirdStatValueView;
	}

	public static TextView getFirstStatLabelView(PersonDetailPageView view) {
		return view.firstStatLabelView;
	}

	public static TextView getSecondStatLabelView(PersonDetailPageView view) {
		return view.secondStatLabelView;
	}

	public static TextView getThirdStatLabelView(PersonDetailPageView view) {
		return view.thirdStatLabelView;
	}

	public static Button getFollowButton(PersonDetailPageView view) {
		return view.followButton;
	}

	public static Button getExtraButton(PersonDetailPageView view) {
		return view.extraButton;
	}

	public static ListView getListView(PersonDetailPageView view) {
		return view.listView;
	}

	public static View getMoreButton(PersonDetailPageView view) {
		return view.moreButton;
	}
}
