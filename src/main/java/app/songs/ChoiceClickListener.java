package app.songs;

import android.content.DialogInterface;

import com.garrafen.SongPlayActivity;

public class ChoiceClickListener implements DialogInterface.OnClickListener
{
    public final SongPlayActivity activity;

    public ChoiceClickListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Stores the tapped choice index; ProceedListener reads it when the dialog is
        // confirmed.
        this.activity.selectedOption = which;
    }
}
