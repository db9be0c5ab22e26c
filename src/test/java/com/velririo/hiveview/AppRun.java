package com.velririo.hiveview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.IoTCloud;
import standin.backend.BackendServer;

/**
 * Starts the app as the launcher does, with the backend replacement running and pointed at by
 * the app's setting, and waits for what runs on other threads and the main looper.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Starts the backend replacement and clears the stand-ins' state, and the process-wide state
     * that an earlier test's activities left (their EventBus registrations, the WeChat API object,
     * Glide with its pooled bitmaps).
     */
    public static void servers() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.velririo.hiveview.wxapi.WxLogin.api = null;
        com.bumptech.glide.Glide.tearDown();
        System.setProperty("hiveview.server", BackendServer.start());
        BackendServer.reset();
        IoTCloud.reset();
    }

    /** The launcher activity that the manifest names, started as the launcher would. */
    public static Activity launch() {
        return launcher().get();
    }

    private static ActivityController<? extends Activity> launcher() {
        HiVeViewApplication app = (HiVeViewApplication) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in from the launcher as a user would (account, password, privacy box, login) and
     * returns the main screen that the login screen opens; the finished login screen is then
     * paused, stopped and destroyed, as Android does.
     */
    public static Activity signIn(String user, String password) {
        ActivityController<? extends Activity> launcher = launcher();
        Activity login = launcher.get();
        ((android.widget.EditText) login.findViewById(R.id.user_editText)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.password_editText)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_privacy_protection)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        until(login::isFinishing);
        launcher.pause();
        Activity main = next(login);
        launcher.stop().destroy();
        return main;
    }

    /** Runs the main looper until the condition holds (other threads may be answering). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, whichever way it was shown; null when none. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textIn(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The content of the dialog shown last (popups, alerts). */
    public static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view under root that shows this text. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the popup's field and confirms it. */
    public static void answerInput(String text) {
        View popup = dialog();
        ((android.widget.EditText) first(popup, android.widget.EditText.class)).setText(text);
        withText(popup, "确定").performClick();
    }

    static <T extends View> View first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the given one started last, built and set up. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
