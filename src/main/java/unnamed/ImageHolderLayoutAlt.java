/*
 * Container that inflates the same image module layout as ImageHolderLayout and exposes the
 * FrameImageView found there as image for callers to load into.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.FrameImageView;
import yxad.com.client2779769.component.ModulePageLayout;

public final class ImageHolderLayoutAlt extends LinearLayout {

	public FrameImageView image;

	// Constructor
	public ImageHolderLayoutAlt(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.module_image, this);
		image = (FrameImageView)findViewById(R.id.moduleimage_image);
	}

}
