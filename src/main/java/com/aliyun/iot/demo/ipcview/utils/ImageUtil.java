/*
 * Static helpers that load and save camera images: downloadImage fetches a URL into a Bitmap, and
 * saveImage writes a Bitmap as a PNG into an app storage folder and registers it with the media
 * gallery. saveImage gets its folder from checkSDCard, creates the folder and file on the calling
 * thread, then does the slow write on a new background thread. Results are shown to the user as
 * toasts posted to the main looper, because the write finishes off the UI thread.
 */
package com.aliyun.iot.demo.ipcview.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtil {
    private Context mContext;

    private final static int DOWNLOAD_SUCCESS = 0x11;
    private final static int DOWNLOAD_FAILD = 0x12;

    /**
     * Name of the subfolder that checkSDCard appends to the storage root; saveImage puts every
     * photo under it.
     */
    public final static String HI_VIEW_PHOTO = "HiViewPhoto";
    public final static String HI_VIEW_VIDEO = "HiviewVideo";

    /**
     * Blocking network call, so it must not run on the main thread. Returns null on any non-200
     * status, on a missing stream, on any exception, or when the bytes don't decode as an image.
     */
    public static Bitmap downloadImage(String url) {
        HttpURLConnection connection = null;
        try {
            URL Url = new URL(url);
            connection = (HttpURLConnection) Url.openConnection();
            if(connection.getResponseCode() == 200){
                InputStream stream = connection.getInputStream();
                if(stream != null){
                    // The Bitmap is fully decoded before the finally block disconnects, because a
                    // return expression is evaluated before finally runs.
                    return BitmapFactory.decodeStream(stream);
                } else {
                    return null;
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
    /**
     * fileName is used as given, both as the file name and as the gallery title, so it should
     * include the extension, e.g. "snap.png". Returns before the write completes; success or
     * failure is reported only by toast.
     */
    public static void saveImage(final Context context, final String fileName, final Bitmap bitmap) {
        String string = checkSDCard(context, HI_VIEW_PHOTO);
        File file = new File(string);
        Log.d("saveImage", "是否有文件夹:" + file.exists());
        if(!file.exists()) {
            // mkdir creates only the last folder level, which works because the storage root
            // returned by checkSDCard is expected to exist already.
            Log.d("saveImage", "创建文件夹:" + file.mkdir());
        }
        final File imageFile = new File(file, fileName);
        Log.d("saveImage", "是否有文件:" + imageFile.exists());
        try {
            // createNewFile returns false when the file already exists; the FileOutputStream below
            // then truncates it, so a repeated name overwrites the earlier image.
            Log.d("saveImage", "newFile:" + imageFile.createNewFile());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("saveImage", "创建文件失败:");
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality 100 has no effect; the boolean result
                    // decides which toast is shown.
                    final boolean isScuess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // Also copies the image into the system media store so that it shows up in the
                    // gallery; any failure here reaches the catch blocks and shows the failure
                    // toast.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(imageFile);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    // Toast 需要在主线程显示
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (isScuess) {
                                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    out.flush();
                    out.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showSaveFailed(context);
                } catch (IOException e) {
                    e.printStackTrace();
                    showSaveFailed(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    showSaveFailed(context);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        thread.start();
        Uri uri = Uri.fromFile(imageFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

    }
    /**
     * Shared by all three catch blocks so that any failure in the write shows the same main-thread
     * toast.
     */
    private static void showSaveFailed(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Prefers the app-specific external files folder when external storage is mounted, and falls
     * back to internal app storage when it isn't or when that folder is unavailable. Example: with
     * subDir "HiViewPhoto" the result is "<external files dir>/HiViewPhoto".
     */
    public static String checkSDCard(Context context, String subDir){
        String status = Environment.getExternalStorageState();
        if( status.equals(Environment.MEDIA_MOUNTED)){
            File mediaStorageDir  = context.getExternalFilesDir(null);
            if (mediaStorageDir != null) {
                return mediaStorageDir.getAbsolutePath()+"/"+subDir;
            }
        }
        // Fallback path: also reached when storage is mounted but getExternalFilesDir returned
        // null.
        return context.getFilesDir().getAbsolutePath()+"/"+subDir;
    }

}
