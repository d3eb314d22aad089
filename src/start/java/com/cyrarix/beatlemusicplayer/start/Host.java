/*
 * The Android host's part for the app run under Robolectric: what the device and the system do,
 * and nothing the app should do itself. Stand-ins for the device's parts:
 *  - the music library: the WAV files of a folder (by default a few short tones this class makes),
 *    copied into the external storage's Music folder and entered into the media store (the
 *    MediaStoreProvider stand-in) with their title, artist, album and duration read from the
 *    files; the player's decoder stand-in (ShadowMediaPlayer) learns each duration, the metadata
 *    reader (ShadowMediaMetadataRetriever) each genre, type and duration;
 *  - the gallery: a few pictures in the media store;
 *  - the accelerometer, in the sensor service (ShadowSensorManager);
 *  - the sound effects: see DeviceEffects (listed as shadows in robolectric.properties);
 *  - the Wi-Fi Direct radio: see ShadowWifiP2pRadio (installed with @Config(shadows = ...));
 *  - the system: the permission dialog's answer, and starting the activity and the services an
 *    app asked for.
 */
package com.cyrarix.beatlemusicplayer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi.DeviceDetailFragment;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.activity.PlaylistActivity;
import com.cyrarix.beatlemusicplayer.activity.SplashScreenActivity;
import com.cyrarix.beatlemusicplayer.fragment.DashboardSongsViewpagerFragment;
import com.squareup.picasso.Picasso;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class Host {

    /** One song of the device's library, as the media store holds it. */
    public static class Song {
        public String title, artist, album, genre, path;
        public long durationMs;
    }

    private static final String[][] DEFAULT_SONGS = {
            // title, artist, album, genre, seconds, tone (Hz)
            {"Morning Light", "The Lanterns", "First Tides", "Pop", "3", "440"},
            {"River Song", "The Lanterns", "First Tides", "Folk", "4", "523"},
            {"Night Drive", "Kestrel", "City Lines", "Rock", "5", "330"},
    };

    /**
     * Fills the device's music library from the WAV files of musicDir, or with a few short tones
     * when musicDir is null, and puts a few pictures in the gallery. Returns the songs.
     */
    public static List<Song> installDevice(File musicDir) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        List<File> files = new ArrayList<>();
        if (musicDir == null) {
            File made = new File(context.getCacheDir(), "tones");
            made.mkdirs();
            for (String[] s : DEFAULT_SONGS) {
                File file = new File(made, s[0].replace(' ', '_') + ".wav");
                Files.write(file.toPath(), tone(s[0], s[1], s[2], s[3], Integer.parseInt(s[4]), Integer.parseInt(s[5])));
                files.add(file);
            }
        } else {
            File[] listed = musicDir.listFiles();
            if (listed == null) {
                throw new IOException("No such folder: " + musicDir);
            }
            for (File file : listed) {
                if (file.getName().toLowerCase().endsWith(".wav")) {
                    files.add(file);
                } else {
                    System.out.println("[host] not a WAV file, left out of the library: " + file);
                }
            }
        }
        List<Song> songs = new ArrayList<>();
        long albumId = 1;
        List<String> albums = new ArrayList<>();
        for (File file : files) {
            Song song = readWav(file);
            if (!albums.contains(song.album)) {
                albums.add(song.album);
            }
            albumId = albums.indexOf(song.album) + 1;
            song.path = addAudio(context.getContentResolver(), file, song, albumId);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path),
                    new ShadowMediaPlayer.MediaInfo((int) song.durationMs, 0));
            ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_GENRE, song.genre);
            ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/x-wav");
            ShadowMediaMetadataRetriever.addMetadata(song.path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(song.durationMs));
            songs.add(song);
        }
        addPicture(context.getContentResolver(), "sunset.png", 0xFFE07030);
        addPicture(context.getContentResolver(), "forest.png", 0xFF2E7D32);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return songs;
    }

    /** The player's decoder stand-in takes each song to last durationMs, so a test can let minutes pass in one song. */
    public static void setDurations(List<Song> songs, int durationMs) {
        for (Song song : songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        }
    }

    private static String addAudio(ContentResolver resolver, File file, Song song, long albumId) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Audio.Media.TITLE, song.title);
        values.put(MediaStore.Audio.Media.ARTIST, song.artist);
        values.put(MediaStore.Audio.Media.ALBUM, song.album);
        values.put(MediaStore.Audio.Media.ALBUM_ID, albumId);
        values.put(MediaStore.Audio.Media.DURATION, song.durationMs);
        values.put(MediaStore.Audio.Media.SIZE, file.length());
        values.put(MediaStore.Audio.Media.TRACK, 1);
        values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
        values.put(MediaStore.Audio.Media.DATA, store(file, "Music", file.getName()));
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        return values.getAsString(MediaStore.Audio.Media.DATA);
    }

    private static void addPicture(ContentResolver resolver, String name, int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = File.createTempFile("picture", ".png");
        Files.write(file.toPath(), png.toByteArray());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATA, store(file, "Pictures", name));
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Copies a file into a folder of the external storage, as a download or a sync would. */
    private static String store(File file, String folder, String name) throws IOException {
        File stored = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        stored.getParentFile().mkdirs();
        Files.copy(file.toPath(), stored.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return stored.getPath();
    }

    /** A mono 16-bit WAV tone with its tags in a LIST/INFO chunk. */
    static byte[] tone(String title, String artist, String album, String genre, int seconds, int hz) {
        int rate = 8000;
        ByteBuffer pcm = ByteBuffer.allocate(rate * seconds * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < rate * seconds; i++) {
            pcm.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.writeBytes("INFO".getBytes(StandardCharsets.US_ASCII));
        String[][] tags = {{"INAM", title}, {"IART", artist}, {"IPRD", album}, {"IGNR", genre}};
        for (String[] tag : tags) {
            byte[] text = (tag[1] + "\0").getBytes(StandardCharsets.UTF_8);
            info.writeBytes(chunk(tag[0], text.length % 2 == 0 ? text : (tag[1] + "\0\0").getBytes(StandardCharsets.UTF_8)));
        }
        ByteBuffer fmt = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        fmt.putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes("WAVE".getBytes(StandardCharsets.US_ASCII));
        body.writeBytes(chunk("fmt ", fmt.array()));
        body.writeBytes(chunk("LIST", info.toByteArray()));
        body.writeBytes(chunk("data", pcm.array()));
        return chunk("RIFF", body.toByteArray());
    }

    private static byte[] chunk(String id, byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(id.getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return buffer.array();
    }

    /** Title, artist, album and genre from a WAV file's LIST/INFO tags, its duration from its format. */
    static Song readWav(File file) throws IOException {
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        Song song = new Song();
        String name = file.getName();
        song.title = name.substring(0, name.lastIndexOf('.'));
        song.artist = "<unknown>";
        song.album = "<unknown>";
        song.genre = "";
        int byteRate = 0;
        long dataBytes = 0;
        wav.position(12);
        while (wav.remaining() >= 8) {
            String id = ascii(wav, 4);
            int size = wav.getInt();
            int next = wav.position() + size + (size % 2);
            if (id.equals("fmt ")) {
                byteRate = wav.getInt(wav.position() + 8);
            } else if (id.equals("data")) {
                dataBytes = size;
            } else if (id.equals("LIST") && ascii(wav, 4).equals("INFO")) {
                int end = wav.position() - 4 + size;
                while (wav.position() + 8 <= end) {
                    String tag = ascii(wav, 4);
                    int length = wav.getInt();
                    byte[] text = new byte[length];
                    wav.get(text);
                    wav.position(wav.position() + (length % 2));
                    String value = new String(text, StandardCharsets.UTF_8).replace("\0", "").trim();
                    switch (tag) {
                        case "INAM": song.title = value; break;
                        case "IART": song.artist = value; break;
                        case "IPRD": song.album = value; break;
                        case "IGNR": song.genre = value; break;
                        default: break;
                    }
                }
            }
            wav.position(Math.min(next, wav.limit()));
        }
        if (byteRate == 0) {
            throw new IOException("Not a PCM WAV file: " + file);
        }
        song.durationMs = dataBytes * 1000 / byteRate;
        return song;
    }

    private static String ascii(ByteBuffer buffer, int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** Starts the app's launcher activity as the launcher does. */
    public static ActivityController<SplashScreenActivity> launch() {
        // A new process: the bindings' click debouncer (static, re-enabled by a post that a test's
        // end may leave unrun) starts enabled.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Nor does it hold the send screen's progress dialog yet (DeviceDetailFragment keeps it in
        // a static once made, with the screen of its day).
        ReflectionHelpers.setStaticField(DeviceDetailFragment.class, "mProgressDialog", null);
        // Nor a picture loader yet (Picasso's singleton keeps the first one made, with the loads an
        // earlier test's end cut short, on which its later loads then wait for ever).
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        services.clear();
        controllers.clear();
        controllers.put(controller.get(), controller);
        idle();
        return controller;
    }

    /**
     * The system's permission dialog answered: every permission the activity asked for, granted or
     * not, delivered as the system delivers it (the activity's request is then over).
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        answerPermissions(activity, grant ? shadowOf(activity).getLastRequestedPermission().requestedPermissions : new String[0]);
    }

    /** The same dialog answered with only the permissions `granted` granted and the rest refused. */
    public static void answerPermissions(Activity activity, String... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Arrays.asList(granted).contains(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        idle();
    }

    /**
     * Starts the activity that `from` asked the system for, as the system would, and returns it
     * resumed with its first work done.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + expected.getSimpleName() + ", got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The activities launch() and follow() started, with what drives their lifecycle, for back(). */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /**
     * `top` has closed (finished) and the user is back on `below`, the screen under it: `below` is
     * hidden and shown again as the system does (onPause, onStop, onRestart, onStart, onResume),
     * then `top` is destroyed.
     */
    public static void back(Activity top, Activity below) {
        if (!top.isFinishing()) {
            throw new AssertionError(top.getClass().getSimpleName() + " has not closed");
        }
        controllers.get(top).pause();
        controllers.get(below).pause().stop().restart().resume();
        controllers.remove(top).stop().destroy();
        idle();
    }

    /** `top`, the task's last screen, has closed (finished): the user is back on the launcher, and `top` is destroyed. */
    public static void close(Activity top) {
        if (!top.isFinishing()) {
            throw new AssertionError(top.getClass().getSimpleName() + " has not closed");
        }
        controllers.remove(top).pause().stop().destroy();
        idle();
    }

    /**
     * The file of the device's ringtone, once it is checked that the app said it was set and that
     * the ringtone is a library song's own media store row, marked as a ringtone and still music.
     */
    public static String ringtoneSong(Context context) {
        Assert.assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        try (Cursor row = context.getContentResolver().query(ringtone, null, null, null, null)) {
            Assert.assertTrue(row.moveToFirst());
            Assert.assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
            Assert.assertEquals(1, row.getInt(row.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)));
            return row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA));
        }
    }

    /** A first start up to the dashboard: the launcher activity, every permission granted, Next. */
    public static DashboardActivity openDashboard() {
        SplashScreenActivity splash = launch().get();
        answerPermissions(splash, true);
        splash.findViewById(R.id.next_tv).performClick();
        return follow(splash, DashboardActivity.class);
    }

    /** Swipes the dashboard to tab i and returns that page's view. */
    public static View page(DashboardActivity dashboard, int i, Class<? extends Fragment> type) {
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(i);
        idle();
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Taps the song at `row` of the dashboard's songs tab and returns the player it opens. */
    public static PlaylistActivity playSong(DashboardActivity dashboard, int row) {
        RecyclerView songs = page(dashboard, 2, DashboardSongsViewpagerFragment.class).findViewById(R.id.songs_rv);
        layout(songs);
        songs.getChildAt(row).findViewById(R.id.songs_ll).performClick();
        return follow(dashboard, PlaylistActivity.class);
    }

    /** Opens the dashboard's navigation menu (its word "More") and taps its row. */
    public static void tapNavigation(DashboardActivity dashboard, int row) {
        tapWord(dashboard.findViewById(R.id.viewpager), "More");
        tapRow((ListView) dashboard.findViewById(R.id.navigation_lv), row, R.id.navigation_list_item_ll);
    }

    /** Measures and lays out a view on a tall screen, so that a list makes its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** The services started so far, by class name: the system keeps one of each while it runs. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Starts every service the app asked the system for, as the system would: the first request
     * makes and creates the service, each request is handed to its onStartCommand. An
     * IntentService does the work on its own worker thread: this returns when the work is done,
     * the main thread running meanwhile as on a device, and ends the service, which stopped itself.
     */
    public static void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, 1);
            if (service.get() instanceof IntentService) {
                Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
                CountDownLatch done = new CountDownLatch(1);
                new Handler(worker).post(done::countDown);
                while (done.getCount() > 0 && worker.getThread().isAlive()) {
                    idle();
                }
                services.remove(name).destroy();
            }
        }
        idle();
    }

    /** Stops every service the app asked the system to stop, as the system would: it is destroyed. */
    public static void stopServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        idle();
    }

    /**
     * The app's AsyncTasks run their background part on this executor, so idle() can let them
     * finish. (Tasks the app gives an executor of its own run on real threads: see
     * ShadowAsyncTaskThreads, listed as a shadow in robolectric.properties.)
     */
    private static PausedExecutorService background;

    /** Lets the main thread and the background tasks finish what they were given. */
    public static void idle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
    }

    /** Lets ms of time pass on the main thread, then idles. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        idle();
    }

    /**
     * Lets time pass on the main thread in small steps, with real time between them for work on
     * the app's own threads (e.g. an image loader's), until done says so; fails after 200 steps.
     */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 200) {
                throw new AssertionError("still waiting after 200 steps");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(30);
        }
    }

    /** A person's tap: the view's click, then what it set going. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A tap on the word a control shows: the control is the word's parent. */
    public static void tapWord(View view, String word) {
        tap((View) withText(view, word).getParent());
    }

    /** Scrolls a list (or grid) to a row, as a finger would, and taps the view `id` of that row. */
    public static void tapRow(AbsListView list, int position, int id) {
        list.setSelection(position);
        idle();
        tap(list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id));
    }

    /** The shown TextView whose text is the given one. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees on the screen, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null) {
            texts.add(String.join(" | ", ((NumberPicker) view).getDisplayedValues()));
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a view of the tree has an animation, running or ended but not yet cleared by a frame. */
    private static boolean animating(View view) {
        if (view.getAnimation() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (animating(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A picture of the activity's window as a person sees it (Robolectric's native graphics), as a
     * PNG: drawn at the current time, once the animations that its first frame starts have run.
     */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Robolectric leaves the window's drawing time at 0, where every fade-in has yet to begin.
        // Frames are drawn at the current time a quarter of a second apart, from the first (which
        // starts the animations) until no view is left animating (a layout animation's last view
        // starts late, and the frame that ends an animation still leaves its view out); the
        // picture is the last frame.
        Object window = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int frame = 0; frame == 0 || (animating(root) && frame < 40); frame++) {
            if (frame > 0) {
                idleFor(250);
            }
            ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis());
            bitmap.eraseColor(Color.TRANSPARENT);
            root.draw(new Canvas(bitmap));
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
