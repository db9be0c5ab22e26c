/*
 * Popup offering three video quality choices for the device identified by iotId. Tapping an item
 * sends a StreamVideoQuality property to that device through IPCManager. The menu moves its
 * selection mark, notifies the definitionListener and closes only when the reply parses as JSON
 * with code 200. The starting mark comes from the definition given to the constructor. A listener
 * should be registered with getdefinitionListener before any choice succeeds, because the success
 * path calls it.
 */
package com.velririo.hiveview.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.velririo.hiveview.R;

import java.util.HashMap;
import java.util.Map;

public class VideoTypeMenu extends PopupWindow {

    private View menuVideoTypeHd;
    private View menuVideoTypeBalanced;
    private View menuVideoTypeSmooth;
    private Activity mActivity;

    static final int HIDE_MENU_DELAY_MS = 9000;

    private String iotId;
    private definitionListener definitionListener;
    /**
     * Starting quality level from the constructor; it is used only to preset the selection mark in
     * initView.
     */
    private int defaultDefinition;
    public interface definitionListener{
        void setDefinition(int definition);
    }

    public void getdefinitionListener(VideoTypeMenu.definitionListener definitionListener) {
        this.definitionListener = definitionListener;
    }
    /**
     * definition uses the menu's 0 to 2 scale; any other value leaves no item marked at first.
     */
    public VideoTypeMenu(Activity activity, String iotId, int definition) {
        super(activity);
        this.iotId = iotId;
        this.mActivity = activity;
        this.defaultDefinition = definition;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_video_landscape_video_type_menu, null);
        setContentView(contentView);
        initView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each item sends its own level when tapped: HD 2, balanced 1, smooth 0. The switch below only
     * marks the starting item and does not contact the device.
     */
    void initView(View contentView){
        menuVideoTypeHd = contentView.findViewById(R.id.menu_video_type_hd);
        menuVideoTypeHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDefinition(2,mActivity);
            }
        });

        menuVideoTypeBalanced = contentView.findViewById(R.id.menu_video_type_balanced);
        menuVideoTypeBalanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDefinition(1,mActivity);
            }
        });

        menuVideoTypeSmooth = contentView.findViewById(R.id.menu_video_type_smooth);
        menuVideoTypeSmooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDefinition(0,mActivity);
            }
        });

        // 0 = smooth, 1 = balanced, 2 = HD
        switch (defaultDefinition) {
            case 0:
                menuVideoTypeSmooth.setSelected(true);
                break;
            case 1:
                menuVideoTypeBalanced.setSelected(true);
                break;
            case 2:
                menuVideoTypeHd.setSelected(true);
                break;
        }
    }

    /**
     * Values 0 to 3 pass this check; anything else returns without a request. The level is wrapped
     * in a one-entry map for setProperties.
     */
    private void changeDefinition(int definition, Activity activity) {
        if (!(definition >= 0 && definition <= 3)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("StreamVideoQuality", definition);
        updateSettings(iotId, map,definition, activity);
    }

    /**
     * The request is asynchronous, and the menu changes only inside onComplete. A failed call,
     * null or empty data, a reply without "code", or a code other than 200 leaves the selection
     * and popup unchanged. Only the non-200 case is logged.
     */
    public void updateSettings(String iotId, Map<String, Object> settingsMap, int definition, Activity activity) {
        IPCManager.getInstance().getDevice(iotId).setProperties(settingsMap, new IPanelCallback() {
            @Override
            public void onComplete(boolean b, Object data) {
                if (b && data != null && !"".equals(String.valueOf(data))) {

                    JSONObject jsonObject = JSONObject.parseObject(String.valueOf(data));
                    if (jsonObject.containsKey("code")) {
                        int code = jsonObject.getInteger("code");
                        if (code != 200) {

                            Log.d("设置接口失败",String.valueOf(data));

                        } else {
                            Log.d("设置接口",String.valueOf(data));
                            // All three marks are cleared before one is set, so exactly one item
                            // ends up selected. For example, choosing balanced (1) after HD clears
                            // HD, reports 1 to the listener and marks balanced.
                            menuVideoTypeHd.setSelected(false);
                            menuVideoTypeBalanced.setSelected(false);
                            menuVideoTypeSmooth.setSelected(false);
                            // The listener only distinguishes smooth (0) from everything else (1)
                            definitionListener.setDefinition(definition != 0 ? 1 : 0);
                            switch (definition) {
                                case 0:
                                    menuVideoTypeSmooth.setSelected(true);
                                    break;
                                case 1:
                                    menuVideoTypeBalanced.setSelected(true);
                                    break;
                                case 2:
                                    menuVideoTypeHd.setSelected(true);
                                    break;
                                }
                            // The dismissal is posted to the UI thread through the activity. With
                            // a null activity, the menu stays open even though the change
                            // succeeded.
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismiss();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

}
