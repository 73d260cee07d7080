package yxad.com.client2779769.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ApiClient;
import unnamed.AutoFlipTask;
import unnamed.ColorScheme;
import unnamed.ConfigTextView;
import unnamed.GalleryAdapter;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryFlipHandler;
import unnamed.GalleryHolderLayout;
import unnamed.GalleryView;
import unnamed.GridHolderLayout;
import unnamed.ImageHolderLayout;
import unnamed.ImageLoader;
import unnamed.ListContainerView;
import unnamed.ListHolderLayout;
import unnamed.ModuleConfig;
import unnamed.ModuleData;
import unnamed.ModuleImageAdapter;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModulePage;
import unnamed.NewsListAdapter;
import unnamed.PageTouchListener;
import unnamed.PlaybackClickListener;
import unnamed.RollerAutoScrollTask;
import unnamed.RollerHolderLayout;
import unnamed.RollerItemAdapter;
import unnamed.RollerSelectListener;
import unnamed.SearchBarView;
import unnamed.SearchClickListener;
import unnamed.TextItemView;
import unnamed.ViewHolderLayout;
import yxad.com.client2779769.BaseActivity;
import yxad.com.client2779769.R;

/**
 * Lays out a module page (ModulePage) as a column of module views: galleries, a roller, picture
 * grids and lists, news lists, a post wall, pictures, texts, a search bar or a named layout of the
 * app. It keeps what the module views share: the owner activity, the widths, the row colours, the
 * image loader and the gallery touch states.
 */
public class ModulePageLayout extends LinearLayout {

	/** Flips the page's roller (AutoFlipTask posts to it). */
	public GalleryFlipHandler flipHandler;

	private final Activity owner;
	/** The width the module views lay out in: the screen's. */
	private final int contentWidth;
	private final ColorScheme colorScheme = new ColorScheme();
	private final ImageLoader imageLoader;
	private final Bitmap defaultImage;
	private final Bitmap avatarImage;
	/** Per gallery: touched now; and whether its first picture is shown. */
	private final ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
	private final ArrayList<Boolean> galleryFirstStates = new ArrayList<Boolean>();
	private int rollerIndex;
	private Timer rollerTimer;
	/** The galleries' auto-scroll threads; stop() ends them. */
	private final ArrayList<Thread> scrollThreads = new ArrayList<Thread>();

	/** context must be the activity that the module actions run from. */
	public ModulePageLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		owner = (Activity) context;
		contentWidth = context.getResources().getDisplayMetrics().widthPixels;
		imageLoader = new ImageLoader(context);
		defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		avatarImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.weibo_user_male);
		colorScheme.evenRowColor = context.getResources().getColor(R.color.listcolor1);
		colorScheme.oddRowColor = context.getResources().getColor(R.color.listcolor2);
		colorScheme.altEvenRowColor = context.getResources().getColor(R.color.groupclassifycolor);
		colorScheme.altOddRowColor = context.getResources().getColor(R.color.white);
		colorScheme.lightDividerColor = 0xFFDDDDDD;
		colorScheme.darkDividerColor = 0xFF555555;
	}

	public static Activity getOwnerContext(ModulePageLayout layout) {
		return layout.owner;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/** Shown while a picture loads. */
	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	/** Shown while a post's avatar loads. */
	public static Bitmap getAvatarImage(ModulePageLayout layout) {
		return layout.avatarImage;
	}

	public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout) {
		return layout.galleryTouchStates;
	}

	public static ArrayList<Boolean> getGalleryFirstStates(ModulePageLayout layout) {
		return layout.galleryFirstStates;
	}

	public static int getRollerIndex(ModulePageLayout layout) {
		return layout.rollerIndex;
	}

	public static void setRollerIndex(ModulePageLayout layout, int index) {
		layout.rollerIndex = index;
	}

	public static void incrementRollerIndex(ModulePageLayout layout) {
		layout.rollerIndex++;
	}

	/** A gallery is being dragged, so the activity must not take the drag for its side panel. */
	public static boolean isChildTouched(ModulePageLayout layout) {
		for (int i = 0; i < layout.galleryTouchStates.size(); i++) {
			if (layout.galleryTouchStates.get(i) && !layout.galleryFirstStates.get(i))
				return true;
		}
		return false;
	}

	/**
	 * Gives a list row the background of an item style and returns the text colour for it. Style 0
	 * keeps the row as it is; 1 is white, 2 dark, 3 to 7 light grey; 8 and 9 are striped by the
	 * callers.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		int dark = layout.getResources().getColor(R.color.listtitlecolor);
		switch (style) {
		case 0:
			return dark;
		case 1:
			view.setBackgroundColor(layout.getResources().getColor(R.color.listcolor1));
			return dark;
		case 2:
			view.setBackgroundColor(layout.getResources().getColor(R.color.TabBGColor));
			return layout.getResources().getColor(R.color.white);
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			view.setBackgroundColor(layout.getResources().getColor(R.color.listcolor2));
			return dark;
		default:
			return dark;
		}
	}

	/**
	 * Builds the page's modules into this layout. When touchOwner is a BaseActivity, a dragged
	 * gallery keeps its drag from the activity's side panel. Returns false when nothing was built.
	 */
	public boolean addModulePage(ModulePage page, Context touchOwner) {
		stop();
		removeAllViews();
		galleryTouchStates.clear();
		galleryFirstStates.clear();
		rollerIndex = 0;
		if (page == null)
			return false;
		for (ModulePage.Module module : page.modules) {
			addModule(module);
		}
		if (touchOwner instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) touchOwner;
			activity.contentLayout.setOndispatchTouchEvent(new PageTouchListener(this, activity));
		}
		return getChildCount() > 0;
	}

	private void addModule(ModulePage.Module module) {
		Context context = getContext();
		ModuleConfig config = module.config;
		ArrayList<ModuleData> items = module.items;
		switch (module.type) {
		case 1: {
			GalleryHolderLayout holder = new GalleryHolderLayout(this, context);
			holder.gallery.setAdapter(new GalleryAdapter(this, context, items, 0, config));
			holder.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(holder);
			if (items.size() > 1)
				startDaemon(new GalleryAutoScrollTask(this, holder, items, config));
			break;
		}
		case 2: {
			GalleryView gallery = new GalleryView(this, context);
			gallery.gallery.setAdapter(new GalleryAdapter(this, context, items, 1, config));
			gallery.gallery.setOnItemSelectedListener(new RollerSelectListener(this, gallery));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			gallery.pointView.setPageCount(items.size());
			addView(gallery);
			if (items.size() > 1)
				startDaemon(new RollerAutoScrollTask(this, gallery, items));
			break;
		}
		case 3: {
			RollerHolderLayout holder = new RollerHolderLayout(this, context);
			RollerItemAdapter adapter = new RollerItemAdapter(this, context, items, config);
			flipHandler = new GalleryFlipHandler(this, items.size(), holder, config, adapter, null);
			addView(holder);
			if (items.size() > 0) {
				if (rollerTimer != null)
					rollerTimer.cancel();
				rollerTimer = new Timer(true);
				rollerTimer.schedule(new AutoFlipTask(this), 0, 4000);
			}
			break;
		}
		case 4: {
			GridHolderLayout holder = new GridHolderLayout(this, context);
			holder.grid.setNumColumns(config.columns > 0 ? config.columns : 4);
			holder.grid.setAdapter(new ModuleImageAdapter(this, context, items, config, config.textColor, true));
			addView(holder);
			break;
		}
		case 5: {
			ListHolderLayout holder = new ListHolderLayout(this, context);
			holder.list.setAdapter(new ModuleImageAdapter(this, context, items, config, config.textColor, false));
			addView(holder);
			break;
		}
		case 6: {
			ListContainerView holder = new ListContainerView(this, context);
			holder.listView.setAdapter(new NewsListAdapter(this, context, items, config));
			addView(holder);
			break;
		}
		case 7: {
			ListHolderLayout holder = new ListHolderLayout(this, context);
			holder.list.setAdapter(new ModuleItemAdapter(this, context, items, config));
			addView(holder);
			break;
		}
		case 8:
			addPictures(config, items);
			break;
		case 9:
			addTexts(config, items);
			break;
		case 10: {
			SearchBarView search = new SearchBarView(this, context);
			search.searchButton.setOnClickListener(new SearchClickListener(this, search, config));
			addView(search);
			break;
		}
		case 11:
			addView(new ViewHolderLayout(this, context, module.layout));
			break;
		default:
			break;
		}
	}

	/** One picture a row, or with several columns a row of pictures side by side. */
	private void addPictures(ModuleConfig config, ArrayList<ModuleData> items) {
		Context context = getContext();
		if (config.columns <= 1) {
			for (ModuleData item : items) {
				ImageHolderLayout holder = new ImageHolderLayout(this, context);
				int height = item.imageWidth > 0 ? contentWidth * item.imageHeight / item.imageWidth : contentWidth / 2;
				holder.image.getLayoutParams().width = contentWidth;
				holder.image.getLayoutParams().height = height;
				imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, contentWidth, height),
						holder.image, defaultImage, contentWidth, height, null, 0);
				holder.setOnClickListener(new PlaybackClickListener(this, item));
				addView(holder);
			}
			return;
		}
		LinearLayout row = null;
		int width = contentWidth / config.columns;
		for (int i = 0; i < items.size(); i++) {
			if (i % config.columns == 0) {
				row = new LinearLayout(context);
				addView(row);
			}
			ModuleData item = items.get(i);
			ImageHolderLayout holder = new ImageHolderLayout(this, context);
			int height = item.imageWidth > 0 ? width * item.imageHeight / item.imageWidth : width;
			holder.image.getLayoutParams().width = width;
			holder.image.getLayoutParams().height = height;
			imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, width, height),
					holder.image, defaultImage, width, height, null, 0);
			holder.setOnClickListener(new PlaybackClickListener(this, item));
			row.addView(holder);
		}
	}

	/**
	 * One text a row; with text mode set the text takes the module's colours and alignment, and
	 * with several columns the texts sit side by side.
	 */
	private void addTexts(ModuleConfig config, ArrayList<ModuleData> items) {
		Context context = getContext();
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			ModuleData item = items.get(i);
			boolean selected = item.actions.size() > 0 && item.actions.get(0).selected;
			View text;
			if (config.textMode > 0) {
				ConfigTextView configText = new ConfigTextView(this, context, config, selected);
				configText.textView.setText(item.title);
				text = configText;
			} else {
				TextItemView plainText = new TextItemView(this, context);
				plainText.textView.setText(item.title);
				plainText.textView.setTextColor(config.textColor);
				text = plainText;
			}
			text.setOnClickListener(new PlaybackClickListener(this, item));
			if (config.columns > 1) {
				if (i % config.columns == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				row.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			} else {
				addView(text);
			}
		}
	}

	private void startDaemon(Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		scrollThreads.add(thread);
		thread.start();
	}

	/** Stops the roller's timer and the galleries' auto-scroll threads. */
	private void stop() {
		if (rollerTimer != null) {
			rollerTimer.cancel();
			rollerTimer = null;
		}
		flipHandler = null;
		for (Thread thread : scrollThreads) {
			thread.interrupt();
		}
		scrollThreads.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}
}
