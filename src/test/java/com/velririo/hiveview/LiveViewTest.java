package com.velririo.hiveview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class LiveViewTest {
    private String identity;
    private Activity main;
    private Activity live;

    @Before
    public void start() throws ReflectiveOperationException {
        AppRun.servers();
        Cameras.clear();
        for (String[] single : new String[][]{{"sqlite.SqliteUtil", "sqliteUtil"}, {"utils.DeviceUtil", "deviceUtil"}}) {
            java.lang.reflect.Field field = Class.forName("com.velririo.hiveview." + single[0]).getDeclaredField(single[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        identity = BackendServer.addAccount("13800000001", "Passw0rd1").identity;
        Cameras.add("aj-1", "a1VOmrVIlyP", "AJ0001", "A-WIRED-AJ", "DEVICE").nickName = "门口";
        Cameras.add("ez-1", "a13VJM6DE3I", "EZ0001", "A-WIRED-EZ", "DEVICE").nickName = "后院";
        IoTCloud.bind(identity, "aj-1", true);
        IoTCloud.bind(identity, "ez-1", true);
    }

    @Test
    public void gridOfOneFourNineSixteenAndPaging() {
        open("门口");
        assertEquals("1/2", text(R.id.tv_page));
        tab("画面选择");
        click(find(top(), "4画面"));
        assertEquals("1/1", text(R.id.tv_page));
        assertEquals(2, tiles());
        click(find(top(), "16画面"));
        assertEquals(2, tiles());
        click(find(top(), "1画面"));
        assertEquals("1/2", text(R.id.tv_page));
        assertEquals(1, tiles());
        tab("设备列表");
        click(find(top(), "后院"));
        assertEquals("2/2", text(R.id.tv_page));
        assertEquals("后院", text(R.id.tv_toolbar_title));
    }

    private void open(String camera) {
        main = AppRun.signIn("13800000001", "Passw0rd1");
        AppRun.until(() -> find(main.getWindow().getDecorView(), camera) != null);
        idle();
        click(find(main.getWindow().getDecorView(), camera));
        live = AppRun.next(main);
        idle();
    }

    /** Opens a page of the bottom panel by its title. */
    private void tab(String title) {
        click(find(live.findViewById(R.id.magicIndicator), title));
        for (int frame = 0; frame < 60; frame++) {
            live.findViewById(R.id.vp_device_bottom).computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The video tiles on the shown page of the pager. */
    private int tiles() {
        ViewGroup pager = live.findViewById(R.id.video_pager);
        int count = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                count += ((ViewGroup) page.findViewById(R.id.video_container)).getChildCount();
            }
        }
        return count;
    }

    private View top() {
        return live.getWindow().getDecorView();
    }

    private String text(int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        assertTrue("not on screen: " + view, view.isShown());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View root, String text) {
        return onScreen(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View onScreen(View root, Predicate<View> wanted) {
        if (wanted.test(root) && root.getGlobalVisibleRect(new Rect())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return true;
    }
}
