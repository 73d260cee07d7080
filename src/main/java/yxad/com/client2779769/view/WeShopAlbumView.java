/*
 * Shows one album's pictures as a four-column grid with a top bar (album choice, cancel) and a
 * bottom bar (strip of picks, "n/9" count, done). Selection state lives in selectedPics, a list of
 * PhotoItem whose last entry is always the add entry, and the grid's state lives in AlbumData,
 * where ids and checked run in parallel. init prepares both lists, fills checked from the
 * selection and builds the views. The grid adapter, the strip adapter, the click listeners and the
 * camera result listener change the selection through the static accessors and then call
 * refreshSelection or notify the strip adapter. The strip has no adapter support of its own, so a
 * DataSetObserver rebuilds it by hand on every change.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumCancelClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumInfo;
import unnamed.AlbumSelectClickListener;
import unnamed.AlbumSubmitClickListener;
import unnamed.CameraResultListener;
import unnamed.DisplayUtil;
import unnamed.LoadingDialog;
import unnamed.PhotoItem;
import unnamed.SelectedPicAdapter;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The picture grid of one album, its first tile the camera. Up to 9 pictures can be picked; the
 * picks show in a strip below, where a tap removes one. Done and cancel both end the screen with
 * result 50000, done with the "SelectedPics" list.
 */
public class WeShopAlbumView extends LinearLayout {

	/** The grid's pictures: media ids (Integer, 0 for the camera tile) and their checked flags. */
	public static final class AlbumData {
		/**
		 * Index i of checked belongs to index i of ids; updateChecked rebuilds checked to match
		 * the length of ids.
		 */
		public ArrayList ids = new ArrayList();
		public ArrayList checked = new ArrayList();
	}

	private BaseActivity activity;
	private AlbumInfo albumInfo;
	private AlbumData albumData = new AlbumData();
	/** PhotoItem list whose last entry is the trailing add entry, not a picture. */
	private ArrayList selectedPics;
	/**
	 * Number of real picks, one less than the size of selectedPics; it starts the "n/9" text and
	 * others update it through setSelectedCount.
	 */
	private int selectedCount;
	/**
	 * Only stored and returned here; the camera flow sets and reads it through the accessors.
	 */
	private String cameraPath;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;

	private AlbumGridAdapter albumGridAdapter;
	private SelectedPicAdapter selectedAdapter;
	private LinearLayout selectedStrip;
	private TextView countText;
	/**
	 * A 6dp sideways slide that CycleInterpolator(4) turns into four back-and-forth swings within
	 * 500ms.
	 */
	private Animation shakeAnimation;
	private Animation showAnimation;

	public WeShopAlbumView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Shows albumInfo's pictures with the pictures of selectedPics checked. */
	public final void init(BaseActivity activity, AlbumInfo albumInfo, ArrayList selectedPics) {
		this.activity = activity;
		// A null album becomes an empty one, so the read of its pictures list below still works.
		this.albumInfo = albumInfo == null ? new AlbumInfo() : albumInfo;
		// A new selection holds only the add entry (type 3), which keeps the rule that the last
		// entry is not a picture.
		if (selectedPics == null) {
			selectedPics = new ArrayList();
			PhotoItem add = new PhotoItem();
			add.type = 3;
			selectedPics.add(add);
		}
		this.selectedPics = selectedPics;
		// Two picks plus the add entry give a size of 3, so the count is 2 and the bar shows
		// "2/9".
		this.selectedCount = selectedPics.size() - 1;
		this.progressDialog = LoadingDialog.create(activity);

		// A fresh AlbumData on each init keeps ids from an album shown before.
		this.albumData = new AlbumData();
		this.albumData.ids.addAll(this.albumInfo.pictures);
		// An album with no pictures still gets the camera slot 0, so ids is never empty and index
		// 1 is always a valid insert point for refreshSelection.
		if (this.albumData.ids.isEmpty()) {
			this.albumData.ids.add(Integer.valueOf(0));
		}

		this.shakeAnimation = new TranslateAnimation(0, DisplayUtil.dip2px(activity, 6), 0, 0);
		this.shakeAnimation.setInterpolator(new CycleInterpolator(4));
		this.shakeAnimation.setDuration(500);
		this.showAnimation = new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		this.showAnimation.setDuration(200);

		// checked needs one entry per id before the grid and its adapter are created.
		updateChecked(this.albumData, this.selectedPics);
		buildViews();
		activity.setActivityResultListener(new CameraResultListener(this));
		// The header is changed only for a titled album; an empty title leaves the current header
		// in place.
		if (!this.albumInfo.title.equals("")) {
			activity.showHeaderAndList(this.albumInfo.title, null);
		}
	}

	private void buildViews() {
		// Clears everything first, so building twice does not stack two sets of bars.
		removeAllViews();
		int padding = DisplayUtil.dip2px(this.activity, 10);

		LinearLayout topBar = new LinearLayout(this.activity);
		topBar.setGravity(Gravity.CENTER_VERTICAL);
		topBar.setPadding(padding, padding, padding, padding);
		TextView selectAlbum = new TextView(this.activity);
		selectAlbum.setText(R.string.selectalbum);
		selectAlbum.setTextSize(15);
		selectAlbum.setTextColor(Color.parseColor("#444649"));
		selectAlbum.setOnClickListener(new AlbumSelectClickListener(this));
		// Weight 1 stretches the album label so cancel sits at the right edge.
		topBar.addView(selectAlbum, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		TextView cancel = new TextView(this.activity);
		cancel.setText(R.string.cancel);
		cancel.setTextSize(15);
		cancel.setTextColor(Color.parseColor("#444649"));
		cancel.setOnClickListener(new AlbumCancelClickListener(this));
		topBar.addView(cancel);
		addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		GridView grid = new GridView(this.activity);
		grid.setNumColumns(4);
		grid.setCacheColorHint(Color.TRANSPARENT);
		this.albumGridAdapter = new AlbumGridAdapter(this);
		grid.setAdapter(this.albumGridAdapter);
		// Height 0 with weight 1 lets the grid take all the space left between the two bars.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

		LinearLayout bottomBar = new LinearLayout(this.activity);
		bottomBar.setGravity(Gravity.CENTER_VERTICAL);
		bottomBar.setPadding(padding, padding / 2, padding, padding / 2);
		bottomBar.setBackgroundColor(Color.parseColor("#EEEEEE"));
		HorizontalScrollView stripScroll = new HorizontalScrollView(this.activity);
		stripScroll.setHorizontalScrollBarEnabled(false);
		this.selectedStrip = new LinearLayout(this.activity);
		stripScroll.addView(this.selectedStrip);
		bottomBar.addView(stripScroll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		this.countText = new TextView(this.activity);
		this.countText.setTextColor(Color.parseColor("#444649"));
		this.countText.setPadding(padding, 0, padding, 0);
		this.countText.setText(this.selectedCount + "/9");
		bottomBar.addView(this.countText);
		TextView done = new TextView(this.activity);
		done.setText(R.string.shop_album_done);
		done.setTextColor(Color.WHITE);
		done.setGravity(Gravity.CENTER);
		done.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
		done.setBackgroundResource(R.drawable.bg_button_shopred);
		done.setOnClickListener(new AlbumSubmitClickListener(this));
		bottomBar.addView(done);
		addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// The strip is redrawn from its adapter whenever the selection changes.
		this.selectedAdapter = new SelectedPicAdapter(this);
		// A notifyDataSetChanged on the strip adapter calls fillStrip, which redraws the strip.
		this.selectedAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				fillStrip();
			}
		});
		fillStrip();
	}

	private void fillStrip() {
		this.selectedStrip.removeAllViews();
		// Square tiles an eighth of the screen wide, so a 1080px screen gives 135px tiles with a
		// 4dp gap after each.
		int size = this.activity.screenWidth / 8;
		for (int i = 0; i < this.selectedAdapter.getCount(); i++) {
			// A null convertView makes every redraw build new tile views from the adapter.
			View item = this.selectedAdapter.getView(i, null, this.selectedStrip);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = DisplayUtil.dip2px(this.activity, 4);
			this.selectedStrip.addView(item, params);
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopAlbumView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static AlbumData getAlbumData(WeShopAlbumView view) {
		return view.albumData;
	}

	/** The grid's ids, camera slot first. */
	public static ArrayList getAlbumList(WeShopAlbumView view) {
		return view.albumData.ids;
	}

	public static ArrayList getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static void setSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
	}

	public static SelectedPicAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static AlbumGridAdapter getAlbumGridAdapter(WeShopAlbumView view) {
		return view.albumGridAdapter;
	}

	/** The "n/9" count; it also shakes when a tenth picture is refused. */
	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	public static Animation getShowAnimation(WeShopAlbumView view) {
		return view.showAnimation;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	/** Reads in to its end and closes it; bufferSize is the starting capacity. */
	public static byte[] readStream(WeShopAlbumView view, InputStream in, int bufferSize) throws IOException {
		// bufferSize only sets the starting capacity; the output grows past it as needed.
		ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
		byte[] buffer = new byte[8192];
		try {
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			// The input is closed even when a read throws, and the exception still reaches the
			// caller.
			in.close();
		}
		return out.toByteArray();
	}

	/** How many of the ids in list (Integer media ids) are selected. */
	public static int countSelected(WeShopAlbumView view, List list) {
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			// ids are turned into strings to compare with PhotoItem ids: for [0, 12, 15] with only
			// "12" picked, the result is 1.
			if (isSelected(view.selectedPics, "" + list.get(i))) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Brings data in line with selectedPics: the newest pick (a camera shot) joins the grid after
	 * the camera tile when it is not there yet, and every check mark is set from the selection.
	 */
	public static void refreshSelection(WeShopAlbumView view, AlbumData data, ArrayList selectedPics) {
		// More than one entry means at least one real pick besides the trailing add entry.
		if (selectedPics.size() > 1) {
			PhotoItem newest = (PhotoItem) selectedPics.get(0);
			// Only a type 1 pick is added, and only when its id is not in the grid yet.
			if (newest.type == 1 && !data.ids.contains(parseId(newest.id))) {
				// Index 1 is just after the camera tile: ids [0, 12, 15] with a newest pick "40"
				// become [0, 40, 12, 15].
				data.ids.add(1, parseId(newest.id));
			}
		}
		// Rebuilds checked after the insert so it again has one entry per id.
		updateChecked(data, selectedPics);
		// The adapter is null until buildViews has run.
		if (view.albumGridAdapter != null) {
			view.albumGridAdapter.notifyDataSetChanged();
		}
	}

	private static Integer parseId(String id) {
		try {
			return Integer.valueOf(id);
		} catch (NumberFormatException e) {
			// A non-numeric id becomes 0, the camera slot that ids always holds, so
			// refreshSelection then adds nothing to the grid.
			return Integer.valueOf(0);
		}
	}

	private static void updateChecked(AlbumData data, ArrayList selectedPics) {
		data.checked.clear();
		for (int j = 0; j < data.ids.size(); j++) {
			int id = ((Integer) data.ids.get(j)).intValue();
			// Id 0, the camera tile, is never checked.
			data.checked.add(Boolean.valueOf(id != 0 && isSelected(selectedPics, "" + id)));
		}
	}

	private static boolean isSelected(ArrayList selectedPics, String id) {
		// Stops one short of the end so the trailing add entry is never compared; only type 1
		// entries match.
		for (int i = 0; i < selectedPics.size() - 1; i++) {
			PhotoItem photo = (PhotoItem) selectedPics.get(i);
			if (photo.type == 1 && id.equals(photo.id)) {
				return true;
			}
		}
		return false;
	}
}
