/*
 * Grid menu action that starts a background ImageDownloadTask for the source id held by the viewer
 * activity.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.ImageViewerActivity;

final class DownloadClickListener implements View.OnClickListener
{
  private GridMenuAdapter adapter;
  
  @Override
  public final void onClick(View view)
  {
    // Each click builds a new task, since an AsyncTask can be executed only once.
    new ImageDownloadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
  
  DownloadClickListener(GridMenuAdapter adapter)
  {
    this.adapter = adapter;
  }
}
