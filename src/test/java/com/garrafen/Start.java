/*
 * Nothing here is asserted. The run only prints, so a broken start shows up as an exception rather
 * than a failed check. The launcher is found through the package manager, not named, so a change
 * to the manifest's launcher is followed without editing this code. The screen that follows is
 * rebuilt from the intent the launcher sent, then read once the main Looper is idle.
 */
package com.garrafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, then the screen it
 * hands over to, and prints what that screen shows. Run with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own activities, so another installed launcher
        // can never match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // resolveActivity gives null when nothing matches, and then launcher.activityInfo throws.
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launch).setup().get();
        System.out.println("Started " + launcherClass.getSimpleName());

        Intent next = null;
        // Uses the same wait as the splash test: a 100 ms sleep, up to 100 tries. A launcher that
        // never hands over leaves next null, and getComponent below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().get();
        // Lets tasks posted while the new screen was set up run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Handed over to " + nextClass.getSimpleName());
        // Assumes the handed-over screen holds a songTitle TextView and a card_recycler_view whose
        // rows are TextViews. Any other screen throws here.
        System.out.println("Song title: \"" + ((TextView) screen.findViewById(R.id.songTitle)).getText() + "\"");
        RecyclerView list = screen.findViewById(R.id.card_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row " + (i + 1) + ": " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
