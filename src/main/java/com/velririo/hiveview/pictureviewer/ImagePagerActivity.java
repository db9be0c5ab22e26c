/*
 * Reads a PictureConfig from the launching intent, builds one ImageDetailFragment per address
 * through a state pager adapter, and keeps the n/total label in step with the selected page. The
 * save button passes the current address to download, which runs save on a new thread. save writes
 * through MediaStore on Android 10 and later, or into the public Pictures folder on earlier
 * versions. open picks the input by scheme, and copy moves the bytes.
 */
package com.velririo.hiveview.pictureviewer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.R;
import com.velririo.hiveview.databinding.ActivityImageDetailPagerBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 大图浏览：按 PictureConfig 左右翻看图片，可显示序号，可把当前图片保存到相册的下载文件夹。
 */
public class ImagePagerActivity extends BaseVmActivity<BaseViewModel, ActivityImageDetailPagerBinding> {

    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // With no config or an empty list there is nothing to page through, so the activity closes
        // before any view is set up. The later methods rely on config being non-null.
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null || config.getList().isEmpty()) {
            finish();
            return;
        }
        // Only the visible page is resumed. The state adapter may drop off-screen pages and
        // rebuild them from their arguments.
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return ImageDetailFragment.newInstance(config.getList().get(position), config.getPlaceHolder());
            }

            @Override
            public int getCount() {
                return config.getList().size();
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The Builder has already clamped the position into the list, so this index is valid. The
        // label is set directly because onPageSelected may not fire for the first page.
        binding.pager.setCurrentItem(config.getPosition(), false);
        showIndicator(config.getPosition());
        binding.indicator.setVisibility(config.isShowNumber() ? View.VISIBLE : View.GONE);
        binding.tvMore.setVisibility(config.isNeedDownload() ? View.VISIBLE : View.GONE);
        binding.tvMore.setOnClickListener(v -> download(config.getList().get(binding.pager.getCurrentItem())));
    }

    private void showIndicator(int position) {
        // Shows a one-based index: page 0 of 5 reads 1/5.
        binding.indicator.setText((position + 1) + "/" + config.getList().size());
    }

    /**
     * Copies the picture into Pictures/&lt;download folder&gt; off the main thread and tells the
     * user where it went.
     */
    private void download(final String source) {
        // A null or empty download path falls back to a folder named Download.
        final String folder = config.getDownloadPath() == null || config.getDownloadPath().isEmpty()
                ? "Download" : config.getDownloadPath();
        final Context context = getApplicationContext();
        new Thread(() -> {
            // Any IOException counts as failure. The toast is posted back to the UI thread and
            // says either where the picture went or that saving failed.
            boolean saved;
            try {
                saved = save(context, source, folder);
            } catch (IOException e) {
                saved = false;
            }
            final boolean ok = saved;
            runOnUiThread(() -> ToastUtils.showShort(ok
                    ? getString(R.string.cloud_picture_saved, Environment.DIRECTORY_PICTURES + "/" + folder)
                    : getString(R.string.cloud_picture_save_fail)));
        }).start();
    }

    private static boolean save(Context context, String source, String folder) throws IOException {
        String name = source.substring(source.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty() || !name.contains(".")) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            // The MIME type comes only from the name: .png gives image/png and anything else gives
            // image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (InputStream in = open(context, source); OutputStream out = resolver.openOutputStream(uri)) {
                copy(in, out);
            } catch (IOException e) {
                // A failed copy deletes the MediaStore row that insert created, so no empty entry
                // is left, then rethrows so the caller reports failure.
                resolver.delete(uri, null, null);
                throw e;
            }
            return true;
        }
        // Before Android 10 the file is written straight into the public Pictures folder, and a
        // folder that cannot be created makes save return false.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File target = new File(dir, name);
        // A local picture that already lies in the folder is saved as it is.
        if (target.getCanonicalPath().equals(new File(source).getCanonicalPath())) {
            return true;
        }
        try (InputStream in = open(context, source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        return true;
    }

    private static InputStream open(Context context, String source) throws IOException {
        // http and https sources are read from the network, content and file URIs through the
        // content resolver, and anything else is opened as a plain file path.
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return new URL(source).openStream();
        }
        if (source.startsWith("content://") || source.startsWith("file://")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(source));
            if (in == null) {
                throw new IOException("cannot open " + source);
            }
            return in;
        }
        return new FileInputStream(source);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // openOutputStream may return null; turning that into an IOException here runs save's
        // cleanup that deletes the inserted row.
        if (out == null) {
            throw new IOException("no output");
        }
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
