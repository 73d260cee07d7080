/*
 * Negative-button handler for the load error dialog built by LoadErrorRunnable; choosing Close
 * finishes the activity that hosts the gallery view, reached through the failed loader.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGalleryView;

final class ErrorCloseListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable errorRunnable;

    ErrorCloseListener(LoadErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public final void  onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(errorRunnable.loader.galleryView).finish();
    }
}
