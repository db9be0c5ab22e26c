// Replacement for XUpdate's IUpdateProxy: what an update check works through: the app's parser, the
// update dialog for a new version, and the report of no new version (or a failed check).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateProxy {
    Context getContext();

    String getUrl();

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    void findNewVersion(UpdateEntity updateEntity);

    void noNewVersion(Throwable throwable);
}
