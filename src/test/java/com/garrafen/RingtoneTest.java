/*
 * Robolectric tests of the set-ringtone flow in SongPlayActivity: the options dialog, copying the
 * bundled asset to external storage and inserting it into a MediaStore, making it the default
 * ringtone, the alarm or a contact's ringtone, and the permission and failure paths with their
 * toasts and snackbars. Test content providers registered under the media and contacts authorities
 * record what the activity writes. openDialog clicks the button and fetches the latest dialog, and
 * proceedWith also picks an item, presses the positive button and drains the looper, so results
 * can be read right after.
 */
package com.garrafen;

import static com.garrafen.SongScreen.PERMISSIONS;
import static com.garrafen.SongScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /** The host's MediaStore: keeps inserted rows and answers queries with no rows. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Every URI handed out by insert, in order, so tests compare the activity's stored URI
         * with inserted.get(0).
         */
        final List<Uri> inserted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection falls back to a single _id column, and the cursor never has rows,
            // so a lookup for an existing entry finds nothing.
            return new MatrixCursor(projection != null ? projection : new String[]{"_id"});
        }
        @Override public String getType(Uri uri) { return "audio/mp3"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is the list size plus one before the add, so the first insert gets id 1 and
            // the URI just added is returned.
            inserted.add(ContentUris.withAppendedId(uri, inserted.size() + 1));
            return inserted.get(inserted.size() - 1);
        }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A MediaStore that refuses every insert. */
    public static class RefusingMediaStore extends MediaStoreProvider {
        /**
         * Throwing from insert drives the failure path that
         * aFailedSetOffersEnableWhichOpensWriteSettings checks.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            throw new IllegalArgumentException("insert refused");
        }
    }

    /** The host's contacts: contact 7 with one phone number, and the values its update gets. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Values from the last update call, null until one happens; tests read custom_ringtone
         * from it.
         */
        ContentValues updated;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The first path segment picks the table: contacts answers _id 7, data answers one
            // data1 phone number, and any other table answers _id 7 with lookup key7. Every query
            // returns exactly one row whatever its selection.
            String table = uri.getPathSegments().get(0);
            MatrixCursor cursor = new MatrixCursor(table.equals("contacts") ? new String[]{"_id"}
                    : table.equals("data") ? new String[]{"data1"} : new String[]{"_id", "lookup"});
            cursor.addRow(table.equals("contacts") ? new Object[]{7} : table.equals("data") ? new Object[]{"5551234"} : new Object[]{7, "key7"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updated = values;
            return 1;
        }
    }

    /**
     * Each test starts a fresh activity with all PERMISSIONS granted; tests that deny them do so
     * afterwards.
     */
    private final SongPlayActivity activity = SongScreen.start().get();

    private AlertDialog openDialog() {
        activity.setRingtoneButton.performClick();
        // Draining the looper runs anything the click posted before the latest dialog is taken.
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void proceedWith(int option) {
        AlertDialog dialog = openDialog();
        // The item click records the chosen option before the positive button is pressed, so
        // Proceed acts on it.
        shadowOf(dialog).clickOnItem(option);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String snackbarText() {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is on screen, which separates the direct permission request from
        // the rationale path.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void theButtonOpensTheOptionsDialogAndCancelClosesIt() {
        AlertDialog dialog = openDialog();
        assertEquals("Select option", shadowOf(dialog).getTitle().toString());
        // Three items with index 2 as the contact choice, matching the option numbers
        // ProceedListener acts on.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals("Assign to a Contact", dialog.getListView().getAdapter().getItem(2).toString());
        assertEquals("Proceed", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setAsRingtoneCopiesInsertsAndMakesItTheDefault() throws Exception {
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        proceedWith(0);
        // The copy goes under media/ringtone on external storage and must be exactly as long as
        // the asset.
        File copy = new File(Environment.getExternalStorageDirectory(), "media/ringtone/Basuri Ringtone.mp3");
        try (AssetFileDescriptor asset = activity.getAssets().openFd("Basuri Ringtone.mp3")) {
            assertEquals(asset.getLength(), copy.length());
        }
        assertEquals(media.inserted.get(0), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCopyThatCannotBeWrittenIsNotSetAndReportsFailure() throws Exception {
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // A plain file at the folder's path blocks creating the folder, so writing the copy fails,
        // no row is inserted and no default is set.
        File folder = new File(Environment.getExternalStorageDirectory(), "media/ringtone");
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        proceedWith(0);
        assertTrue(media.inserted.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Not able to set ringtone. Please enable permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsAlarmMakesItTheDefaultAlarm() {
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        proceedWith(1);
        assertEquals(media.inserted.get(0), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Alarm Ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignToAContactPicksOneAndSetsItsRingtone() {
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        proceedWith(2);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // Request code 0 is the value pickContactRequestCode is expected to have.
        assertEquals(0, pick.requestCode);

        // The result names contact 7, which ContactsProvider answers, and the inserted media URI
        // is expected in that contact's custom_ringtone.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        assertEquals(media.inserted.get(0).toString(), contacts.updated.getAsString("custom_ringtone"));
        assertEquals("Contact ringtone set successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedPermissionsAreAskedForDirectlyOrAfterTheRationale() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // With every permission denied and no rationale flag, the activity asks directly with
        // request code 20 and shows no snackbar.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        proceedWith(0);
        ShadowActivity.PermissionsRequest direct = shadowOf(activity).getLastRequestedPermission();
        assertEquals(20, direct.requestCode);
        assertNull(snackbarText());

        // With the rationale flag on for the storage write permission, the activity shows a
        // failure toast and a snackbar instead of asking, so the last request stays unchanged
        // until GRANT asks again with code 20.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        proceedWith(0);
        assertEquals("Not able to set ringtone. Please enable permission", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.runtime_permissions_txt), snackbarText());
        assertEquals(direct, shadowOf(activity).getLastRequestedPermission());
        TextView grant = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("GRANT", grant.getText().toString());
        grant.performClick();
        assertNotSame(direct, shadowOf(activity).getLastRequestedPermission());
        assertEquals(20, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aFailedSetOffersEnableWhichOpensWriteSettings() {
        // With inserts refused and permissions granted, the failure snackbar offers ENABLE rather
        // than GRANT.
        Robolectric.setupContentProvider(RefusingMediaStore.class, "media");
        proceedWith(0);
        assertEquals(activity.getString(R.string.runtime_permissions_txt), snackbarText());
        // Clearing started activities first means the next started intent comes from the ENABLE
        // click alone.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TextView enable = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("ENABLE", enable.getText().toString());
        enable.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.garrafen"), settings.getData());
    }
}
