/*
 * Closes the media player screen by finishing the activity it was constructed with, when its close
 * control is tapped.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
   private MediaPlayerActivity activity;

   public CloseClickListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
