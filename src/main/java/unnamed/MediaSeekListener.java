/*
 * Seeks the player when the user drags the seek bar, mapping the bar position onto the media
 * duration.
 */
package unnamed;

import android.widget.SeekBar;

import yxad.com.client2779769.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
   private MediaPlayerActivity activity;

   public MediaSeekListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      // Updates made by ProgressUpdateTask arrive with fromUser false and are ignored, so timer
      // updates never cause a seek. Example: progress 25 of max 100 on a 120000 ms track seeks to
      // 30000 ms.
      if(fromUser) {
         MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(progress * 1.0D / bar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
         bar.setProgress(progress);
      }

   }
}
