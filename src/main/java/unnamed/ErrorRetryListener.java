/*
 * Positive-button handler for the load error dialog from LoadErrorRunnable; Retry shows the
 * gallery's loading dialog again and starts the gallery's fetch task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import yxad.com.client2779769.view.CListGalleryView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable errorRunnable;

    ErrorRetryListener(LoadErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(errorRunnable.loader.galleryView).show();
        new Thread(CListGalleryView.getFetchTask(errorRunnable.loader.galleryView)).start();
    }
}
