/*
 * Stand-in for the cameras' LAN search: while started, once a second every camera of
 * standin.Cameras that is on the LAN answers, reported to the listener on the main looper; a
 * stopSearch() from inside the listener ends it.
 */
package ipc.android.sdk.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ipc.android.sdk.com.NetSDK_IPC_ENTRY;
import standin.Cameras;

public class SearchIPCEngine {

    public interface OnIPCSearchedListener {
        void OnIPCSearched(NetSDK_IPC_ENTRY entry);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnIPCSearchedListener listener;
    private final Runnable search = new Runnable() {
        @Override
        public void run() {
            main.postDelayed(this, 1000);
            for (Cameras.Camera camera : Cameras.all()) {
                if (camera.onLan && listener != null) {
                    listener.OnIPCSearched(new NetSDK_IPC_ENTRY(camera.productKey + "@" + camera.deviceName,
                            camera.pairingCode, camera.status == 1 ? "1" : "0"));
                }
            }
        }
    };

    private SearchIPCEngine() {
    }

    public static SearchIPCEngine newInstance(Context context) {
        return new SearchIPCEngine();
    }

    public void setListener(OnIPCSearchedListener listener) {
        this.listener = listener;
    }

    public void startSearch() {
        main.removeCallbacks(search);
        main.post(search);
    }

    public void stopSearch() {
        main.removeCallbacks(search);
    }
}
