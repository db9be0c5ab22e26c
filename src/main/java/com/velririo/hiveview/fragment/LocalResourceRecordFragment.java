/*
 * Fills the video timeline with recordings whose file names end in "HBGK_VIDEO.mp4", read from the
 * app's external files storage and grouped by day. Entries are built the same way as photos:
 * last-modified time, an empty string and the full path, in reversed listing order.
 */
package com.velririo.hiveview.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.common.swiptimeline.TimelineFragment;
import com.common.swiptimeline.TimelineGroupType;
import com.common.swiptimeline.TimelineObject;
import com.velririo.hiveview.bean.LocalResourceFilesBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LocalResourceRecordFragment extends TimelineFragment {
    public void setData(Context context) {
        File fileRoot = null;
        // From Android 10 (Q), videos are read from the app's DCIM files dir; earlier versions
        // read the HiviewVideos folder under the app's Video files dir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileRoot = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        } else {
            File rootFile =
                    context.getExternalFilesDir("Video");
            fileRoot =
                    new File(rootFile, "HiviewVideos");
        }
        // Returns before super.setData, so a missing folder leaves the timeline showing whatever
        // it held before.
        if (!fileRoot.exists() || !fileRoot.isDirectory()) {
            return;
        }
        ArrayList<String> allDataFileName = getAllDataFileName(fileRoot.getPath());
        ArrayList<TimelineObject> localResourceFilesBeanList = new ArrayList<>();
        if (allDataFileName == null) {
            ToastUtils.showShort("暂无视频资源");
            super.setData(localResourceFilesBeanList, TimelineGroupType.DAY);
            return;
        }
        for (int i = 0; i < allDataFileName.size(); i++) {
            localResourceFilesBeanList.add(new LocalResourceFilesBean(getLongDate(fileRoot.getAbsolutePath() + "/" + allDataFileName.get(i)), "",
                    fileRoot.getAbsolutePath() + "/" + allDataFileName.get(i)));
        }
        Collections.reverse(localResourceFilesBeanList);
        super.setData(localResourceFilesBeanList, TimelineGroupType.DAY);
    }

    /**
     * Keeps only regular files whose names end in "HBGK_VIDEO.mp4", matched case-sensitively. A
     * null listFiles result gives an empty list.
     */
    public ArrayList<String> getAllDataFileName(String directoryPath) {
        Log.d("LocalResourceRecord", "getAllDataFileName0:" + directoryPath);
        ArrayList<String> fileList = new ArrayList<>();
        File file = new File(directoryPath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                if (subFile.isFile()) {
                    String fileName = subFile.getName();
                    // 判断是否是mp4文件
                    if (fileName.endsWith("HBGK_VIDEO.mp4")) {
                        fileList.add(fileName);
                    }
                }
            }
        }
        return fileList;
    }

    /**
     * Returns 0 when the file cannot be read, since File.lastModified reports 0 for a missing
     * file.
     */
    private long getLongDate(String path) {
        long millisecond = 0;
        try {
            // 获取文件对象
            File file = new File(path);
            millisecond = file.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millisecond;
    }
}
