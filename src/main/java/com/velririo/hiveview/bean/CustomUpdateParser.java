/*
 * Turns an update-check JSON reply into an XUpdate UpdateEntity. Both parseJson overloads go
 * through getParseResult. It parses the text with Gson into UpdateVersionBean and compares the
 * server's version name with the installed app's. It then stores the has-update flag through
 * SpUtils under the key "new_version" and builds the entity from the server data. isAsyncParser
 * reports the parser as synchronous.
 */
package com.velririo.hiveview.bean;

import com.blankj.utilcode.util.LogUtils;
import com.common.http.bean.UpdateVersionBean;
import com.google.gson.Gson;
import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.utils.SpUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class CustomUpdateParser implements IUpdateParser {
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json) {
        UpdateVersionBean update = new Gson().fromJson(json, UpdateVersionBean.class);
        LogUtils.a(json);
        // Stays null when Gson yields null, as it does for empty input, and both overloads then
        // hand back that null.
        UpdateEntity updateEntity = null;
        if (update != null) {
            // A positive result means the server version is newer. For example, server "1.2.0"
            // against installed "1.1.9" is positive, so ishasUpdate becomes true. Equal versions
            // give 0, so ishasUpdate is false.
            int newVersionCode = UpdateUtils.compareVersionName(update.getDatas().getVersion(), String.valueOf(UpdateUtils.getVersionName(XUpdate.getContext())));
            boolean ishasUpdate = newVersionCode > 0 ? true : false;// 是否跟新
            boolean isForceUpdate = update.getDatas().getIsFocus() == 1 ? true : false;// 是否 强制更新
            LogUtils.a(UpdateUtils.getVersionName(XUpdate.getContext()) + "     " + newVersionCode);
            LogUtils.a( isForceUpdate);
            /**
             * 标记是否有新版本
             */
            SpUtils.putBoolean(HiVeViewApplication.getApp(), "new_version", ishasUpdate);
            // The entity has ignoring turned off and takes its version name, short content text
            // and download URL from the same datas object used for the comparison.
            updateEntity = new UpdateEntity()
                    .setHasUpdate(ishasUpdate) // 是否有新版本
                    .setIsIgnorable(false)// 是否忽略版本
                    .setForce(false) // 是否强制更新
                    .setVersionName(update.getDatas().getVersion())
                    .setUpdateContent(update.getDatas().getContentSimple())
                    .setDownloadUrl(update.getDatas().getDownloadUrl());
        }
        return updateEntity;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // Delivers the result on the calling thread and passes a null from getParseResult to the
        // callback as it is.
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
