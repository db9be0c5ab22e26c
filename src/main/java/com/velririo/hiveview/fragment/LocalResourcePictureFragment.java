/*
 * Fills the photo timeline with locally saved snapshots, grouped by day. On API levels above 28 it
 * queries MediaStore for images whose path ends with "HBGK_PHOTO.png"; on older levels it lists
 * ".jpg" files in the public Pictures/HBGK_PHOTO folder. Each file becomes a
 * LocalResourceFilesBean carrying its last-modified time, an empty string and its full path. The
 * list is reversed before TimelineFragment.setData groups it.
 */
package com.velririo.hiveview.fragment;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.common.swiptimeline.TimelineFragment;
import com.common.swiptimeline.TimelineGroupType;
import com.common.swiptimeline.TimelineObject;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.LocalResourceFilesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LocalResourcePictureFragment extends TimelineFragment {
    public void setData() {
        // API 29 and above read from the media store rather than reading the Pictures folder
        // directly.
        if (Build.VERSION.SDK_INT > 28) {
            ArrayList<String> imageFiles = new ArrayList<>();

            // 查询图片信息

            Cursor cursor = HiVeViewApplication.getApp().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null, null, null, null);
            // A null cursor leaves imageFiles empty, so an empty timeline is shown.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The DATA column holds the file path; getColumnIndexOrThrow throws if the
                    // provider lacks that column.
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    Log.d("LocalResourcePicture", "data:" + data);
                    // The suffix match is case-sensitive, and every image on external storage is
                    // scanned, so the cost grows with the whole gallery.
                    if (data.endsWith("HBGK_PHOTO.png")) {
                        imageFiles.add(data);
                    }
                }
                cursor.close();
            }
            ArrayList<TimelineObject> localResourceFilesBeans = new ArrayList<>();
            // 输出或处理查询到的图片信息
            for (int i = 0; i < imageFiles.size(); i++) {
                Log.d("LocalResourcePicture", "setData:" + imageFiles.get(i));
                localResourceFilesBeans.add(new LocalResourceFilesBean(getLongDate(imageFiles.get(i)), "",
                        imageFiles.get(i)));
            }
            // Reversing only flips the order the provider returned; nothing here sorts by
            // timestamp.
            Collections.reverse(localResourceFilesBeans);
            super.setData(localResourceFilesBeans, TimelineGroupType.DAY);
            return;
        }
        File fileRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "HBGK_PHOTO");
        ArrayList<String> allDataFileName = getAllDataFileName(fileRoot.getPath());
        ArrayList<TimelineObject> localResourceFilesBeanList = new ArrayList<>();
        if (allDataFileName == null) {
            ToastUtils.showShort(R.string.none_video);
            super.setData(localResourceFilesBeanList, TimelineGroupType.DAY);
            return;
        }
        for (int i = 0; i < allDataFileName.size(); i++) {
            Log.d("LocalResourcePicture", "setData:" + allDataFileName.get(i));
            // Names come back without a directory, so the folder path is joined on here.
            localResourceFilesBeanList.add(new LocalResourceFilesBean(getLongDate(fileRoot.getAbsolutePath() + "/" + allDataFileName.get(i)), "",
                    fileRoot.getAbsolutePath() + "/" + allDataFileName.get(i)));
        }
        Collections.reverse(localResourceFilesBeanList);
        super.setData(localResourceFilesBeanList, TimelineGroupType.DAY);

    }

    /**
     * 可以获取所有本地已存在的图片文件的文件名，但无法获取文件的路径。
     *
     * @param directoryPath
     * @return
     */
    public ArrayList<String> getAllDataFileName(String directoryPath) {
        ArrayList<String> fileList = new ArrayList<>();
        File file = new File(directoryPath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                if (subFile.isFile()) {
                    String fileName = subFile.getName();
                    // 判断是否是jpg文件
                    if (fileName.endsWith(".jpg")) {
                        Log.d("LocalResourcePicture", "value:" + subFile.exists());
                        fileList.add(fileName);
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * File.lastModified gives 0 for a missing file, so such an entry is dated at the epoch rather
     * than failing.
     */
    private long getLongDate(String path){
        long millisecond = 0;
        try {
            // 获取文件对象
            File file = new File(path);
            millisecond = file.lastModified();
            // 输出文件的最后修改时间
            Log.d("getLongDate:", millisecond+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisecond;
    }


}
