/*
 * Moves the activity to the following song on each tap and resets the play icon, unless the
 * current file name marks the end of the list. It counts taps so ads load on even-numbered taps.
 */
package app.songs;

import android.view.View;
import android.widget.Toast;

import com.garrafen.R;
import com.garrafen.SongPlayActivity;

public class NextSongListener implements View.OnClickListener
{
    public final SongPlayActivity activity;

    public NextSongListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.playButton.setImageResource(R.mipmap.play);
        boolean isLastSong = activity.currentFileName.equalsIgnoreCase("Valo babu.mp3");
        this.activity.nextClickCount += 1;
        if (!isLastSong)
        {
            // Both calls use currentIndex + 1 before the increment, so they see the new position.
            activity.selectSong(activity.currentIndex + 1);
            activity.loadSong(activity.currentIndex + 1);
            activity.currentIndex++;
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "song finished", Toast.LENGTH_SHORT).show();
            // On the last song an ad loads here as well, so an even-numbered tap there loads
            // twice.
            activity.adManager.loadInterstitial("text");
        }
        // every second click loads an interstitial ad
        if (this.activity.nextClickCount % 2 == 0)
        {
            this.activity.adManager.loadInterstitial("text");
        }
    }
}
