/*
 * Tests the me tab's media screens: local pictures, local recordings, cloud pictures and cloud
 * event videos. Each test starts from clean servers and one bound camera, then prepares files,
 * answers from Robolectric's media player shadow, or cloud data on the camera. It then opens a
 * me-tab row and checks what the opened screen lists, shows, plays, saves or deletes. Album is
 * registered as the "media" content provider in start(). Its static images list is both what
 * queries return and where inserts land, so tests put files in it and read saved pictures back
 * from it. makeSurface and leaveAndReturn call the SurfaceView holder callbacks in the order the
 * window would.
 */
package com.velririo.hiveview;

import static com.velririo.hiveview.AppRun.idle;
import static com.velririo.hiveview.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velririo.hiveview.activity.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.Cameras;
import standin.CloudStore;
import standin.IoTCloud;
import standin.backend.BackendServer;

/** The me tab's media rows: local pictures and recordings, cloud pictures and cloud event videos. */
@RunWith(AppRun.Runner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MediaTest {

    /**
     * The bound camera; tests add cloud pictures and recordings to it before opening a screen.
     */
    private Cameras.Camera camera;
    private Activity main;
    /**
     * Local midnight today in epoch seconds, the unit the recordings' start and end times use.
     */
    private long today;

    @Before
    public void start() {
        camera = freshRunWithCamera();
        today = startOfToday().getTimeInMillis() / 1000;
        // images is static and outlives a test, so it is emptied first; otherwise earlier files
        // would still be listed.
        Album.images.clear();
        // Registered under the authority "media", the one that MediaStore URIs use.
        Robolectric.setupContentProvider(Album.class, "media");
        // The media framework refuses a call that the player's state doesn't allow, as a device's does.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /**
     * A fresh run: the servers and stand-ins started clean, and an account 13800000001 with its
     * own camera 门口 (AJ).
     */
    static Cameras.Camera freshRunWithCamera() {
        AppRun.servers();
        String identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        // Returned so the test can add media to this camera.
        Cameras.Camera camera = Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE");
        camera.nickName = "门口";
        IoTCloud.bind(identity, "aj-1", true);
        return camera;
    }

    static Calendar startOfToday() {
        // Midnight in the default time zone, the same zone the SimpleDateFormat in the event-video
        // test formats with.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /**
     * Signs in, waits for the device tab's cameras (the kept list that the screens read), opens
     * the me tab and taps a row until the screen it opens has started.
     */
    private Activity openFromMeTab(int row) {
        // Signs in and waits until the device tab has its cameras, then switches to the me tab.
        main = AppRun.signInToDeviceTab("13800000001", "Passw0rd1");
        main.findViewById(R.id.tab_me).performClick();
        idle();
        // Taps again on each pass; until stops once an activity start is queued, which is the
        // screen the row opens.
        AppRun.until(() -> {
            tap(main.findViewById(row));
            return Shadows.shadowOf(main).peekNextStartedActivity() != null;
        });
        Activity screen = AppRun.next(main);
        idle();
        return screen;
    }

    @Test
    public void localPicturesListTheAppsPicturesAndOpenTheViewer() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // The name ends in _HBGK_PHOTO.png; other.jpg is listed by Album too, but with no file
        // behind it, and the timeline shows only one item.
        File picture = new File(dir, "1700000000000_HBGK_PHOTO.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blue 40x30 bitmap, so the viewer's decoded picture can be told from the
            // placeholder by pixel (1, 1).
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Album.images.add(picture);
        Album.images.add(new File(dir, "other.jpg"));
        // Granted before opening, so the album screen can read storage.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity album = openFromMeTab(R.id.ll_local_picture);
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_horizontal_timeline)).getAdapter().getItemCount());
        tap(album.findViewById(R.id.timeline_obj_cardview));
        Activity viewer = AppRun.next(album);
        idle();
        // The viewer shows only its counter "1/1" and the 保存 button.
        assertEquals(List.of("1/1", "保存"), AppRun.shownTexts(viewer));
        ImageView image = viewer.findViewById(R.id.image);
        // The placeholder first, then the picture itself.
        AppRun.until(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == Color.BLUE);
    }

    @Test
    public void localRecordingPlaysAndIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "1700000000000_HBGK_VIDEO.mp4");
        // Three bytes are enough, because the player never reads them: addMediaInfo gives this
        // path a 5000 ms duration.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // The host's part: the media framework knows the file, and the window makes the surface.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 100));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = openFromMeTab(R.id.ll_local_video);
        tap(list.findViewById(R.id.timeline_obj_cardview));
        Activity player = AppRun.next(list);
        // The surface exists before any play is attempted.
        makeSurface(player);
        // Left before playing and back: the window makes the surface again.
        leaveAndReturn(player);
        tap(player.findViewById(R.id.ivPlay));
        assertTrue(((VideoPlayActivity) player).isPlaying());
        // Playing hides the play button.
        assertEquals(View.GONE, player.findViewById(R.id.ivPlay).getVisibility());
        // Paused a moment (the surface stays), then left while paused: the play button plays on.
        AppRun.lifecycle(player).pause().resume();
        tap(player.findViewById(R.id.ivPlay));
        assertTrue(((VideoPlayActivity) player).isPlaying());
        leaveAndReturn(player);
        tap(player.findViewById(R.id.ivPlay));
        assertTrue(((VideoPlayActivity) player).isPlaying());

        tap(player.findViewById(R.id.tvMore));
        tap(AppRun.dialog(), "删除");
        assertFalse(video.exists());
        assertTrue(player.isFinishing());
        // Robolectric does not deliver the player's result on its own, so it is handed to the
        // list, which then drops the deleted recording and shows 0 items.
        Shadows.shadowOf(list).receiveResult(Shadows.shadowOf(list).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(player).getResultCode(), Shadows.shadowOf(player).getResultIntent());
        idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_vertical_timeline)).getAdapter().getItemCount());
    }

    @Test
    public void unreadableRecordingOpensAndIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "1700000000000_HBGK_VIDEO.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // The media framework can't read this file.
        ShadowMediaPlayer.addException(DataSource.toDataSource(video.getPath()), new IOException("unreadable"));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = openFromMeTab(R.id.ll_local_video);
        tap(list.findViewById(R.id.timeline_obj_cardview));
        Activity player = AppRun.next(list);
        makeSurface(player);
        // The play button stays hidden although the file never loaded, and deleting still works.
        assertEquals(View.GONE, player.findViewById(R.id.ivPlay).getVisibility());
        tap(player.findViewById(R.id.tvMore));
        tap(AppRun.dialog(), "删除");
        assertFalse(video.exists());
    }

    @Test
    public void cloudPicturesAreViewedAndSavedToTheAlbum() {
        // A red picture taken one minute ago, so it falls on today's date, the single label
        // awaited below.
        camera.pictures.add(new CloudStore.Picture(System.currentTimeMillis() - 60000, Color.RED));
        Activity pictures = openFromMeTab(R.id.ll_cloud);
        AppRun.until(() -> AppRun.shownTexts(pictures, R.id.tv_date).size() == 1);
        View thumb = pictures.findViewById(R.id.iv_thum);
        tap(thumb);
        // The enlarged picture is the first ImageView in the dialog; the test waits until it has
        // loaded.
        ImageView big = (ImageView) AppRun.first(AppRun.dialog(), ImageView.class);
        AppRun.until(() -> big.getDrawable() != null);
        tap(big);

        // The long press enters selection mode, and the next tap selects this picture.
        longPress(thumb);
        tap(thumb);
        assertTrue(pictures.findViewById(R.id.ivSelect).isSelected());
        tap(pictures.findViewById(R.id.tvSave));
        // Saving inserts through Album and writes through openFile, so the test waits for one
        // entry whose file has content.
        AppRun.until(() -> Album.images.size() == 1 && Album.images.get(0).length() > 0);
        assertTrue(Album.images.get(0).getName().endsWith("HBGK_PHOTO.png"));
    }

    @Test
    public void cloudEventVideosListTheDayAndPlayOne() {
        // Today at 08:00 for 90 s and at 09:00 for 30 s; the third runs from 23:00 to 23:10
        // yesterday (today minus 3600 to minus 3000 s), so only two rows appear.
        camera.cloudRecordings.add(new Cameras.Recording("rec-8.mp4", today + 8 * 3600, today + 8 * 3600 + 90, 1, 1000));
        camera.cloudRecordings.add(new Cameras.Recording("rec-9.mp4", today + 9 * 3600, today + 9 * 3600 + 30, 2, 1000));
        camera.cloudRecordings.add(new Cameras.Recording("rec-y.mp4", today - 3600, today - 3000, 1, 1000));
        Activity videos = openFromMeTab(R.id.ll_cloud_record);
        AppRun.until(() -> AppRun.shownTexts(videos, R.id.tv_time).size() == 2);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today * 1000);
        assertEquals(List.of(day + " 08:00:00", day + " 09:00:00"), AppRun.shownTexts(videos, R.id.tv_time));
        tap(videos, day + " 08:00:00");
        // Opening the 08:00 recording shows its full length, 90 s, as 01:30.
        AppRun.until(() -> "01:30".equals(AppRun.textOf(videos, R.id.tv_duration_all)));
    }

    /** Android's MediaStore as far as the app uses it: images kept as files under Pictures, listed by path. */
    public static class Album extends ContentProvider {
        /**
         * Shared between the provider and the tests; an image's index in this list is its _id.
         */
        static final List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only _id and _data are offered, whatever projection or selection is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 0; i < images.size(); i++) {
                cursor.addRow(new Object[]{i, images.get(i).getPath()});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new file is named by _display_name under Pictures; its id is its index, so
            // openFile's parseId finds it again.
            images.add(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    values.getAsString("_display_name")));
            return ContentUris.withAppendedId(uri, images.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = images.get((int) ContentUris.parseId(uri));
            // Pictures may not exist yet when the app writes a saved picture, so its parent is
            // created first.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one updated row without changing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes nothing and reports no rows deleted.
            return 0;
        }
    }

    // ---- hands and eyes ----

    /** The window's part: the player's surface is made. */
    static void makeSurface(Activity player) {
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) player.findViewById(R.id.controll_surfaceView)).getFakeSurfaceHolder();
        // A copy is iterated, so a callback that adds or removes callbacks cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Idling lets whatever the callbacks posted run before the test goes on.
        idle();
    }

    /** The user leaves the app and comes back: the screen stops, its surface goes, and both come back. */
    static void leaveAndReturn(Activity player) {
        ShadowSurfaceView.FakeSurfaceHolder holder = Shadows.shadowOf((SurfaceView) player.findViewById(R.id.controll_surfaceView)).getFakeSurfaceHolder();
        // The screen is paused and stopped before its surface is destroyed, and restarted and
        // resumed before the surface is made again, the order the window uses.
        AppRun.lifecycle(player).pause().stop();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
        AppRun.lifecycle(player).restart().resume();
        makeSurface(player);
    }

    static void longPress(View view) {
        // Fails with the view in the message unless it is shown and has a visible area on screen.
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(new Rect()));
        // Climbs to the nearest long-clickable ancestor; at the root it stops and long-presses
        // that.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        idle();
    }
}
