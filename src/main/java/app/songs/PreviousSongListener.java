/*
 * Moves the activity to the preceding song on each tap and resets the play icon, unless the
 * current file name marks the start of the list. It counts taps so ads load on even-numbered taps.
 */
package app.songs;

import android.view.View;
import android.widget.Toast;

import com.garrafen.R;
import com.garrafen.SongPlayActivity;

public class PreviousSongListener implements View.OnClickListener
{
    public final SongPlayActivity activity;

    public PreviousSongListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        this.activity.playButton.setImageResource(R.mipmap.play);
        boolean isFirstSong = activity.currentFileName.equalsIgnoreCase("Aami Magic Bhutu.mp3");
        this.activity.previousClickCount += 1;
        if (!isFirstSong)
        {
            // Both calls use currentIndex - 1 before the decrement, so they see the new position.
            activity.selectSong(activity.currentIndex - 1);
            activity.loadSong(activity.currentIndex - 1);
            activity.currentIndex--;
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "No previous song", Toast.LENGTH_SHORT).show();
            // On the first song an ad loads here as well, so an even-numbered tap there loads
            // twice.
            activity.adManager.loadInterstitial("text");
        }
        // every second click loads an interstitial ad
        if (this.activity.previousClickCount % 2 == 0)
        {
            this.activity.adManager.loadInterstitial("text");
        }
    }
}
