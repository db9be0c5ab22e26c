/*
 * Offers actions on a recorded video file: sharing it, saving a copy to the record location, or
 * deleting it, chosen from a bottom list popup. The selected index maps to an action.
 * VideoPlayConnector.updateFile then tells the screen what happened: true after a delete, false
 * after a save.
 */
package com.velririo.hiveview.model.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.connector.activity.mine.VideoPlayConnector;
import com.velririo.hiveview.utils.FileUtils;
import com.velririo.hiveview.utils.ShareUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;

public class VideoPlayModel extends BaseViewModel {

    /**
     * Shares the file decoded as a bitmap through ShareUtil, unlike share2WX, which sends the file
     * itself as an mp4 stream.
     */
    public void share(Context context, String path) {
        Bitmap bitmap = FileUtils.convertFileToBitmap(path);
        ShareUtil.getInstance().shareToWeChat(context, bitmap);
    }

    public void share2WX(Context context, String path) {
        Intent intent = new Intent();
        // 由文件得到uri
        Uri uri = FileProvider.getUriForFile(context, "com.velririo.hiveview.fileProvider", new File(path));//@AndroidManifest里面配置的
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/mp4");

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // setPackage limits the intent to a single app. If that app is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.tencent.mm");
        //对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public void morePopup(Context context, String path, VideoPlayConnector connector) {
        new XPopup.Builder(context).isDarkTheme(true).hasShadowBg(false).moveUpToKeyboard(false).isDestroyOnDismiss(false).borderRadius(XPopupUtils.dp2px(context, 15)).asBottomList("请选择", new String[]{"保存", "微信分享", "删除"}, new OnSelectListener() {

            @Override
            public void onSelect(int position, String text) {
                // Positions follow the array order: 0 save, 1 share, 2 delete. Reordering the
                // labels means changing these checks to match.
                if (position == 1) {
                    share2WX(context, path);
                } else if (position == 0) {
                    saveMp4(context, path, connector);
                } else if (position == 2) {
                    // Only a successful delete tells the screen through updateFile(true). A failed
                    // one shows a toast and leaves the list as it is.
                    boolean isDel = FileUtils.deleteSingleFile(context, path);
                    Log.d(TAG, "删除视频" + (isDel ? "成功" : "失败"));
                    if (isDel) {
                        connector.updateFile(true);
                    } else {
                        ToastUtils.showLong("删除文件失败");
                    }
                }
            }

        }).show();
    }

    private void saveMp4(Context context, String path, VideoPlayConnector connector) {
        File recordFile = FileUtils.createRecordFile(context);
        // The copy goes to a new file from createRecordFile. Only a successful copy triggers the
        // scan and updateFile(false), and a failed copy only shows a toast.
        if (FileUtils.copyFile(path, recordFile.getAbsolutePath())) {
            Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
            // 获取视频文件的Uri
            Uri uri = Uri.fromFile(recordFile);
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            connector.updateFile(false);
        } else {
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
        }
    }

}
