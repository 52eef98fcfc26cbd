/*
 * Click handler that opens the system write-settings screen for this app. It builds the package:
 * URI from the activity's package name at click time, and RingtoneTest reaches it through the
 * snackbar's ENABLE action.
 */
package app.songs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrafen.SongPlayActivity;

public class SnackbarActionListener implements View.OnClickListener
{
    public final SongPlayActivity activity;

    public SnackbarActionListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Opens the system screen where this package may be allowed to write settings.
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
