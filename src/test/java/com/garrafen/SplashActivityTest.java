/*
 * Checks, under Robolectric, that the splash screen starts SongPlayActivity and then finishes, and
 * that the song list it opens shows three fixed titles in order. The hand-over is awaited by
 * sleeping in real time rather than by advancing the Looper.
 */
package com.garrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashHandsOverToTheSongList() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Polls every 100 ms, at most 100 times (about 10 s). If nothing is started, next stays
        // null and the class-name check below fails with a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(SongPlayActivity.class.getName(), next.getComponent().getClassName());
        // The extra wait gives a finish that follows the hand-over time to happen before
        // isFinishing is read.
        Thread.sleep(100);
        assertTrue(splash.get().isFinishing());

        // Builds the song screen from the exact intent the splash sent, so whatever it carries
        // reaches SongPlayActivity.
        SongPlayActivity songs = Robolectric.buildActivity(SongPlayActivity.class, next).setup().get();
        // Runs tasks posted to the main Looper during setup so the list's rows exist before they
        // are counted.
        shadowOf(songs.getMainLooper()).idle();
        RecyclerView list = songs.findViewById(R.id.card_recycler_view);
        String[] titles = {"Aami Magic Bhutu", "Basuri Ringtone", "Valo babu"};
        // Expects exactly one row per title, each row a bare TextView. A row of any other view
        // type would throw ClassCastException on the cast.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }
}
