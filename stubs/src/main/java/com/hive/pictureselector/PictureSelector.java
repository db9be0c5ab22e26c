// Replacement for PictureSelector's PictureSelector: opens the system image picker
// (ACTION_GET_CONTENT, image/*) and, once a picture is chosen, copies it (or, when cut is asked
// for, crops it to the aspect ratio and scales it to the output size) into the app's cache, then
// calls the activity's onActivityResult with the caller's request code and an Intent carrying a
// PictureBean under "picture_result" (RESULT_CANCELED and no Intent when nothing was picked).
package com.hive.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";
    private static final String TAG = "PictureSelector";
    private static int sLaunches;
    private final ComponentActivity mActivity;
    private final int mRequestCode;

    private PictureSelector(ComponentActivity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(ComponentActivity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture(final boolean cut, final int outWidth, final int outHeight,
                              final int aspectX, final int aspectY) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<Intent> l = mActivity.getActivityResultRegistry().register(
                TAG + "#" + mRequestCode + "#" + (sLaunches++),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Uri uri = result.getData() != null ? result.getData().getData() : null;
                    Intent data = null;
                    if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
                        try {
                            data = new Intent().putExtra(PICTURE_RESULT, save(uri, cut, outWidth, outHeight, aspectX, aspectY));
                        } catch (IOException e) {
                            Log.w(TAG, "cannot read picked picture " + uri, e);
                        }
                    }
                    deliver(data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                });
        launcher[0] = l;
        try {
            l.launch(pick);
        } catch (ActivityNotFoundException e) {
            l.unregister();
            deliver(Activity.RESULT_CANCELED, null);
        }
    }

    private PictureBean save(Uri uri, boolean cut, int outWidth, int outHeight, int aspectX, int aspectY) throws IOException {
        File dir = new File(mActivity.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + (cut ? ".png" : ".jpg"));
        try (InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            if (!cut) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } else {
                Bitmap src = BitmapFactory.decodeStream(in);
                if (src == null) {
                    throw new IOException("not an image: " + uri);
                }
                int w = src.getWidth();
                int h = src.getHeight();
                if (aspectX > 0 && aspectY > 0) {
                    if (w * aspectY > h * aspectX) {
                        w = h * aspectX / aspectY;
                    } else {
                        h = w * aspectY / aspectX;
                    }
                }
                Bitmap crop = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
                if (outWidth > 0 && outHeight > 0) {
                    crop = Bitmap.createScaledBitmap(crop, outWidth, outHeight, true);
                }
                crop.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return new PictureBean(file.getAbsolutePath(), uri, cut);
    }

    /** Hands the result to the activity's own onActivityResult, under the caller's request code. */
    private void deliver(final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(mActivity, mRequestCode, resultCode, data);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot deliver picture result", e);
            }
        });
    }
}
