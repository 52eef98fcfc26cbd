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
        int timePassed = 0;
        try
        {
            // 25 sleeps of 100 ms give about 2.5 s.
            for (; timePassed < 2500; timePassed += 100)
            {
                Thread.sleep(100L);
            }
            Intent intent = new Intent(splashActivity, SongPlayActivity.class);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            splashActivity.startActivity(intent);
        }
        catch (InterruptedException e)
        {

        }
        finally
        {
            // Runs in every case, so the splash always closes, whether or not the next screen
            // started.
            splashActivity.finish();
        }
    }
}
