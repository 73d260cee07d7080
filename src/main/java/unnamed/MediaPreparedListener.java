package unnamed;

import android.media.MediaPlayer;

import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.MediaPlayerActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   final MediaPlayerActivity activity;

   public MediaPreparedListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      // Runs once the media is ready: hides the loader (8 is GONE), shows the time (0 is VISIBLE),
      // then starts playback.
      MediaPlayerActivity.getLoadingView(this.activity).setVisibility(8);
      MediaPlayerActivity.getTimeText(this.activity).setVisibility(0);
      MediaPlayerActivity.getTitleText(this.activity).setText("film");
      player.start();
      // Refresh the time text and seek bar once a second
      MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
   }
}
