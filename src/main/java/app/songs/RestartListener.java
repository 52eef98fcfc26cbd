package app.songs;

import android.view.View;

import com.garrafen.SongPlayActivity;

public class RestartListener implements View.OnClickListener {

    public final SongPlayActivity activity;

    public RestartListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       // Passes the owning activity to the static restart method.
       SongPlayActivity.showRingtoneOptionsDialog(this.activity);
    }
}
