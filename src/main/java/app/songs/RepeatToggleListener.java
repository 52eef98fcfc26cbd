/*
 * Flips the activity's repeat flag on each tap, reports the new state in a short toast and swaps
 * the repeat button between its plain and focused icons.
 */
package app.songs;

import android.view.View;
import android.widget.Toast;

import com.garrafen.R;
import com.garrafen.SongPlayActivity;

public class RepeatToggleListener implements View.OnClickListener
{
    public final SongPlayActivity activity;

    public RepeatToggleListener(SongPlayActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Each tap inverts repeatEnabled, so two taps return both the flag and the icon to where
        // they began.
        if (activity.repeatEnabled)
        {
            activity.repeatEnabled = false;
            Toast.makeText(activity.getApplicationContext(), "Repeat is OFF", Toast.LENGTH_SHORT).show();
            activity.repeatButton.setImageResource(R.mipmap.repeat);
        }
        else
        {
            activity.repeatEnabled = true;
            Toast.makeText(activity.getApplicationContext(), "Repeat is ON", Toast.LENGTH_SHORT).show();
           activity.repeatButton.setImageResource(R.mipmap.repeat_focused);
        }
    }
}
