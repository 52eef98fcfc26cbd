/*
 * Background thread that waits about 2.5 seconds, then opens SongPlayActivity in a new task with
 * CLEAR_TOP and finishes the splash activity.
 */
package app.songs;

import android.content.Intent;

import com.garrafen.SongPlayActivity;
import com.garrafen.SplashActivity;

public class SplashTimer extends Thread
{
    public final SplashActivity splashActivity;

    public SplashTimer(SplashActivity splashActivity)
    {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run()
    {
        try
        {
            // 25 sleeps of 100 ms make the 2500 ms wait. An interrupt skips the launch, but
            // finally still closes the splash screen.
            for (int timePassed = 0; timePassed < 2500; timePassed += 100)
            {
                Thread.sleep(100L);
            }
            Intent intent = new Intent(splashActivity, SongPlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splashActivity.startActivity(intent);
        }
        catch (InterruptedException e)
        {

        }
        finally
        {
            splashActivity.finish();
        }
    }
}
