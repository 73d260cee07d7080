/*
 * Posted to the gallery's handler when a fetch throws; it shows an alert with the exception
 * message and two choices, Retry via ErrorRetryListener and Close via ErrorCloseListener, both of
 * which reach the gallery through this runnable's loader.
 */
package unnamed;

import android.app.AlertDialog;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.CListGalleryView;

final class LoadErrorRunnable implements Runnable {
    final GalleryLoadRunnable loader;
    private Exception error;

    LoadErrorRunnable(GalleryLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try
        {
            new AlertDialog.Builder(CListGalleryView.getActivity(loader.galleryView))
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(R.string.prompt)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new ErrorRetryListener(this))
                    .setNegativeButton(R.string.close, new ErrorCloseListener(this))
                    .show();
        } catch (Exception e) {
        }
    }
}
