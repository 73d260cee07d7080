/*
 * Container that inflates the image module layout into itself and exposes the FrameImageView found
 * there as image, for callers to load into.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import yxad.com.client2779769.R;
import yxad.com.client2779769.component.FrameImageView;
import yxad.com.client2779769.component.ModulePageLayout;

public final class ImageHolderLayout extends LinearLayout {

	public FrameImageView image;

	public ImageHolderLayout(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.module_image, this);
		image = (FrameImageView)findViewById(R.id.moduleimage_image);
	}

}
