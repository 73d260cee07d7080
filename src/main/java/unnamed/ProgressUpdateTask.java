/*
 * Refreshes the elapsed and total time text and the seek bar position, but only while the player
 * is playing.
 */
package unnamed;

import yxad.com.client2779769.MediaPlayerActivity;

final class ProgressUpdateTask implements Runnable {
   private ProgressTimerTask parent;

   ProgressUpdateTask(ProgressTimerTask parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      if(MediaPlayerActivity.getPlayer(this.parent.parent.activity).isPlaying()) {
         // position is a float, so position / duration divides in floating point. Example: 30000
         // of 120000 ms with max 100 gives 0.25 * 100 = 25, where int division would give 0.
         float position = (float)MediaPlayerActivity.getPlayer(this.parent.parent.activity).getCurrentPosition();
         int duration = MediaPlayerActivity.getPlayer(this.parent.parent.activity).getDuration();
         MediaPlayerActivity.getTimeText(this.parent.parent.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
         MediaPlayerActivity.getSeekBar(this.parent.parent.activity).setProgress((int)(position / duration * MediaPlayerActivity.getSeekBar(this.parent.parent.activity).getMax()));
      }

   }
}
