/*
 * Toggles playback of the activity's media player on each tap and keeps the paused flag and the
 * play-button icon in step with the player.
 */
package app.songs;

import android.view.View;

import com.garrafen.R;
import com.garrafen.SongPlayActivity;

public class PlayPauseListener implements View.OnClickListener
{
    public final SongPlayActivity activity;

    public PlayPauseListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // When mediaPlayer is null neither branch runs, so the tap does nothing and the icon is
        // left unchanged.
        if ((activity.mediaPlayer != null) && (activity.mediaPlayer.isPlaying()))
        {
            activity.mediaPlayer.pause();
            activity.paused = true;
            activity.playButton.setImageResource(R.mipmap.play);
        }
        else if (activity.mediaPlayer != null)
        {
            activity.mediaPlayer.start();
            activity.paused = false;
            activity.playButton.setImageResource(R.mipmap.pause);
        }
    }
}
