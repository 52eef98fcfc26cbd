/*
 * Handles the Proceed button of the ringtone options dialog by acting on the option the activity
 * last stored in selectedOption. Option 2 starts the contacts picker. Options 0 and 1 call the
 * static setRingtone with the ringtone or alarm type.
 */
package app.songs;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.provider.ContactsContract;

import com.garrafen.SongPlayActivity;

public class ProceedListener implements DialogInterface.OnClickListener
{
    /**
     * The choice is read from this activity at click time, so selectedOption must already hold the
     * picked item when Proceed is pressed.
     */
    public final SongPlayActivity activity;

    public ProceedListener(SongPlayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        
        // Option 2 opens the contacts picker, and the result comes back under
        // pickContactRequestCode.
        if (this.activity.selectedOption == 2)
        {
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            activity.startActivityForResult(intent, activity.pickContactRequestCode);
            return;
        }
        // Option 0 sets the ringtone and option 1 the alarm. Any other value does nothing.
        if (this.activity.selectedOption==0)
        {
           SongPlayActivity.setRingtone(activity, RingtoneManager.TYPE_RINGTONE);
        }
        else if (this.activity.selectedOption==1)
        {
            SongPlayActivity.setRingtone(activity, RingtoneManager.TYPE_ALARM);
        }
    }
}
