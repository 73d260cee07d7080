/*
 * Dialog button listener that opens ImageViewerActivity for the source id given at construction,
 * passing it as the "SourceID" extra; the dialog and the button index are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import yxad.com.client2779769.ImageViewerActivity;

public final class ImageViewerClickListener2 implements DialogInterface.OnClickListener {

    public ImageViewerClickListener2(Context context, String sourceid) {
        this.context = context;
        sourceId = sourceid;
    }

    private Context context;
    
    private String sourceId;

    public final void onClick(DialogInterface dialog, int which) {
    	Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		context.startActivity(intent);
    }
}
