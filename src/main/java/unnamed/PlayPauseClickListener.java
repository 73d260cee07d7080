/*
 * Toggles playback from the play button. A playing player is paused and the button shows the play
 * icon; otherwise playback starts and the button shows the pause icon. The icon therefore always
 * names the next action.
 */
package unnamed;

import android.view.View;

import yxad.com.client2779769.MediaPlayerActivity;
import yxad.com.client2779769.R;

public final class PlayPauseClickListener implements View.OnClickListener {
   private MediaPlayerActivity activity;

   public PlayPauseClickListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.video_play);
         MediaPlayerActivity.getPlayer(this.activity).pause();
      } else {
         MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.video_pause);
         MediaPlayerActivity.getPlayer(this.activity).start();
      }

   }
}
