/*
 * Handler that keeps nothing from the gallery it is given and passes each message to the base
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import yxad.com.client2779769.view.CListGalleryView;

public final class EmptyHandler extends Handler {

    public EmptyHandler(CListGalleryView cllistgalleryview) {
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
