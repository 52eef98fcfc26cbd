/*
 * Robolectric tests of SongPlayActivity's player screen: the song list, play and pause, next and
 * previous with interstitials, repeat, seeking, completion, audio focus, lifecycle pauses, and the
 * timer thread with its falling leaf. Each test builds the screen through SongScreen.start, where
 * every media source reports 183500 ms, and moves time only by draining or advancing the main
 * looper. Songs are identified by the asset the player's data source points at.
 */
package com.garrafen;

import static com.garrafen.SongScreen.icon;
import static com.garrafen.SongScreen.idle;
import static com.garrafen.SongScreen.playing;
import static com.garrafen.SongScreen.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {
    /**
     * The controller is kept so tests can drive pause, resume and destroy on the same activity.
     */
    private final ActivityController<SongPlayActivity> controller = SongScreen.start();
    private final SongPlayActivity activity = controller.get();

    /**
     * Returns the interstitial's ad unit id only once it has been shown, or null when none exists
     * or it is unshown, after running posted work.
     */
    private String interstitialShown() {
        idle();
        return activity.adManager.interstitialAd != null && activity.adManager.interstitialAd.shown
                ? activity.adManager.interstitialAd.adUnitId : null;
    }

    @Test
    public void startsWithAlternatingRowsAndABanner() {
        RecyclerView list = activity.findViewById(R.id.card_recycler_view);
        // Rows alternate PowderBlue and MintCream, starting with PowderBlue at row 0.
        int[] colours = {R.color.PowderBlue, R.color.MintCream, R.color.PowderBlue};
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.getColor(colours[i]), ((ColorDrawable) list.getChildAt(i).getBackground()).getColor());
        }
        com.google.android.gms.ads.AdView banner = activity.findViewById(R.id.adView);
        assertNotNull(banner.request);
    }

    @Test
    public void tappingARowPlaysThatSong() throws Exception {
        tapRow(activity, 2);
        assertEquals("Valo babu", activity.songTitleView.getText().toString());
        assertEquals("Valo babu.mp3", playing(activity));
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.pause, icon(activity.playButton));

        // A 29-character title is expected to show its first 25 characters followed by three dots.
        activity.songItems.get(0).put("songTitle", "A title of thirty characters.");
        activity.loadSong(0);
        assertEquals("A title of thirty charact...", activity.songTitleView.getText().toString());
    }

    @Test
    public void playPauseFlipsThePlayerAndIcon() {
        tapRow(activity, 0);
        activity.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.play, icon(activity.playButton));
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.pause, icon(activity.playButton));
    }

    @Test
    public void nextAndPreviousWalkTheListWithAnAdEverySecondTap() throws Exception {
        tapRow(activity, 0);
        activity.nextButton.performClick();
        assertEquals("Basuri Ringtone.mp3", playing(activity));
        assertNull(interstitialShown());
        activity.nextButton.performClick();
        assertEquals("Valo babu.mp3", playing(activity));
        assertEquals("Valo babu", activity.songTitleView.getText().toString());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id_text_image), interstitialShown());
        activity.nextButton.performClick();
        assertEquals("song finished", ShadowToast.getTextOfLatestToast());

        // Previous walks back to row 0, and one more tap only toasts and leaves row 0 playing.
        activity.prevButton.performClick();
        assertEquals("Basuri Ringtone.mp3", playing(activity));
        activity.prevButton.performClick();
        assertEquals("Aami Magic Bhutu.mp3", playing(activity));
        activity.prevButton.performClick();
        assertEquals("No previous song", ShadowToast.getTextOfLatestToast());
        assertEquals("Aami Magic Bhutu.mp3", playing(activity));
    }

    @Test
    public void repeatFlipsWithToastAndIcon() {
        activity.repeatButton.performClick();
        assertTrue(activity.repeatEnabled);
        assertEquals("Repeat is ON", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.repeat_focused, icon(activity.repeatButton));
        activity.repeatButton.performClick();
        assertFalse(activity.repeatEnabled);
        assertEquals("Repeat is OFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.repeat, icon(activity.repeatButton));
    }

    @Test
    public void releasingTheSeekBarSeeksToWholeSecondsAndLabelsShowTime() {
        tapRow(activity, 0);
        SeekBar bar = activity.findViewById(R.id.songProgressBar);
        // If the bar runs 0 to 100, 50 is half of 183500 ms, which is 91750 ms, and the expected
        // 91000 ms is that value cut to whole seconds.
        bar.setProgress(50);
        activity.onStopTrackingTouch(bar);
        idle();
        assertEquals(91000, activity.mediaPlayer.getCurrentPosition());
        // Advancing 100 ms lets the label update run; 91 s shows as 1:31 and 183.5 s as 3:03,
        // dropping the part second.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("1:31", ((TextView) activity.findViewById(R.id.songCurrentDurationLabel)).getText().toString());
        assertEquals("3:03", ((TextView) activity.findViewById(R.id.songTotalDurationLabel)).getText().toString());
    }

    @Test
    public void completionPlaysTheNextSongRepeatsOrEndsWithAnAd() throws Exception {
        tapRow(activity, 0);
        // 183600 ms is just past the 183500 ms length, so the player reaches completion.
        ShadowLooper.idleMainLooper(183600, TimeUnit.MILLISECONDS);
        assertEquals("Basuri Ringtone.mp3", playing(activity));
        assertEquals("Basuri Ringtone", activity.songTitleView.getText().toString());

        activity.repeatButton.performClick();
        ShadowLooper.idleMainLooper(183600, TimeUnit.MILLISECONDS);
        assertEquals("Basuri Ringtone.mp3", playing(activity));
        assertTrue(activity.mediaPlayer.isPlaying());

        // At the last row, with repeat switched off again, completion stops on that song and shows
        // the image interstitial.
        tapRow(activity, 2);
        activity.repeatButton.performClick();
        ShadowLooper.idleMainLooper(183600, TimeUnit.MILLISECONDS);
        assertEquals("Valo babu.mp3", playing(activity));
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id_text_image), interstitialShown());
    }

    @Test
    public void focusLossAndLeavingPauseAndOnlyThosePausesResume() {
        tapRow(activity, 0);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(activity.audioManager).getLastAudioFocusRequest().listener;
        // A transient loss pauses and a gain resumes, but after the user's own pause a loss
        // followed by a gain leaves it paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(activity.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(activity.mediaPlayer.isPlaying());

        activity.playButton.performClick();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(activity.mediaPlayer.isPlaying());

        activity.playButton.performClick();
        controller.pause();
        assertFalse(activity.mediaPlayer.isPlaying());
        controller.resume();
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void aScreenOffPauseKeepsPlayingAndResumeGivesBackTheKeyguardAndWakeLock() {
        tapRow(activity, 0);
        // With the screen off, pausing keeps playback going, disables the keyguard and holds a
        // wake lock; resuming with the screen on restores the keyguard and releases the lock.
        shadowOf(activity.powerManager).setIsScreenOn(false);
        controller.pause();
        assertTrue(activity.mediaPlayer.isPlaying());
        KeyguardManager.KeyguardLock keyguard = activity.keyguardLock;
        PowerManager.WakeLock wake = ShadowPowerManager.getLatestWakeLock();
        assertFalse(Shadow.<ShadowKeyguardManager.ShadowKeyguardLock>extract(keyguard).isEnabled());
        assertTrue(wake.isHeld());

        shadowOf(activity.powerManager).setIsScreenOn(true);
        controller.resume();
        assertTrue(Shadow.<ShadowKeyguardManager.ShadowKeyguardLock>extract(keyguard).isEnabled());
        assertFalse(wake.isHeld());
    }

    @Test
    public void destroyingTheScreenStopsItsTimer() throws Exception {
        // Threads alive before the second start are recorded, so the only new Timer- thread
        // belongs to that screen, and destroy must end it within a second.
        Set<Thread> running = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<SongPlayActivity> second = SongScreen.start();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getName().startsWith("Timer-")) {
                timer = thread;
            }
        }
        second.destroy();
        timer.join(1000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void backReleasesThePlayerAndShowsAVideoAd() {
        tapRow(activity, 0);
        // Back releases and nulls the player, finishes the activity and shows the video
        // interstitial rather than the image one.
        activity.onBackPressed();
        assertNull(activity.mediaPlayer);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id_video), interstitialShown());
    }

    @Test
    public void theTimersFirstTickDropsALeafThatFallsAcrossTheScreen() throws Exception {
        // The real 200 ms sleep gives the timer thread time for its first tick, and idle runs what
        // it posted to the main looper.
        Thread.sleep(200);
        idle();
        ImageView leaf = null;
        for (int i = 0; i < activity.mainLayout.getChildCount(); i++) {
            View child = activity.mainLayout.getChildAt(i);
            // ImageButtons are the player's controls, so any other ImageView is the leaf, and
            // finding a second one fails the test.
            if (child instanceof ImageView && !(child instanceof ImageButton)) {
                assertNull(leaf);
                leaf = (ImageView) child;
            }
        }
        assertNotNull(leaf.getDrawable());
        // After 17 s the leaf rests 200 dp below the display's bottom edge, rotated between 50 and
        // 150 degrees.
        ShadowLooper.idleMainLooper(17, TimeUnit.SECONDS);
        assertEquals(activity.displayRect.bottom + 200 * activity.density, leaf.getTranslationY(), 0.01);
        assertTrue(leaf.getRotation() >= 50 && leaf.getRotation() <= 150);
    }
}
