/*
 * Handles the picker result for request 60234 with result code 50000, stores the returned
 * selection and lays out the evaluation screen. With more than one entry it hides the
 * single-picture view and shows the gvUpload grid with a new PhotoGridAdapter over the selection.
 * It then moves the lower view below the grid and starts a PhotoUploadTask for each entry whose
 * progress is not 100. Otherwise it shows the single-picture view instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.R;
import yxad.com.client2779769.view.WeShopEvaluationView;

public final class PhotoResultHandler implements ActivityResultListener {

    private WeShopEvaluationView evaluationView;
    public PhotoResultHandler(WeShopEvaluationView weShopEvaluationView) {
        this.evaluationView = weShopEvaluationView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other pair of request and result codes is ignored.
        if(requestCode == 60234 && resultCode == 50000) {
            ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the earlier selection, which is then laid out again.
            if(selectedPics != null) {
               WeShopEvaluationView.setSelectedPics(this.evaluationView, selectedPics);
            }

            // The selection ends with the add item, so more than one entry means at least one
            // picture.
            if(WeShopEvaluationView.getSelectedPics(this.evaluationView).size() > 1) {
               WeShopEvaluationView.getSinglePicView(this.evaluationView).setVisibility(View.GONE);
               WeShopEvaluationView.getUploadGrid(this.evaluationView).setVisibility(View.VISIBLE);
               WeShopEvaluationView.setPicAdapter(this.evaluationView, new PhotoGridAdapter(this.evaluationView, WeShopEvaluationView.getSelectedPics(this.evaluationView)));
               WeShopEvaluationView.getUploadGrid(this.evaluationView).setAdapter(WeShopEvaluationView.getPhotoAdapter(this.evaluationView));
               RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getBelowGridView(this.evaluationView).getLayoutParams();
               // Places this view under the gvUpload grid.
               layoutParams.addRule(RelativeLayout.BELOW, R.id.gvUpload);
               WeShopEvaluationView.getBelowGridView(this.evaluationView).setLayoutParams(layoutParams);
                int i = 0;

                // The last grid item is the "add" button, so it is not uploaded
                while(i < WeShopEvaluationView.getPhotoAdapter(this.evaluationView).getCount() - 1) {
                    if(WeShopEvaluationView.getPhotoAdapter(this.evaluationView).getPhoto(i).progress != 100) {
                        // The task gets the grid index, which must match the adapter position that
                        // getPhoto reads.
                        PhotoUploadTask task = new PhotoUploadTask(this.evaluationView, i);
                        // executeOnExecutor is used from API level 11 upward, and plain execute()
                        // below that.
                        if(Build.VERSION.SDK_INT >= 11) {
                            // A new pool is made for each upload, with 3 core threads and an
                            // unbounded queue.
                            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                            task.executeOnExecutor(executor);
                            // The pool still runs the submitted task, then its threads end.
                            executor.shutdown();
                        } else {
                            task.execute();
                        }
                    }

                    ++i;
                }
            } else {
               WeShopEvaluationView.getSinglePicView(this.evaluationView).setVisibility(View.VISIBLE);
               WeShopEvaluationView.getUploadGrid(this.evaluationView).setVisibility(View.GONE);
            }
        }
    }
}
