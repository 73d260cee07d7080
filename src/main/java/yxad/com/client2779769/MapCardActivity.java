/*
 * Builds a header with a back button and a centered title, then a scroll view holding a
 * MapInfoView that receives this activity. The views MapInfoView creates come back through the
 * static setters, and loadCardInfo posts a MapCardInitTask to fill them, so the setters must run
 * before that task does. The picture size is computed once in onCreate and read through the
 * getters, and the ImageLoader is released on destroy.
 */
package yxad.com.client2779769;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.DisplayUtil;
import unnamed.FeedItem;
import unnamed.ImageLoader;
import unnamed.MapCardInitTask;
import unnamed.MapInfoView;

/**
 * The card of a map place, opened from a marker of the map list: its picture, title, how to get
 * there, address and phone (a tap on the phone opens the dialer). The place comes as the
 * "mapitem" extra.
 */
public class MapCardActivity extends Activity {

	/** Loads the place's picture. */
	public ImageLoader webImageView;
	/** Shown while the picture loads; none. */
	public Bitmap imageCallback;

	/**
	 * Main-thread handler; tasks posted here run after the current main-thread work, such as
	 * onCreate, returns.
	 */
	private Handler handler = new Handler();
	private FeedItem.Location cardInfo;
	private int pictureWidth;
	private int pictureHeight;

	private TextView headerTitle;
	private ImageView pictureView;
	private TextView titleText;
	private TextView vehicleText;
	private TextView addressText;
	private TextView phoneText;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra is replaced by a place built from null JSON, so cardInfo itself is never
		// null.
		cardInfo = (FeedItem.Location) getIntent().getSerializableExtra("mapitem");
		if (cardInfo == null) {
			cardInfo = new FeedItem.Location(null);
		}
		webImageView = new ImageLoader(this);
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// E.g. on a 1080-pixel screen where 20 dp comes to 60 px, width is 1020 and height 1020 *
		// 3 / 4 = 765, a 4:3 frame.
		pictureWidth = screenWidth - DisplayUtil.dip2px(this, 20);
		pictureHeight = pictureWidth * 3 / 4;

		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(getResources().getColor(R.color.contentbg));

		RelativeLayout header = new RelativeLayout(this);
		header.setBackgroundColor(getResources().getColor(R.color.TabBGColor));
		int headerHeight = DisplayUtil.dip2px(this, 48);
		ImageView back = new ImageView(this);
		back.setImageResource(R.drawable.button_icon_back);
		// A quarter of the header height on each side, e.g. 12 px for a 48-px header, widens the
		// button's touch area.
		back.setPadding(headerHeight / 4, 0, headerHeight / 4, 0);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		header.addView(back, backParams);
		headerTitle = new TextView(this);
		headerTitle.setTextColor(Color.WHITE);
		headerTitle.setTextSize(18);
		headerTitle.setSingleLine(true);
		headerTitle.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		header.addView(headerTitle, titleParams);
		page.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));

		ScrollView scroll = new ScrollView(this);
		scroll.addView(new MapInfoView(this, this));
		// Height 0 with weight 1 gives the scroll view all the height below the header.
		page.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(page);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webImageView.release();
	}

	/** The header shows the place's title; a null title keeps the current one. */
	public final void showHeaderAndList(String title, String unused) {
		if (title != null) {
			// The title may hold HTML markup, which is rendered rather than shown as tags.
			headerTitle.setText(Html.fromHtml(title));
		}
	}

	// ---- accessors for MapInfoView, MapCardInitTask and CallClickListener

	public static FeedItem.Location getCardInfo(MapCardActivity activity) {
		return activity.cardInfo;
	}

	/** Fills the card once MapInfoView has handed over its views. */
	public static void loadCardInfo(MapCardActivity activity) {
		// Posting instead of running directly defers the fill to a later turn of the main loop.
		activity.handler.post(new MapCardInitTask(activity));
	}

	public static int getPictureWidth(MapCardActivity activity) {
		return activity.pictureWidth;
	}

	public static int getPictureHeight(MapCardActivity activity) {
		return activity.pictureHeight;
	}

	/** The view the picture is loaded into. */
	public static ImageView getPictureView(MapCardActivity activity) {
		return activity.pictureView;
	}

	public static void setPictureView(MapCardActivity activity, ImageView view) {
		activity.pictureView = view;
	}

	public static TextView getTitleText(MapCardActivity activity) {
		return activity.titleText;
	}

	public static void setTitleText(MapCardActivity activity, TextView view) {
		activity.titleText = view;
	}

	public static TextView getVehicleText(MapCardActivity activity) {
		return activity.vehicleText;
	}

	public static void setVehicleText(MapCardActivity activity, TextView view) {
		activity.vehicleText = view;
	}

	public static TextView getAddressText(MapCardActivity activity) {
		return activity.addressText;
	}

	public static void setAddressText(MapCardActivity activity, TextView view) {
		activity.addressText = view;
	}

	public static TextView getPhoneText(MapCardActivity activity) {
		return activity.phoneText;
	}

	public static void setPhoneText(MapCardActivity activity, TextView view) {
		activity.phoneText = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity) {
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.phoneLayout = layout;
	}
}
