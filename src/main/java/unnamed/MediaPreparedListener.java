package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.TimeUnit;

import yxad.com.client2779769.MediaPlayerActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   final MediaPlayerActivity activity;

   public MediaPreparedListener(MediaPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      // Runs once the media is ready: hides the loader, shows the time,
      // then starts playback.
      MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
      MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
      MediaPlayerActivity.getTitleText(this.activity).setText("film");
      player.start();
      // Refresh the time text and seek bar once a second
      MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
   }
}
