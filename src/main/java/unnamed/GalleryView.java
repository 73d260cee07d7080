/*
 * Gallery row that inflates the module gallery layout, shows the page-point indicator, hides the
 * arrow bar and registers itself with the page layout. Construction appends one touch flag (false)
 * and one first flag (true) to the layout's shared lists and keeps the new last position as its
 * index. The attached touch listener uses that index to mark this gallery touched or released.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import yxad.com.client2779769.component.ModulePageLayout;
import yxad.com.client2779769.component.MyGallery;
import yxad.com.client2779769.component.PointPageView;

public final class GalleryView extends LinearLayout {

	public GalleryView(ModulePageLayout paramModulePageLayout, Context context) {
		super(context);
		this.layout = paramModulePageLayout;
		inflate(context, yxad.com.client2779769.R.layout.module_gallery, this);
		this.gallery = ((MyGallery) findViewById(yxad.com.client2779769.R.id.modulegallery_gallery));
		this.arrowLayout =( (RelativeLayout) findViewById(yxad.com.client2779769.R.id.arrowlayout));
		this.pointView = ((PointPageView) findViewById(yxad.com.client2779769.R.id.arrow_point));
		this.pointView.setVisibility(View.VISIBLE);
		this.arrowLayout.setVisibility(View.GONE);
		this.gallery.setSpacing(-1);
		ModulePageLayout.getGalleryTouchStates(this.layout).add(Boolean.valueOf(false));
		ModulePageLayout.getGalleryFirstStates(this.layout).add(Boolean.valueOf(true));
		// Read after the add, so the first gallery on a layout with empty lists gets index 0 and
		// the next one gets 1.
		this.index = (-1 + ModulePageLayout.getGalleryTouchStates(this.layout).size());
		this.gallery.setOnTouchListener(new GalleryTouchListener(this,
				paramModulePageLayout));
	}

	int index;
	final ModulePageLayout layout;
	public PointPageView pointView;
	public MyGallery gallery;
	boolean selected = true;;
	private RelativeLayout arrowLayout;

	/**
	 * Forwards the page number straight to the point indicator.
	 */
	public final void setPointPage(int paramInt) {
		this.pointView.setPageIndex(paramInt);
	}
}
