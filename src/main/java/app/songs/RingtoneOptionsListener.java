/*
 * Forwards any click on the view it is attached to into the static showRingtoneOptionsDialog,
 * passing the activity given at construction.
 */
package app.songs;

import android.view.View;

import com.garrafen.SongPlayActivity;

public class RingtoneOptionsListener implements View.OnClickListener {

    public final SongPlayActivity activity;

    public RingtoneOptionsListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       // Opens the ringtone options dialog for the owning activity.
       SongPlayActivity.showRingtoneOptionsDialog(this.activity);
    }
}
