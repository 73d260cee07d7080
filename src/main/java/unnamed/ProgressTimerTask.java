/*
 * Scheduled every second by MediaPreparedListener. It hands each view update to the activity's
 * handler as a ProgressUpdateTask.
 */
package unnamed;

import yxad.com.client2779769.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
   final MediaPreparedListener parent;

   ProgressTimerTask(MediaPreparedListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      MediaPlayerActivity.getHandler(this.parent.activity).post(new ProgressUpdateTask(this));
   }
}
