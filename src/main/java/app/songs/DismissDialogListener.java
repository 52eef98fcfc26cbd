/*
 * Dismisses the dialog whose button was pressed, whatever the button index, so it closes without
 * changing any state in the activity.
 */
package app.songs;

import android.content.DialogInterface;

import com.garrafen.SongPlayActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
    public final SongPlayActivity activity;

    public DismissDialogListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
