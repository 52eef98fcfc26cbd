/*
 * Runs a ringtone player screen. onCreate lists the .mp3 assets into songItems, fills a
 * RecyclerView with their titles, wires the playback buttons and seek bar to this activity, and
 * starts a Timer whose task posts to animationHandler every five seconds to launch a falling
 * image. Playback state lives in shared fields: selectSong turns a list index into
 * currentFileName, loadSong plays that asset through the one MediaPlayer, and progressUpdater
 * reposts itself every 100 ms to show the position on the bar. Audio focus, onPause and onResume
 * pause and restart the player, while onBackPressed and onDestroy release it. The static
 * setRingtone and onActivityResult copy the current asset to external storage, register it in
 * MediaStore, and make it the default ringtone, the alarm, or a contact's ringtone.
 */
package com.garrafen;

import static android.os.Build.VERSION.SDK_INT;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.k;

import app.songs.ChoiceClickListener;
import app.songs.DismissDialogListener;
import app.songs.InterstitialAdManager;
import app.songs.NextSongListener;
import app.songs.PermissionActivity;
import app.songs.PlayPauseListener;
import app.songs.PreviousSongListener;
import app.songs.ProceedListener;
import app.songs.RandomFlyAnimator;
import app.songs.RepeatToggleListener;
import app.songs.RingtoneOptionsListener;
import app.songs.SnackbarActionListener;
import app.songs.SongAdapter;
import app.songs.SongItem;
import app.songs.SongRecords;
import app.songs.SongTouchListener;

import app.util.support.StringHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SongPlayActivity extends PermissionActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Created on the main thread with no looper argument, so it binds to the main looper and every
     * message is handled there, where views may be added. Each message from ScheduleMessageTask
     * adds one image; the message's what value is never read.
     */
    public final Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Picks one of the six entries in leafImages at random; the bound passed to nextInt
            // equals the array length, so the index is always in range.
            int index = new Random().nextInt(leafImages.length);
            Drawable drawable = getResources().getDrawable(leafImages[index]);
            ImageView imageView = (ImageView) LayoutInflater.from(SongPlayActivity.this).inflate(R.layout.ani_image_view, null);
            imageView.setImageDrawable(drawable);
            // The view is added before its layout params are read, because an image inflated with
            // a null root has no params until addView gives it RelativeLayout defaults.
            mainLayout.addView(imageView);
            floatingViews.add(imageView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // The top margin is negative and scaled by density: at density 2.0 it is -300 px,
            // which starts the image above the top edge. The other margins are raw pixels.
            params.setMargins(100, (int) (-150 * density), 200, 200);
            // 30 dp converted to pixels; at density 3.0 this gives a 90 px square.
            int size = (int) (30 * density);
            params.height = size;
            params.width = size;
            imageView.setPivotX(imageView.getWidth() / 2);
            imageView.setPivotY(imageView.getHeight() / 2);
            // A random start delay from 0 to 5999 ms, so images launched by successive messages do
            // not move in step.
            long delay = new Random().nextInt(6000);
            // Drives a fraction from 0 to 1 over 10 seconds, speeding up as it goes;
            // RandomFlyAnimator receives each update along with the image view.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            valueAnimator.setDuration(10000L);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.setStartDelay(delay);
            valueAnimator.addUpdateListener(new RandomFlyAnimator(SongPlayActivity.this, imageView));
            valueAnimator.start();
        }
    };

    public ImageButton setRingtoneButton;
    public AudioManager audioManager;
    public PowerManager powerManager;
    /**
     * Held only between an onPause with the screen off and the next onResume, which releases both
     * and sets them back to null.
     */
    public KeyguardManager.KeyguardLock keyguardLock;
    public PowerManager.WakeLock wakeLock;
    /**
     * Owns the background thread that triggers the animations; onDestroy cancels it.
     */
    public Timer timer;
    public int touchedPosition;
    public View touchedView;
    public int selectedOption;
    public MediaPlayer mediaPlayer;
    public InterstitialAdManager adManager;
    public String currentSongTitle;
    public TextView songTitleView;
    public SeekBar progressBar;
    public TextView currentDurationView;
    public TextView totalDurationView;
    public ImageButton playButton;
    public ImageButton repeatButton;
    public RelativeLayout mainLayout;
    /**
     * Pixel scale read in onCreate; animationHandler multiplies its dp values by it.
     */
    public float density;
    public ImageButton prevButton;
    public ImageButton nextButton;
    /**
     * Main-thread handler that runs progressUpdater; its callbacks are removed before a seek and
     * on back.
     */
    public final Handler handler = new Handler();
    public final int[] leafImages = {R.drawable.leaf1, R.drawable.leaf2, R.drawable.leaf3, R.drawable.leaf4, R.drawable.leaf5, R.drawable.flower};
    public final ArrayList<View> floatingViews = new ArrayList<>();
    public final Rect displayRect = new Rect();
    public int nextClickCount = 0;
    /**
     * Set only when a focus loss paused a playing player, so a later focus gain restarts playback
     * only in that case.
     */
    public boolean pausedByFocus = false;
    public SongRecords songList = new SongRecords();
    /**
     * Asset name that loadSong plays and that setRingtone and onActivityResult copy; selectSong
     * replaces it with the chosen song's file.
     */
    public String currentFileName = "Basuri Ringtone.mp3";
    public int previousClickCount = 0;
    /**
     * Set by onBackPressed so that the following onPause neither pauses the released player nor
     * asks for a resume.
     */
    public boolean stopped = false;
    /**
     * Index into songItems of the current song; onCompletion advances it after the next song is
     * loaded.
     */
    public int currentIndex = 0;
    /**
     * onActivityResult treats a result with this code, 0, as a contact pick.
     */
    public int pickContactRequestCode = 0;
    /**
     * When true, onCompletion replays the same song instead of moving on.
     */
    public boolean repeatEnabled = false;
    /**
     * Set by onPause when it paused playing audio with the screen on; onResume restarts the player
     * while this is true and paused is false.
     */
    public boolean resumeNeeded = false;
    /**
     * Each map holds one title under the key songTitle; onCreate points this field at the same
     * list object as songList.entries.
     */
    public ArrayList<HashMap<String, String>> songItems = new ArrayList<>();
    /**
     * Shows duration and position as text through adManager.formatDuration, then sets the bar to
     * whole seconds played as a percent. Example: position 45300 ms and duration 180900 ms give 45
     * and 180 seconds, so 25. It reposts itself every 100 ms until removeCallbacks stops it.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long durationMs = 0L;
            long positionMs = 0L;
            // With no player both values stay 0; then 0.0 / 0.0 is NaN, and NaN converted by
            // intValue is 0, so the bar shows 0.
            if (mediaPlayer != null) {
                durationMs = mediaPlayer.getDuration();
                positionMs = mediaPlayer.getCurrentPosition();
            }

            String formattedTotal = adManager.formatDuration(durationMs);
            totalDurationView.setText(StringHelper.builderOf("").append(formattedTotal).toString());

            String formattedCurrent = adManager.formatDuration(positionMs);
            currentDurationView.setText(StringHelper.builderOf("").append(formattedCurrent).toString());

            // Both values are cut to whole seconds before dividing, so the percent changes only
            // when a full second passes.
            double currentSeconds = (int) (positionMs / 1000L);
            double totalSeconds = (int) (durationMs / 1000L);
            int progressPercent = Double.valueOf((currentSeconds / totalSeconds) * 100.0).intValue();

            progressBar.setProgress(progressPercent);
            handler.postDelayed(this, 100L);
        }
    };
    public boolean paused = false;

    /**
     * Offers three actions in a single-choice dialog with the first one preselected; what each
     * choice and button does is up to the listener classes, which each receive this activity.
     */
    public static void showRingtoneOptionsDialog(SongPlayActivity activity) {
        final CharSequence[] options = {"Set as a Ringtone", "Set as an Alarm", "Assign to a Contact"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle("Select option");
        dialogBuilder.setSingleChoiceItems(options, 0, new ChoiceClickListener(activity));
        dialogBuilder.setPositiveButton("Proceed", new ProceedListener(activity));
        dialogBuilder.setNegativeButton("Cancel", new DismissDialogListener(activity));
        dialogBuilder.create().show();
    }

    /**
     * ringtoneType is passed straight to RingtoneManager. Any type other than TYPE_RINGTONE gets the
     * alarm wording in the toast.
     */
    public static void setRingtone(SongPlayActivity activity, int ringtoneType) {
        // The result is used only on Android 6.0 and later; older versions grant these permissions
        // at install time, so the check is skipped there.
        boolean hasPermissions = activity.requestPermissionsSafely(
                new String[]{
                        "android.permission.WRITE_SETTINGS",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_CONTACTS",
                        "android.permission.WRITE_CONTACTS"
                },
                R.string.runtime_permissions_txt,
                20
        );

        if (SDK_INT < Build.VERSION_CODES.M || hasPermissions) {
            // The copy goes to a fixed folder under external storage; mkdirs creates any missing
            // parents and does nothing if the folder already exists.
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/ringtone";
            File folder = new File(folderPath);
            folder.mkdirs();

            String fileName = activity.currentFileName;
            // split takes a regex, so the dot matches any character; with limit 2 the first piece
            // is the text before the first match. For example, Basuri Ringtone.mp3 gives Basuri
            // Ringtone.
            String ringtoneName = fileName.split(".mp3", 2)[0];

            // The copy keeps the asset's name, so each call overwrites the earlier copy of the
            // same song.
            File ringtoneFile = new File(folder, fileName);
            ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();

            AssetFileDescriptor assetFileDescriptor = null;
            try {
                assetFileDescriptor = activity.getAssets().openFd(fileName);
            } catch (Exception e) {
            }

            try (FileInputStream assetStream = assetFileDescriptor.createInputStream();
                 FileOutputStream fileStream = new FileOutputStream(ringtoneFile)) {
                // Copies in 1024-byte blocks; the last read may fill only part of the buffer, so
                // write uses bytesRead.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = assetStream.read(buffer)) != -1) {
                    fileStream.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                Toast.makeText(activity.getApplicationContext(), "Not able to set ringtone. Please enable permission", Toast.LENGTH_LONG).show();
                return;
            }

            ContentValues values = new ContentValues();
            // The raw keys are MediaStore's column names for path, title, MIME type, size, artist
            // and the ringtone, notification, alarm and music flags.
            values.put("_data", ringtoneFile.getAbsolutePath());
            values.put("title", ringtoneName);
            values.put("mime_type", "audio/mp3");
            values.put("_size", ringtoneFile.length());
            values.put("artist", activity.getString(R.string.app_name));
            values.put("is_ringtone", true);
            values.put("is_notification", true);
            values.put("is_alarm", true);
            values.put("is_music", false);

            try {
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                // Removes any earlier row for the same path before the insert, so repeated calls
                // leave a single row for the file.
                activity.getApplication().getContentResolver().delete(
                        uri,
                        "_data=?",
                        new String[]{ringtoneFile.getAbsolutePath()}
                );

                Uri insertedUri = contentResolver.insert(uri, values);
                RingtoneManager ringtoneManager = new RingtoneManager(activity.getApplicationContext());
                // getValidRingtoneUri is non-null when at least one ringtone is available; only
                // then is this local manager told to stop a previous ringtone, and it is not used
                // after this.
                if (RingtoneManager.getValidRingtoneUri(activity.getApplicationContext()) != null) {
                    ringtoneManager.setStopPreviousRingtone(true);
                }

                // The type chooses which system default is replaced; the toast below uses the same
                // test to pick its wording.
                RingtoneManager.setActualDefaultRingtoneUri(
                        activity.getApplicationContext(),
                        ringtoneType,
                        insertedUri
                );

                if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
                    Toast.makeText(activity.getApplicationContext(), "Ringtone set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Alarm Ringtone set successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while registering or applying the ringtone lands here, including the
                // SecurityException raised when system settings cannot be written.
                e.printStackTrace();
                // The message stays until the ENABLE action or a dismiss.
                Snackbar snackbar = Snackbar.make(
                        activity.findViewById(android.R.id.content),
                        R.string.runtime_permissions_txt,
                        Snackbar.LENGTH_INDEFINITE
                );
                snackbar.setAction("ENABLE", new SnackbarActionListener(activity));
                snackbar.show();
            }

        } else {
            // Reached only on Android 6.0 or later, when the permission check returned false.
            Toast.makeText(activity.getApplicationContext(), "Not able to set ringtone. Please enable permission", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pickContactRequestCode marks the contact-pick result. Only a completed pick with data is
        // handled.
        if (requestCode == pickContactRequestCode && resultCode == RESULT_OK) {
            // The same five permissions are checked again before the contact is read, and once
            // more for each phone number below.
            boolean permissionsGranted = requestPermissionsSafely(new String[]{
                    "android.permission.WRITE_SETTINGS",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.READ_CONTACTS",
                    "android.permission.WRITE_CONTACTS"
            }, R.string.runtime_permissions_txt, 20);

            if (SDK_INT < Build.VERSION_CODES.M || permissionsGranted) {
                // managedQuery leaves the cursor's lifecycle to the activity, so it is not closed
                // here; only the first row, the picked contact, is read.
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    // Fetches every phone row of the picked contact; column data1 in each row
                    // holds the number.
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            new String[]{contactId},
                            null
                    );

                    // Each number repeats the whole copy, register and assign sequence, so a
                    // contact with two numbers goes through it twice.
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
                        boolean contactsGranted = requestPermissionsSafely(new String[]{
                                "android.permission.WRITE_SETTINGS",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.READ_CONTACTS",
                                "android.permission.WRITE_CONTACTS"
                        }, R.string.runtime_permissions_txt, 20);

                        if (SDK_INT < Build.VERSION_CODES.M || contactsGranted) {
                            ContentValues values = new ContentValues();
                            ContentResolver resolver = getContentResolver();

                            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/ringtone";
                            new File(folderPath).mkdirs();

                            // Uses the same folder and file name as setRingtone, overwriting any
                            // earlier copy.
                            File ringtoneFile = new File(folderPath, currentFileName);
                            AssetFileDescriptor afd = null;
                            try {
                                afd = getAssets().openFd(currentFileName);
                            } catch (Exception e) {
                            }

                            if (afd != null) {
                                try (FileInputStream fis = afd.createInputStream();
                                     FileOutputStream fos = new FileOutputStream(ringtoneFile)) {
                                    byte[] buffer = new byte[1024];
                                    int len;
                                    while ((len = fis.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                    }
                                } catch (IOException e) {
                                    // A partly written copy is removed so that the exists() check
                                    // below does not register it.
                                    ringtoneFile.delete();
                                }
                            }

                            // If the asset could not be opened and no earlier copy exists, nothing
                            // is registered and no message is shown.
                            if (ringtoneFile.exists()) {
                                Uri audioUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                                getContentResolver().delete(
                                        audioUri,
                                        "_data=?",
                                        new String[]{ringtoneFile.getAbsolutePath()}
                                );

                                // PhoneLookup matches the number back to a contact and returns its
                                // _id and lookup key, from which a lookup URI is built for the
                                // update.
                                Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phoneNumber);
                                String[] projection = new String[]{"_id", "lookup"};
                                Cursor contactCursor = getContentResolver().query(contactUri, projection, null, null, null);

                                if (contactCursor != null && contactCursor.moveToFirst()) {
                                    Uri lookupUri = ContactsContract.Contacts.getLookupUri(
                                            contactCursor.getLong(0),
                                            contactCursor.getString(1)
                                    );

                                    // The title here is the full file name with its extension,
                                    // whereas setRingtone strips .mp3.
                                    values.put("_data", ringtoneFile.getAbsolutePath());
                                    values.put("title", currentFileName);
                                    values.put("mime_type", "audio/mp3");
                                    values.put("is_ringtone", true);

                                    Uri audioContentUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                                    Uri insertedUri = resolver.insert(audioContentUri, values);

                                    // custom_ringtone is the contact column for a per-contact
                                    // ringtone; it receives the new media row's URI as a string.
                                    if (insertedUri != null) {
                                        String uriString = insertedUri.toString();
                                        values.put("custom_ringtone", uriString);
                                        Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, uriString);
                                        // The update goes through the lookup URI, so it targets
                                        // only this contact.
                                        resolver.update(lookupUri, values, null, null);
                                        Toast.makeText(this, "Contact ringtone set successfully.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                if (contactCursor != null) {
                                    contactCursor.close();
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Not able to set ringtone. Please enable permission", Toast.LENGTH_LONG).show();
                        }
                    }
                    phones.close();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // stopped is set so that the onPause that follows leaves the player alone. The updater is
        // removed before the player is released and set to null.
        getOnBackPressedDispatcher().onBackPressed();
        stopped = true;
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        adManager.loadInterstitial("video");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);

        k.i.w0(getApplicationContext(), getString(R.string.app_ad_unit_id));
        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        // Measures the display once: displayRect gets its size, and density gets the pixel scale
        // that animationHandler reads.
        Display display = getWindowManager().getDefaultDisplay();
        display.getRectSize(displayRect);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;

        // mainLayout and density are set before this point. The first message is sent at once, but
        // it is handled on the main thread only after onCreate returns.
        timer = new Timer();
        // Starts at once and repeats every 5000 ms until onDestroy cancels the Timer. The task only
        // posts a message, so the view work runs on animationHandler.
        timer.schedule(new ScheduleMessageTask(), 0L, 5000L);

        songTitleView = (TextView) findViewById(R.id.songTitle);

        adManager = new InterstitialAdManager(getApplicationContext());

        progressBar = (SeekBar) findViewById(R.id.songProgressBar);
        currentDurationView = (TextView) findViewById(R.id.songCurrentDurationLabel);
        totalDurationView = (TextView) findViewById(R.id.songTotalDurationLabel);

        playButton = (ImageButton) findViewById(R.id.btnPlay);
        prevButton = (ImageButton) findViewById(R.id.btnPrev);
        nextButton = (ImageButton) findViewById(R.id.btnNext);
        repeatButton = (ImageButton) findViewById(R.id.btnRepeat);
        setRingtoneButton = (ImageButton) findViewById(R.id.btnSetRingtone);

        powerManager = (PowerManager) getSystemService("power");

        String[] assetFiles = null;
        try {
            // Lists the root of the assets folder. Folder names are returned too, but they fail
            // the .mp3 test below.
            assetFiles = getResources().getAssets().list("");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Titles go into songList.entries, and songItems is then pointed at that same list, so
        // both fields see one list.
        ArrayList<HashMap<String, String>> songsList = songList.entries;

        int fileCount = assetFiles.length;
        for (int i = 0; i < fileCount; i++) {
            String file = assetFiles[i];
            HashMap<String, String> songMap = new HashMap<>();
            // The test is case-sensitive, so a file ending in .MP3 is not listed.
            if (file.endsWith(".mp3")) {
                // Drops the four-character .mp3 suffix; for example, Valo babu.mp3 becomes Valo
                // babu. selectSong adds the suffix back to rebuild the file name.
                songMap.put("songTitle", file.substring(0, file.length() - 4));
                songsList.add(songMap);
            }
        }

        System.out.println(StringHelper.builderOf("song name ").append(Arrays.toString(songsList.toArray())).toString());

        songItems = songsList;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        AdView adView = (AdView) findViewById(R.id.adView);

        c.d.b.a.a.e_2.a_2 adRequestBuilder = new c.d.b.a.a.e_2.a_2();
        c.d.b.a.a.e_2 adRequest = new c.d.b.a.a.e_2(adRequestBuilder);
        adView.a(adRequest);

        // Created once here; loadSong reuses it through reset, and onBackPressed and onDestroy
        // release it.
        mediaPlayer = new MediaPlayer();

        audioManager = (AudioManager) getSystemService("audio");
        // Focus changes arrive in onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        ArrayList<SongItem> items = new ArrayList<>();
        // getSongTitles builds a new array on each call. The adapter gets one SongItem per listed
        // .mp3 asset, in list order.
        for (int i = 0; i < getSongTitles().length; i++) {
            SongItem item = new SongItem();
            item.title = getSongTitles()[i];
            items.add(item);
        }

        SongAdapter adapter = new SongAdapter(items);
        recyclerView.setAdapter(adapter);

        SongTouchListener touchListener = new SongTouchListener(SongPlayActivity.this);
        recyclerView.addOnItemTouchListener(touchListener);

        playButton.setOnClickListener(new PlayPauseListener(SongPlayActivity.this));
        prevButton.setOnClickListener(new PreviousSongListener(SongPlayActivity.this));
        nextButton.setOnClickListener(new NextSongListener(SongPlayActivity.this));
        setRingtoneButton.setOnClickListener(new RingtoneOptionsListener(SongPlayActivity.this));
        repeatButton.setOnClickListener(new RepeatToggleListener(SongPlayActivity.this));

        progressBar.setOnSeekBarChangeListener(SongPlayActivity.this);

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(SongPlayActivity.this);
        }

        // The result is ignored here; setRingtone and onActivityResult check again before they
        // write anything.
        requestPermissionsSafely(new String[]{
                "android.permission.WRITE_SETTINGS",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS"
        }, R.string.runtime_permissions_txt, 20);

        // WRITE_SETTINGS is not granted through the runtime dialog. On 6.0 and later the user is
        // sent to the system screen for this package, which the package: URI selects.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = Settings.System.canWrite(getApplicationContext());
            if (!canWrite) {
                Toast.makeText(getApplicationContext(), "Please Enable and press back", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                String packageName = getApplication().getPackageName();
                intent.setData(Uri.parse(StringHelper.builderOf("package:").append(packageName).toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every case returns true, including default, so no menu item is passed on to the
        // superclass.
        switch (menuItem.getItemId()) {
            case R.id.item_contact:
                Intent intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
                adManager.loadInterstitial("text");
                return true;
            case R.id.item_feedback: {
                // If the package lookup fails, the subject keeps this pattern text unfilled.
                String versionInfo = "%s (%s)";
                try {
                    versionInfo = String.format("%s (%s)",
                            adManager.context.getPackageManager().getPackageInfo(adManager.context.getPackageName(), 0).versionName,
                            "Android " + Build.VERSION.RELEASE);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // SENDTO with a mailto: URI limits the choice to email apps. setData after setType
                // clears the type, so only the URI is used.
                Intent feedbackIntent = new Intent("android.intent.action.SENDTO");
                feedbackIntent.setType("text/plain");
                feedbackIntent.setData(Uri.parse("mailto:"));
                feedbackIntent.putExtra("android.intent.extra.EMAIL", new String[]{adManager.context.getString(R.string.email_id)});
                feedbackIntent.putExtra("android.intent.extra.SUBJECT", adManager.context.getResources().getString(R.string.app_name) + " Feedback: " + versionInfo);
                feedbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adManager.context.startActivity(feedbackIntent);
                return true;
            }
            case R.id.item_more:
                Intent moreIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(moreIntent);
                return true;
            case R.id.item_rate: {
                String packageName = adManager.context.getPackageName();
                try {
                    // Tries the store app's market: scheme first; if no activity can handle it,
                    // the same page opens as a web URL.
                    Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                    rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adManager.context.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    adManager.context.startActivity(webIntent);
                }
                return true;
            }
            case R.id.item_share:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                Uri appMarketUri = Uri.parse(StringHelper.builderOf("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                String shareMessage = StringHelper.builderOf("Bengali Serial songs - Android app on Google Play \n").append(appMarketUri.toString()).toString();
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Subject here");
                shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
                return true;
            case R.id.item_update:
                c.c.a.a.b_2 updateChecker = new c.c.a.a.b_2(this);
                updateChecker.d = c.c.a.a.n.d_2.GOOGLE_PLAY;
                updateChecker.c_4 = c.c.a.a.n.b_2.DIALOG;
                updateChecker.k = "";
                updateChecker.t = Boolean.FALSE;
                updateChecker.g = Boolean.TRUE;
                updateChecker.n = new c.c.a.a.k(updateChecker.a, Boolean.FALSE, updateChecker.d, null, new c.c.a.a.a_2(updateChecker));
                updateChecker.n.execute();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The updater is stopped during the seek so it cannot overwrite the bar with the old
        // position.
        handler.removeCallbacks(progressUpdater);
        int currentPosition = 0;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int duration = mediaPlayer.getDuration();
            int progress = seekBar.getProgress();
            // Integer division drops the milliseconds before the cast to double. Example: duration
            // 200500 ms and progress 50 give 200 s, then 100 s, then a seek to 100000 ms.
            double safeDuration = duration / 1000;
            double percent = progress;
            currentPosition = (int) ((percent / 100.0d) * safeDuration) * 1000;
        }
        // A player that is not playing skips the mapping above, so currentPosition stays 0.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(currentPosition);
        }
        // Restarts the 100 ms updates removed at the top of this method and in
        // onStartTrackingTouch.
        handler.postDelayed(progressUpdater, 100L);
    }

    /**
     * Resets the shared player and plays currentFileName. position chooses only the title shown,
     * so callers set currentFileName with selectSong first, as onCompletion does.
     */
    public final void loadSong(int position) {
        try {
            // After onBackPressed or onDestroy the player is null, and nothing is loaded.
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.reset();
            currentSongTitle = songItems.get(position).get("songTitle");
            // Titles over 25 characters are cut to 25 plus an ellipsis, so a 30-character title
            // shows as 28 characters.
            if (currentSongTitle.length() > 25) {
                String shortTitle = currentSongTitle.substring(0, 25) + "...";
                songTitleView.setText(shortTitle);
            } else {
                songTitleView.setText(currentSongTitle);
            }

            try {
                AssetFileDescriptor fileDescriptor = getAssets().openFd(currentFileName);
                // The asset is a slice of the package file, so its offset and length are passed;
                // the descriptor is closed right after setDataSource.
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
            } catch (Exception e) {
                // ignore
            }

            // prepare is synchronous and blocks the main thread until the file is ready; start
            // then plays from the beginning.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playButton.setImageResource(R.mipmap.pause);
            progressBar.setProgress(0);
            // A maximum of 100 matches the percent that progressUpdater writes.
            progressBar.setMax(100);
            handler.postDelayed(progressUpdater, 100L);
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Loss codes are negative (-1 loss, -2 transient, -3 transient with ducking) and gain is
        // positive, so any kind of loss pauses audio that is playing.
        if (focusChange <= 0) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                pausedByFocus = true;
                mediaPlayer.pause();
                playButton.setImageResource(R.mipmap.play);
            }
        } else if (mediaPlayer != null && pausedByFocus) {
            mediaPlayer.start();
            pausedByFocus = false;
            playButton.setImageResource(R.mipmap.pause);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playButton.setImageResource(R.mipmap.play);
        // A file named Valo babu.mp3, compared ignoring case, marks the end of the list; playback
        // stops there unless repeat is on.
        boolean isLastSong = currentFileName.equalsIgnoreCase("Valo babu.mp3");
        if (repeatEnabled) {
            // currentFileName is unchanged, so loadSong replays the same file.
            loadSong(currentIndex);
        } else if (!isLastSong) {
            // selectSong must run before loadSong so the new file is played, and the index grows
            // only after both have used currentIndex + 1. Example: at index 2, song 3 is selected
            // and loaded, then currentIndex becomes 3.
            selectSong(currentIndex + 1);
            loadSong(currentIndex + 1);
            currentIndex++;
        } else {
            // At the end of the list an interstitial is requested and nothing more plays.
            adManager.loadInterstitial("text");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops further animation messages.
        timer.cancel();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isScreenOn separates a user leaving the screen from the screen turning off: only the
        // first case pauses playback, and the second leaves the audio playing.
        boolean screenOn = powerManager.isScreenOn();
        // The stopped test skips the path after onBackPressed, where the player has already been
        // released.
        if (!stopped && screenOn && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            resumeNeeded = true;
            playButton.setImageResource(R.mipmap.play);
        }

        // Only the screen-off case takes the keyguard and wake lock, using fixed tags. onResume
        // gives both back.
        if (!screenOn) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
            keyguardLock = keyguardManager.newKeyguardLock("MyKeyguardLock");
            keyguardLock.disableKeyguard();

            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
            // acquire without a timeout holds the lock until onResume releases it.
            wakeLock.acquire();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // keyguardLock and wakeLock are set together in onPause, so a non-null keyguardLock means
        // both are held.
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            wakeLock.release();
            keyguardLock = null;
            wakeLock = null;
        }
        // Restarts only audio that onPause paused while the screen was on.
        if (resumeNeeded && mediaPlayer != null && !paused) {
            mediaPlayer.start();
            playButton.setImageResource(R.mipmap.pause);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops bar updates while the user drags, so the thumb follows the finger and is not reset
        // by the position timer.
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Returns the titles in songItems order, in a new array on each call.
     */
    public final String[] getSongTitles() {
        String[] titles = new String[songItems.size()];
        for (int i = 0; i < songItems.size(); i++) {
            titles[i] = songItems.get(i).get("songTitle");
        }
        return titles;
    }

    /**
     * Turns an index into the asset file name by adding .mp3 back, the reverse of the trim in
     * onCreate: Valo babu becomes Valo babu.mp3. An index outside songItems throws from get.
     */
    public void selectSong(int index) {
        String songName = songItems.get(index).get("songTitle");
        currentFileName = songName + ".mp3";
    }

    /**
     * The Timer-thread side of the animation loop; it sends message code 1, which handleMessage
     * does not check.
     */
    public class ScheduleMessageTask extends TimerTask {
        public ScheduleMessageTask() {
        }

        @Override
        public void run() {
            animationHandler.sendEmptyMessage(1);
        }
    }
}
