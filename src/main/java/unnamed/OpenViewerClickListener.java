/*
 * Click handler that opens the full image viewer for the dialog's current source id, then closes
 * the dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;
import yxad.com.client2779769.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	
	@Override
	public final void onClick(View view) {

		Intent i = new Intent(this.activity, ImageViewerActivity.class);

		// 将SourceID放到Intent里，这样在下个页面就可以直接获取
		i.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		// Starting the viewer before finishing means pressing Back from the viewer skips the
		// dialog.
		this.activity.startActivity(i);

		// 关闭此页面
		this.activity.finish();
	}
	
	public OpenViewerClickListener(ImageViewDialogActivity targetActivity) {

		super();

		this.activity = targetActivity;
	}
}
