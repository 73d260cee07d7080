/*
 * On click, shows one attachment in ImageViewDialogActivity, started from the ActionView's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yxad.com.client2779769.ImageViewDialogActivity;
import yxad.com.client2779769.view.ActionView;

public final class ImagePreviewClickListener implements View.OnClickListener
{
    private ActionView actionView;
    private AttachEntry item ;

    public ImagePreviewClickListener(ActionView actionView,AttachEntry item)
    {
        this.actionView = actionView;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        var intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        // Only the attachment's sourceId travels to the viewer, under the extra key "SourceID".
        intent.putExtra("SourceID",item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
