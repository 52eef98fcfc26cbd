/*
 * Robolectric tests for the options menu of SongPlayActivity, driving each item through the shadow
 * activity and checking the Intent it starts. click() clears the queue of started activities,
 * clicks the item, drains the main looper and returns the next started Intent, so each call sees
 * only what that one click started. Other checks cover the interstitial shown with the contact
 * screen and the update dialogs, which depend on the version Store reports.
 */
package com.garrafen;

import static com.garrafen.SongScreen.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    /**
     * Every test gets a fresh activity from SongScreen.start, with permissions granted and the
     * looper already drained.
     */
    private final SongPlayActivity activity = SongScreen.start().get();
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    private Intent click(int item) {
        application.clearNextStartedActivities();
        shadowOf(activity).clickMenuItem(item);
        // Draining the looper lets work posted by the click start its activity before the queue is
        // read.
        idle();
        return application.getNextStartedActivity();
    }

    @Test
    public void contactOpensTheContactScreenAndAnAd() {
        Intent contact = click(R.id.item_contact);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        // The started intent builds the real ContactActivity, whose layout's first content child
        // is expected to be the text view.
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.email_id), shown.getText().toString());
        assertTrue(activity.adManager.interstitialAd.shown);
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id_text_image), activity.adManager.interstitialAd.adUnitId);
    }

    @Test
    public void feedbackMailsTheMakerWithVersionInTheSubject() {
        Intent mail = click(R.id.item_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{activity.getString(R.string.email_id)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject joins a fixed prefix, the app's version name and the device's Android
        // release, so this expects a version name of 1.0.
        assertEquals("Bengali Serial Songs Feedback: 1.0 (Android " + Build.VERSION.RELEASE + ")", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", click(R.id.item_more).getDataString());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        assertEquals("market://details?id=com.garrafen", click(R.id.item_rate).getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.garrafen"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a resolver only for the web URI and turning on checkActivities makes the
        // market intent unresolvable, so the second click is expected to fall back to the web
        // page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        application.checkActivities(true);
        assertEquals(web.getData(), click(R.id.item_rate).getData());
    }

    @Test
    public void shareOffersTheStoreLink() {
        Intent chooser = click(R.id.item_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT; only the end of its text is
        // fixed.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.garrafen"));
    }

    @Test
    public void updateTellsUpToDateOrThatANewerVersionIsOut() {
        // Running AsyncTask work on the calling thread lets the version check finish inside
        // click().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.item_update);
        assertEquals("Up to date", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Store reports a newer listed version here, and the finally resets it to null whether or
        // not the click throws.
        c.c.a.a.Store.setListedVersion("1.1");
        try {
            click(R.id.item_update);
        } finally {
            c.c.a.a.Store.setListedVersion(null);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        // The positive button is expected to open the store listing for this package.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.garrafen", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
