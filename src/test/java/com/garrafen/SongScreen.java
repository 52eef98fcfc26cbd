/*
 * Shared setup and helpers for the SongPlayActivity tests. start fixes every media source's
 * length, makes asset playback traceable by offset, grants PERMISSIONS and builds the activity.
 * The other helpers drain the main looper, name the playing asset, tap a list row and read an
 * ImageButton's drawable resource.
 */
package com.garrafen;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts SongPlayActivity as the app builds it, with the host's media part set up. */
final class SongScreen {
    /**
     * The runtime permissions the ringtone flow uses; start grants them all and RingtoneTest
     * denies them to reach the request path.
     */
    static final String[] PERMISSIONS = {
            "android.permission.WRITE_SETTINGS",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS"
    };

    static ActivityController<SongPlayActivity> start() {
        // Every source reports 183500 ms with no preparation delay, which is where the 3:03 label
        // and the 183600 ms waits come from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(183500, 0));
        // Names a played asset by where it starts in the resource apk.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<SongPlayActivity> controller = Robolectric.buildActivity(SongPlayActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The asset file that the activity's player has as its data source. */
    static String playing(SongPlayActivity activity) throws Exception {
        // Each mp3 asset's start offset is turned into the same key the transform in start
        // produces, and the asset matching the player's data source is returned, or null if none
        // match.
        for (String name : activity.getAssets().list("")) {
            if (name.endsWith(".mp3")) {
                try (AssetFileDescriptor asset = activity.getAssets().openFd(name)) {
                    if (DataSource.toDataSource("asset@" + asset.getStartOffset()).equals(shadowOf(activity.mediaPlayer).getDataSource())) {
                        return name;
                    }
                }
            }
        }
        return null;
    }

    static void tapRow(SongPlayActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        View child = list.getChildAt(row);
        // A down and an up 50 ms apart at the row's centre form a tap for the list's touch
        // handling, then the looper is drained.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static int icon(ImageButton button) {
        // Gives the resource id the button's current drawable was created from, which tests
        // compare with R.mipmap ids.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
