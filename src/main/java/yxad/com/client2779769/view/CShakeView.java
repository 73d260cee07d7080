/*
 * Listens to the accelerometer through the inner ShakeDetector and, on a shake, starts a
 * ShakeLoadTask on a new thread while the result area is hidden. The loading flag is the gate
 * shared by the sensor callback, the fetch thread and the tasks: onShake sets it, and only
 * onLoadFailed or setLoading(false) clears it, so shakes do nothing until one of them runs. All
 * four cards are built once in init and kept in fields that the tasks reach through the static
 * accessors, and only the card for showType is visible. init must run before any shake, since it
 * builds resultLayout and then registers the sensor listener; detaching the view invokes the stop
 * callback.
 */
package yxad.com.client2779769.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.FeedItem;
import unnamed.ListInfo;
import unnamed.ShakeLoadTask;
import unnamed.ShakeRefreshCallback;
import unnamed.ShakeRenderTask;
import unnamed.ShakeStopCallback;
import unnamed.ShakeViewHelper;
import unnamed.ShowErrorDialogTask;

import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * The shake screen (list kinds 11 goods, 12 guess, 18 weibo user, 19 post): shaking the phone
 * fetches one entry of the action's list (ShakeLoadTask) and shows it in the card of the kind
 * (ShakeRenderTask); a tap on the card runs the entry's first action. Nothing found shows a
 * prompt (ShowErrorDialogTask).
 */
public class CShakeView extends LinearLayout {

	/**
	 * Created with no looper argument, so it is bound to the thread that constructs the view;
	 * posts from the fetch thread, as in onLoadFailed, run there.
	 */
	private Handler handler = new Handler();

	private BaseActivity activity;
	private ActionItem requestParam;
	/**
	 * Only 11, 12, 18 and 19 make a card visible in buildViews; any other value leaves every card
	 * gone.
	 */
	private int itemType;
	private int imageSize;
	private ListInfo result;
	private FeedItem currentItem;
	/** A fetch runs; shakes meanwhile are ignored. */
	private boolean loading;

	private ShakeDetector shakeListener;
	private ShakeRenderTask showTask;
	private ShakeStopCallback stopCallback;

	private LinearLayout resultLayout;
	private LinearLayout goodsLayout;
	private ImageView goodsImage;
	private TextView goodsTitle;
	private TextView goodsPrice;
	private LinearLayout userLayout;
	private ImageView userAvatar;
	private TextView userName;
	private ImageView userGender;
	private TextView userSubtitle;
	private TextView userDescription;
	private LinearLayout postLayout;
	private ImageView postImage;
	private LinearLayout guessLayout;
	private ImageView guessIcon;
	private TextView guessName;
	private TextView guessText;
	private ImageView guessImage;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundColor(getResources().getColor(R.color.listcolor1));
	}

	/** Builds the cards and starts listening for shakes. */
	public final void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.requestParam = actionItem.copy();
		this.itemType = actionItem.showType;
		// Integer division, so a screen width of 1080 gives 540 px for goods, post and guess
		// pictures and 270 px for the user avatar; a width of 721 gives 360.
		this.imageSize = activity.screenWidth / 2;
		this.showTask = new ShakeRenderTask(this);
		this.shakeListener = new ShakeDetector(activity);
		this.stopCallback = new ShakeStopCallback(this);
		// buildViews reads itemType and imageSize, so both must be set above this call.
		buildViews(activity);

		final ShakeRefreshCallback refreshCallback = new ShakeRefreshCallback(this);
		// Each resume of the activity invokes the same refreshCallback, created once here.
		activity.setResumeListener(new ActionListener() {
			@Override
			public void onResume() {
				refreshCallback.invoke();
			}
		});
		activity.setStopListener(new ShakeViewHelper(this));
		// Listening starts only after buildViews, because a shake reaches onShake, which hides
		// resultLayout.
		shakeListener.start();
	}

	private void buildViews(Context context) {
		// 10 dp in pixels: at density 2.0 pad is 20 px, and the hint below gets 60 px above and
		// below.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);

		TextView hint = new TextView(context);
		hint.setText(R.string.shakehint);
		hint.setTextSize(16);
		hint.setTextColor(getResources().getColor(R.color.listsummarycolor));
		hint.setGravity(Gravity.CENTER);
		hint.setPadding(0, pad * 3, 0, pad * 3);
		addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// Must exist before the first card call, since card adds each card to it.
		resultLayout = new LinearLayout(context);
		resultLayout.setOrientation(VERTICAL);
		resultLayout.setVisibility(GONE);
		addView(resultLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// goods: picture, title, price
		goodsLayout = card(context, HORIZONTAL);
		goodsImage = image(context, goodsLayout, imageSize);
		LinearLayout goodsText = column(context, goodsLayout);
		goodsTitle = text(context, goodsText, 16, R.color.listtitlecolor);
		goodsPrice = text(context, goodsText, 15, R.color.ShopDiscountTxtColor);

		// weibo user: avatar, name with gender, subtitle, description
		userLayout = card(context, HORIZONTAL);
		userAvatar = image(context, userLayout, imageSize / 2);
		LinearLayout userText = column(context, userLayout);
		// Default horizontal orientation puts the gender icon to the right of the name, as a pad *
		// 2 square (20 dp).
		LinearLayout nameRow = new LinearLayout(context);
		nameRow.setGravity(Gravity.CENTER_VERTICAL);
		userText.addView(nameRow);
		userName = text(context, nameRow, 16, R.color.listtitlecolor);
		userGender = new ImageView(context);
		nameRow.addView(userGender, new LayoutParams(pad * 2, pad * 2));
		userSubtitle = text(context, userText, 13, R.color.listsummarycolor);
		userDescription = text(context, userText, 14, R.color.listsummarycolor);

		// post: its picture
		postLayout = card(context, VERTICAL);
		postImage = image(context, postLayout, imageSize);

		// guess: icon, name and text, a picture
		guessLayout = card(context, VERTICAL);
		LinearLayout guessRow = new LinearLayout(context);
		guessRow.setGravity(Gravity.CENTER_VERTICAL);
		guessLayout.addView(guessRow);
		// 32 dp in pixels, e.g. 48 px at density 1.5, whatever the screen width.
		guessIcon = image(context, guessRow, (int) (32 * getResources().getDisplayMetrics().density));
		guessName = text(context, guessRow, 15, R.color.listtitlecolor);
		guessText = text(context, guessLayout, 14, R.color.listsummarycolor);
		guessImage = image(context, guessLayout, imageSize);

		// only the card of this screen's kind is shown
		goodsLayout.setVisibility(itemType == 11 ? VISIBLE : GONE);
		guessLayout.setVisibility(itemType == 12 ? VISIBLE : GONE);
		userLayout.setVisibility(itemType == 18 ? VISIBLE : GONE);
		postLayout.setVisibility(itemType == 19 ? VISIBLE : GONE);
	}

	/**
	 * Adds the new card to resultLayout in the order called, so the cards stack in the order
	 * buildViews creates them.
	 */
	private LinearLayout card(Context context, int orientation) {
		LinearLayout card = new LinearLayout(context);
		card.setOrientation(orientation);
		card.setGravity(Gravity.CENTER_VERTICAL);
		card.setBackgroundColor(getResources().getColor(R.color.listcolor2));
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		card.setPadding(pad, pad, pad, pad);
		card.setClickable(true);
		resultLayout.addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return card;
	}

	private static LinearLayout column(Context context, LinearLayout parent) {
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(VERTICAL);
		// The 12 here is raw pixels, not scaled by density like the other paddings.
		column.setPadding(12, 0, 0, 0);
		// Width 0 with weight 1 makes the column take the space left beside the picture.
		parent.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return column;
	}

	private static ImageView image(Context context, LinearLayout parent, int size) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		parent.addView(image, new LayoutParams(size, size));
		return image;
	}

	/**
	 * setTextSize with one argument takes scaled pixels (sp), and the colour is resolved from the
	 * resource id.
	 */
	private TextView text(Context context, LinearLayout parent, int sp, int color) {
		TextView text = new TextView(context);
		text.setTextSize(sp);
		text.setTextColor(getResources().getColor(color));
		parent.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return text;
	}

	/** A shake: fetches an entry unless one is being fetched. */
	private void onShake() {
		// The flag stays true until the fetch ends in onLoadFailed or a task calls
		// setLoading(false); without this check every shake would start another fetch thread.
		if (loading) {
			return;
		}
		loading = true;
		// Hides the previous card while the next entry is fetched.
		resultLayout.setVisibility(GONE);
		new Thread(new ShakeLoadTask(this)).start();
	}

	/** Nothing came back (from the fetch thread): the prompt, and shaking works again. */
	public final void onLoadFailed() {
		// Runs on the fetch thread: the flag is cleared directly, while the dialog is posted to
		// the handler so that it is shown on the handler's thread.
		loading = false;
		handler.post(new ShowErrorDialogTask(this));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Null when init never ran, so a view detached before init skips the callback.
		if (stopCallback != null) {
			stopCallback.invoke();
		}
	}

	/** Listens to the accelerometer and reports a shake, at most one a second. */
	public final class ShakeDetector implements SensorEventListener {
		/**
		 * Compared with the acceleration magnitude minus gravity, in m/s².
		 */
		private static final float THRESHOLD = 15f;
		private SensorManager sensorManager;
		/**
		 * Starts at 0, so the first reading past the threshold always counts as a shake.
		 */
		private long lastShake;

		ShakeDetector(Context context) {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		}

		public void start() {
			// With no sensor manager or no accelerometer nothing is registered and shaking never
			// triggers a fetch.
			if (sensorManager == null) {
				return;
			}
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if (sensor != null) {
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		/**
		 * unregisterListener with only the listener removes it from every sensor it was registered
		 * for.
		 */
		public void stop() {
			if (sensorManager != null) {
				sensorManager.unregisterListener(this);
			}
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// the acceleration beyond gravity
			double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
			long now = System.currentTimeMillis();
			// Readings within 1000 ms of the last shake are dropped, e.g. one 400 ms later does
			// nothing even if strong.
			if (force > THRESHOLD && now - lastShake > 1000) {
				lastShake = now;
				onShake();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	// ---- accessors for the tasks and listeners

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static ActionItem getRequestParam(CShakeView view) {
		return view.requestParam;
	}

	/** 11 goods, 12 guess, 18 weibo user, 19 post. */
	public static int getItemType(CShakeView view) {
		return view.itemType;
	}

	/** Side of the card pictures: half the screen width. */
	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static ListInfo getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListInfo result) {
		view.result = result;
	}

	public static FeedItem getCurrentItem(CShakeView view) {
		return view.currentItem;
	}

	public static void setCurrentItem(CShakeView view, FeedItem item) {
		view.currentItem = item;
	}

	/**
	 * The tasks call this to reopen the gate that onShake closed; onLoadFailed clears the field
	 * itself.
	 */
	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	/**
	 * The ShakeRenderTask built in init, returned as a Runnable so it can be posted or run.
	 */
	public static Runnable getShowTask(CShakeView view) {
		return view.showTask;
	}

	public static ShakeDetector getShakeListener(CShakeView view) {
		return view.shakeListener;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static View getGoodsLayout(CShakeView view) {
		return view.goodsLayout;
	}

	public static ImageView getGoodsImage(CShakeView view) {
		return view.goodsImage;
	}

	public static TextView getGoodsTitle(CShakeView view) {
		return view.goodsTitle;
	}

	public static TextView getGoodsPrice(CShakeView view) {
		return view.goodsPrice;
	}

	public static View getUserLayout(CShakeView view) {
		return view.userLayout;
	}

	public static ImageView getUserAvatar(CShakeView view) {
		return view.userAvatar;
	}

	public static TextView getUserName(CShakeView view) {
		return view.userName;
	}

	public static ImageView getUserGender(CShakeView view) {
		return view.userGender;
	}

	public static TextView getUserSubtitle(CShakeView view) {
		return view.userSubtitle;
	}

	public static TextView getUserDescription(CShakeView view) {
		return view.userDescription;
	}

	public static View getPostLayout(CShakeView view) {
		return view.postLayout;
	}

	public static ImageView getPostImage(CShakeView view) {
		return view.postImage;
	}

	public static View getGuessLayout(CShakeView view) {
		return view.guessLayout;
	}

	public static ImageView getGuessIcon(CShakeView view) {
		return view.guessIcon;
	}

	public static TextView getGuessName(CShakeView view) {
		return view.guessName;
	}

	public static TextView getGuessText(CShakeView view) {
		return view.guessText;
	}

	public static ImageView getGuessImage(CShakeView view) {
		return view.guessImage;
	}
}
