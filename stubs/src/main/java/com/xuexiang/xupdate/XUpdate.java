// Replacement for XUpdate's XUpdate: newBuild(context).updateUrl(..).updateParser(..)
// .updateChecker(..).update() fetches the update URL, has the app's parser read it, and shows an
// update dialog (version name and update content) or logs that there is no new version. A URL
// whose host ends with ".example" goes to the server named by the system property
// "hiveview.server" when it is set, keeping path and query.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import okhttp3.HttpUrl;

/**
 * Unlike XUpdate, where the builder sends the check through an app-set HTTP service, this Builder
 * is itself the proxy: update() passes it to the checker, which calls back into parseJson,
 * findNewVersion or noNewVersion.
 */
public class XUpdate {
    private static final String TAG = "XUpdate";
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static Builder newBuild(Context context) {
        sContext = context.getApplicationContext();
        return new Builder(context);
    }

    /**
     * A null or unparsable URL, or an unset or unparsable server property, gives back the URL
     * untouched.
     */
    static String redirect(String url) {
        String server = System.getProperty("hiveview.server");
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        HttpUrl s = server == null ? null : HttpUrl.parse(server);
        if (u == null || s == null || !u.host().endsWith(".example")) {
            return url;
        }
        return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build().toString();
    }

    public static class Builder implements IUpdateProxy {
        private final Context mContext;
        private String mUrl;
        private IUpdateParser mParser;
        private DefaultUpdateChecker mChecker = new DefaultUpdateChecker();

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            mParser = parser;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker checker) {
            mChecker = checker;
            return this;
        }

        public void update() {
            mChecker.checkVersion(this);
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        @Override
        public String getUrl() {
            return redirect(mUrl);
        }

        @Override
        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
            if (mParser == null) {
                throw new IllegalStateException("no update parser");
            }
            if (mParser.isAsyncParser()) {
                mParser.parseJson(json, callback);
            } else {
                callback.onParseResult(mParser.parseJson(json));
            }
        }

        @Override
        public void findNewVersion(final UpdateEntity entity) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                    .setTitle(entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton(android.R.string.ok, (d, which) -> download(entity));
            if (!entity.isForce()) {
                dialog.setNegativeButton(android.R.string.cancel, null);
            }
            dialog.show();
        }

        /**
         * Where XUpdate downloads and installs the APK itself, this only opens the download URL in
         * another app.
         */
        private void download(UpdateEntity entity) {
            if (entity.getDownloadUrl() == null || entity.getDownloadUrl().isEmpty()) {
                Log.w(TAG, "no download url");
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "cannot open download url " + entity.getDownloadUrl(), e);
            }
        }

        @Override
        public void noNewVersion(Throwable throwable) {
            Log.i(TAG, "no new version" + (throwable != null ? ": " + throwable : ""));
        }
    }
}
