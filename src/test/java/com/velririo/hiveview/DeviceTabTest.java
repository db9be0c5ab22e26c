package com.velririo.hiveview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    private String identity;

    @Before
    public void start() {
        AppRun.servers();
        Cameras.clear();
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " #" + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void seeMyCameras() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Cameras.add("iot-aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE").nickName = "门口";
        IoTCloud.bind(identity, "iot-aj-1", true);
        Activity main = AppRun.signIn("13800000001", "Passw0rd1");
        try { AppRun.until(() -> texts(main.getWindow().getDecorView()).contains("门口")); } finally { dump(main.findViewById(R.id.fl_layout), ""); }
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
