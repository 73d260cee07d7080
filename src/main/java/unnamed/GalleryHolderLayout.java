/*
 * Container that inflates the gallery layout, hides its arrow overlay and registers this gallery
 * in the layout's shared touch-state and first-state lists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyGallery;

public final class GalleryHolderLayout extends LinearLayout {

	final ModulePageLayout layout;
	private RelativeLayout arrowLayout;

	boolean forward = true;
	public MyGallery gallery;
	int index;

	public GalleryHolderLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		View.inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery)findViewById(R.id.modulegallery_gallery);

		arrowLayout = (RelativeLayout)findViewById(R.id.arrowlayout);
		arrowLayout.setVisibility(View.GONE);
		gallery.setSpacing(-1);

		// The two lists are appended together, one entry per gallery, so index (the last slot)
		// addresses this gallery's entry in both. The touch listener, the select listener and the
		// auto-scroll task all read and write that slot.
		ModulePageLayout.getGalleryTouchStates(layout).add(false);
		ModulePageLayout.getGalleryFirstStates(layout).add(true);

		index = ModulePageLayout.getGalleryTouchStates(layout).size() - 1;
		gallery.setOnTouchListener(new GalleryTouchListener2(this, layout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, layout));
	}
}
