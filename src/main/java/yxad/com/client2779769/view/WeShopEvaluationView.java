/*
 * Builds an evaluation form in code: a text box capped at 140 characters with a count label under
 * it, one large add-picture button that a four-column grid can take over, and a submit button
 * beneath them. init works in a fixed order: it seeds the picture list with the add tile, fills
 * the album list, builds the views, registers the activity's result and resume listeners, and then
 * stores the action and shows its title. The helper listener classes get this view and read or
 * replace its state through the static accessors. That state includes the picked pictures, the
 * upload results, the grid and its adapter. Before submitting, isReadyToSubmit prunes empty upload
 * results and then checks for text or a remaining upload.
 */
package yxad.com.client2779769.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.DismissDialogListener2;
import unnamed.DisplayUtil;
import unnamed.EvaluationRefresher;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoItem;
import unnamed.PhotoResultHandler;
import unnamed.PicPickClickListener;
import unnamed.RemainingCountWatcher;
import unnamed.SubmitClickListener3;
import unnamed.UploadResult;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;
import yxad.com.client2779769.component.MyGridView;

/**
 * 评价：a text of up to 140 characters and up to 9 pictures picked from the phone's albums, each
 * uploaded as soon as it is picked; submit sends the text with the uploaded pictures' ids.
 */
public class WeShopEvaluationView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * This is set by setData at the very end of init, so it is still null while buildViews runs;
	 * the submit listener is handed the action directly for that reason.
	 */
	private ActionItem data;
	/** The order's query, sent with the evaluation. */
	private String orderParams;
	/**
	 * A Handler made with no arguments posts to the looper of the thread that constructed this
	 * view.
	 */
	private Handler handler = new Handler();
	private InputMethodManager inputMethodManager;

	private EditText inputEdit;
	private TextView leftCountView;
	private View singlePicView;
	private GridView uploadGrid;
	private View belowGridView;
	private PhotoGridAdapter picAdapter;

	/** The picked pictures (PhotoItem), the "add" tile last. */
	private ArrayList selectedPics = new ArrayList();
	/** UploadResult of each finished upload. */
	private ArrayList uploadResults = new ArrayList();
	/** The phone's albums (AlbumInfo); the picker opens the first. */
	private ArrayList coverInfos = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public final void init(BaseActivity activity, ActionItem data, String actionParam) {
		this.activity = activity;
		// A null parameter becomes "", so later string use of the order query never meets null.
		this.orderParams = actionParam == null ? "" : actionParam;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		PhotoItem add = new PhotoItem();
		// Type 3 marks the add tile; because the list is empty at this point, it is both the first
		// and the last entry.
		add.type = 3;
		this.selectedPics.add(add);
		this.coverInfos.addAll(WeShopAlbumCoverView.loadAlbums(activity));
		// buildViews must run before setData and before the listeners, because it creates
		// inputEdit, the grid and the other fields that the accessors return.
		buildViews(data);
		activity.setActivityResultListener(new PhotoResultHandler(this));
		activity.setResumeListener(new EvaluationRefresher(this));
		setData(this, data);
	}

	private void buildViews(ActionItem action) {
		// Clearing first means a second call replaces the form instead of stacking a second copy
		// under the first.
		removeAllViews();
		// The 10dp base spacing is converted to pixels once; the grid uses half of it as spacing,
		// and the submit row uses twice it as top padding.
		int padding = DisplayUtil.dip2px(this.activity, 10);
		ScrollView scroll = new ScrollView(this.activity);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout content = new RelativeLayout(this.activity);
		content.setPadding(padding, padding, padding, padding);
		scroll.addView(content, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.inputEdit = new EditText(this.activity);
		// RelativeLayout rules refer to views by id, so a view needs an id before it can serve as
		// an anchor for BELOW.
		this.inputEdit.setId(View.generateViewId());
		this.inputEdit.setHint(R.string.shop_evaluation_hint);
		this.inputEdit.setGravity(Gravity.TOP | Gravity.LEFT);
		this.inputEdit.setMinLines(4);
		// The filter stops typing or pasting past 140 characters, which matches the 140 written
		// into the count label below.
		this.inputEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(140) });
		this.inputEdit.setBackgroundResource(R.drawable.bg_border_edittext);
		this.inputEdit.addTextChangedListener(new RemainingCountWatcher(this));
		content.addView(this.inputEdit, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.leftCountView = new TextView(this.activity);
		this.leftCountView.setId(View.generateViewId());
		this.leftCountView.setTextColor(Color.GRAY);
		// The "#" in the string resource is replaced with 140 to give the starting count before
		// anything is typed.
		this.leftCountView.setText(this.activity.getString(R.string.shopleftcount).replace("#", "140"));
		RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		countParams.addRule(RelativeLayout.BELOW, this.inputEdit.getId());
		countParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		content.addView(this.leftCountView, countParams);

		// With only the add tile picked, one large add button stands in for the grid.
		ImageView single = new ImageView(this.activity);
		single.setId(View.generateViewId());
		single.setImageResource(R.drawable.icon_addupload);
		single.setOnClickListener(new PicPickClickListener(this));
		int tile = DisplayUtil.dip2px(this.activity, 70);
		RelativeLayout.LayoutParams singleParams = new RelativeLayout.LayoutParams(tile, tile);
		singleParams.addRule(RelativeLayout.BELOW, this.leftCountView.getId());
		singleParams.topMargin = padding;
		content.addView(single, singleParams);
		this.singlePicView = single;

		MyGridView grid = new MyGridView(this.activity);
		// Unlike the other views, the grid takes a fixed resource id instead of a generated one.
		grid.setId(R.id.gvUpload);
		grid.setNumColumns(4);
		grid.setVerticalSpacing(padding / 2);
		grid.setHorizontalSpacing(padding / 2);
		// The grid starts GONE, so it takes no space, and the add button alone sits under the
		// count label.
		grid.setVisibility(View.GONE);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		gridParams.addRule(RelativeLayout.BELOW, this.leftCountView.getId());
		gridParams.topMargin = padding;
		content.addView(grid, gridParams);
		this.uploadGrid = grid;

		// Sits below the add button; moved below the grid once the grid shows.
		LinearLayout below = new LinearLayout(this.activity);
		below.setGravity(Gravity.CENTER);
		below.setPadding(0, padding * 2, 0, 0);
		TextView submit = new TextView(this.activity);
		submit.setText(R.string.shop_submit);
		submit.setTextSize(16);
		submit.setTextColor(Color.WHITE);
		submit.setGravity(Gravity.CENTER);
		submit.setPadding(padding, padding, padding, padding);
		submit.setBackgroundResource(R.drawable.bg_button_shopred);
		submit.setOnClickListener(new SubmitClickListener3(this, action));
		below.addView(submit, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams belowParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The submit row is first anchored to the add button; a view anchored to a GONE sibling
		// loses that position, so both views have to change together.
		belowParams.addRule(RelativeLayout.BELOW, single.getId());
		content.addView(below, belowParams);
		this.belowGridView = below;
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static ActionItem getData(WeShopEvaluationView view) {
		return view.data;
	}

	/** Keeps data as the screen's action and shows its title in the header. */
	public static void setData(WeShopEvaluationView view, ActionItem data) {
		view.data = data;
		// A non-null action must carry a non-null title here; an empty title leaves the current
		// header unchanged.
		if (data != null && !data.title.equals("")) {
			view.activity.showHeaderAndList(data.title, null);
		}
	}

	public static String getOrderParams(WeShopEvaluationView view) {
		return view.orderParams;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	public static EditText getInputEdit(WeShopEvaluationView view) {
		return view.inputEdit;
	}

	public static TextView getLeftCountView(WeShopEvaluationView view) {
		return view.leftCountView;
	}

	public static View getSinglePicView(WeShopEvaluationView view) {
		return view.singlePicView;
	}

	public static GridView getUploadGrid(WeShopEvaluationView view) {
		return view.uploadGrid;
	}

	public static View getBelowGridView(WeShopEvaluationView view) {
		return view.belowGridView;
	}

	public static PhotoGridAdapter getPhotoAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView view, PhotoGridAdapter adapter) {
		view.picAdapter = adapter;
	}

	public static List getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	/**
	 * Takes the picker's selection. Its pictures are media store pictures: their upload reads the
	 * picture's file, found by its media id (getPhotoPath).
	 */
	public static void setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics) {
		for (int i = 0; i < selectedPics.size(); i++) {
			PhotoItem photo = (PhotoItem) selectedPics.get(i);
			// Only media store pictures that still lack a file name are changed. For example, an
			// item with id "123" and a null fileName gets source 1 and fileName "123", which is
			// the value getPhotoPath later queries by.
			if (photo.type == 1 && photo.fileName == null) {
				photo.source = 1;
				photo.fileName = photo.id;
			}
		}
		// The caller's list object itself becomes selectedPics, so later changes to that list show
		// up here too.
		view.selectedPics = selectedPics;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView view) {
		return view.uploadResults;
	}

	/** The file path of the media store picture with id name; null when there is none. */
	public static String getPhotoPath(WeShopEvaluationView view, String name) {
		Cursor cursor = null;
		try {
			// The query asks only for the DATA column of the row whose _ID equals name.
			cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?",
					new String[] { name }, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first matching row is read; with no row, or a null cursor, the method
				// falls through and returns null.
				return cursor.getString(0);
			}
		} finally {
			// The finally block closes the cursor even when the method returns from inside the
			// try.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Whether there is something to send: a text or an uploaded picture. Failed uploads (no answer
	 * or no stored picture) are dropped from the uploads first.
	 */
	public static boolean isReadyToSubmit(WeShopEvaluationView view) {
		// Walking backwards keeps the indices not yet visited stable as items are removed. For
		// example, [A, null, B with no entries] loses B at i=2 and null at i=1, leaving [A].
		for (int i = view.uploadResults.size() - 1; i >= 0; i--) {
			UploadResult result = (UploadResult) view.uploadResults.get(i);
			if (result == null || result.entries.isEmpty()) {
				view.uploadResults.remove(i);
			}
		}
		// Text made only of spaces counts as empty, so it is ready only if at least one upload
		// survives the pruning.
		return !view.inputEdit.getText().toString().trim().equals("") || view.uploadResults.size() > 0;
	}

	/** A warning dialog with a close button; runs on the UI thread. */
	public static void showWarning(WeShopEvaluationView view, BaseActivity activity, String message) {
		// The positive button closes the dialog through a listener that is given this view.
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setPositiveButton(R.string.close, new DismissDialogListener2(view))
				.show();
	}
}
