package com.velririo.hiveview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velririo.hiveview.utils.DeviceUtil;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.Cameras;
import standin.IoTCloud;
import standin.backend.BackendServer;

/**
 * Starts the app as the launcher does, with the backend replacement running and pointed at by
 * the app's setting, and waits for what runs on other threads and the main looper; and the
 * user's hands and eyes that the tests share: taps on what is on screen, the texts shown.
 */
public final class AppRun {

    /** Every screen that AppRun started in this test, so that the test's end closes the ones still alive. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppRun() {
    }

    /**
     * Starts a test as in a fresh process: clears the process-wide state that Robolectric keeps
     * from an earlier test (EventBus registrations, the WeChat API object, the app's singletons,
     * Glide with its pooled bitmaps), starts the backend replacement and clears the stand-ins'
     * state, the cameras too.
     */
    public static void servers() {
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        clear(com.velririo.hiveview.sqlite.SqliteUtil.class, "sqliteUtil");
        clear(DeviceUtil.class, "deviceUtil");
        com.velririo.hiveview.wxapi.WxLogin.api = null;
        com.bumptech.glide.Glide.tearDown();
        System.setProperty("hiveview.server", BackendServer.start());
        BackendServer.reset();
        IoTCloud.reset();
        Cameras.clear();
    }

    /**
     * Closes (pauses, stops and destroys) the screens that the test started and left alive, as
     * Android does when it drops the process, so that none of them lays out, binds or loads
     * anything once Robolectric has reset the process for the next test. The Runner calls it
     * after each test: a screen closed later, in the next test, finds its windows' pending layout
     * passes dropped by Robolectric's reset, and may lay out before the next test starts.
     */
    public static void closeScreens() {
        List<ActivityController<? extends Activity>> alive = new ArrayList<>(STARTED);
        STARTED.clear();
        for (ActivityController<? extends Activity> screen : alive) {
            screen.close();
        }
    }

    /** Runs a test class with Robolectric, and closes the screens that each test left while its application still lives. */
    public static class Runner extends org.robolectric.RobolectricTestRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected void afterTest(org.junit.runners.model.FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) {
            try {
                // AppRun as the test's sandbox loaded it, which holds the test's screens.
                Class.forName("com.velririo.hiveview.AppRun", true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                        .getMethod("closeScreens").invoke(null);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new AssertionError("closing the test's screens", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            } finally {
                super.afterTest(method, bootstrappedMethod);
            }
        }
    }

    /** Sets a class's static singleton field back to null. */
    private static void clear(Class<?> type, String field) {
        try {
            java.lang.reflect.Field single = type.getDeclaredField(field);
            single.setAccessible(true);
            single.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity that the manifest names, started as the launcher would. */
    public static Activity launch() {
        return launcher().get();
    }

    private static ActivityController<? extends Activity> launcher() {
        HiVeViewApplication app = (HiVeViewApplication) RuntimeEnvironment.getApplication();
        return controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            STARTED.add(controller);
            return controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that this intent names, built and set up as Android starts it. */
    public static Activity start(Intent intent) {
        return controller(intent).get();
    }

    /**
     * Signs in from the launcher as a user would (account, password, privacy box, login) and
     * returns the main screen that the login screen opens; the finished login screen is then
     * paused, stopped and destroyed, as Android does.
     */
    public static Activity signIn(String user, String password) {
        ActivityController<? extends Activity> launcher = launcher();
        Activity login = launcher.get();
        ((EditText) login.findViewById(R.id.user_editText)).setText(user);
        ((EditText) login.findViewById(R.id.password_editText)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_privacy_protection)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        until(login::isFinishing);
        launcher.pause();
        Activity main = next(login);
        launcher.stop().destroy();
        return main;
    }

    /** Signs in and waits for the device tab: its add-device panel, or the cameras with each NVR's channels. */
    public static Activity signInToDeviceTab(String user, String password) {
        Activity main = signIn(user, password);
        until(() -> main.findViewById(R.id.view_pager) != null && (main.findViewById(R.id.fl_add_device).isShown() || devicesLoaded()));
        idle();
        return main;
    }

    /** The cameras are in, each NVR with its channels. */
    public static boolean devicesLoaded() {
        List<com.velririo.hiveview.bean.DeviceInfoBean> devices = DeviceUtil.getInstance().deviceInfoBeanList;
        return !devices.isEmpty() && devices.stream().allMatch(d -> !d.isGateway() || d.getDeviceInfoBeanList() != null);
    }

    /** Waits for the camera on the device tab, taps it and returns the live view that it opens. */
    public static Activity openLiveView(Activity main, String camera) {
        tap(waitFor(main, camera));
        Activity live = next(main);
        idle();
        return live;
    }

    /** Waits for the camera on the device tab, taps its card's settings and returns the settings screen. */
    public static Activity openCameraSettings(Activity main, String camera) {
        tap(near(waitFor(main, camera), R.id.text_setting));
        Activity settings = next(main);
        idle();
        return settings;
    }

    /** Taps this text on the screen and returns the screen that it opens. */
    public static Activity tapToOpen(Activity from, String text) {
        tap(from, text);
        Activity opened = next(from);
        idle();
        return opened;
    }

    /** The activity the given one started last, built and set up. */
    public static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return start(intent);
    }

    /** Plays Android's part when a screen started for a result finishes: its result reaches the starter. */
    public static void returnResult(Activity starter, Activity finished) {
        Shadows.shadowOf(starter).receiveResult(finished.getIntent(),
                Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Plays Android's part when a screen asks for an orientation: the display turns to it (to
     * portrait when the screen no longer asks for landscape) and the screen, which handles the
     * change itself, is told.
     */
    public static void turn(Activity screen) {
        boolean land = screen.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        STARTED.stream().filter(c -> c.get() == screen).forEach(ActivityController::configurationChange);
        idle();
    }

    /** The controller of a screen that AppRun started, for a run that plays Android's part in its life (the user leaves it, returns, closes it). */
    public static ActivityController<? extends Activity> lifecycle(Activity screen) {
        return STARTED.stream().filter(c -> c.get() == screen).findFirst().orElseThrow(AssertionError::new);
    }

    /** A finger drag from the middle of this view, dy pixels down (up when negative), in steps. */
    public static void swipe(Activity screen, View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // ---- waiting ----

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

    /** Lets the main looper run for a second (layout passes, animations, posted work); true, for use in conditions. */
    public static boolean idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return true;
    }

    /** Waits until the screen shows this text, lets its layout settle and returns the view that shows it. */
    public static View waitFor(Activity screen, String text) {
        until(() -> onScreen(top(screen), text) != null);
        idle();
        return find(top(screen), text);
    }

    /** Lets a pager scroll to its page frame by frame, as the screen is drawn. */
    public static void settlePager(View pager) {
        for (int frame = 0; frame < 60; frame++) {
            pager.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    // ---- the user's hands ----

    /**
     * A tap as a finger gives it: the view is on screen, with a size; the nearest one around it
     * that takes taps (or a check box, switch or radio button) gets it.
     */
    public static void tap(View view) {
        assertTrue("not on screen: " + view, view != null && view.isShown() && view.getGlobalVisibleRect(new Rect()));
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Scrolls the view's strip or list until the view shows, as a finger would, and taps it. */
    public static void scrollToAndTap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        tap(view);
    }

    /** Taps the text shown under root. */
    public static void tap(View root, String text) {
        tap(find(root, text));
    }

    /** Taps the text shown in the window on top of this screen. */
    public static void tap(Activity screen, String text) {
        tap(find(top(screen), text));
    }

    /** Types into the field on this screen, on screen with a size, that shows this hint. */
    public static void type(Activity screen, String hint, String text) {
        View field = onScreen(screen.getWindow().getDecorView(),
                v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
        assertTrue("no field on screen: " + hint, field != null);
        ((EditText) field).setText(text);
    }

    /** Types into the field of the popup shown last, once it is laid out, and taps its 确定. */
    public static void answerInput(String text) {
        idle();
        View popup = dialog();
        View field = onScreen(popup, v -> v instanceof EditText);
        assertTrue("no field on screen", field != null);
        ((EditText) field).setText(text);
        tap(popup, "确定");
    }

    // ---- the user's eyes ----

    /** The text of the latest toast, whichever way it was shown; null when none. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The window on top of this screen: its latest dialog still showing, else its popup still showing, else the screen. */
    public static View top(Activity screen) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && of(dialogs.get(i).getContext(), screen)) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        PopupWindow popup = Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && of(popup.getContentView().getContext(), screen)) {
            return popup.getContentView();
        }
        return screen.getWindow().getDecorView();
    }

    /** The context is this screen, or wraps it. */
    private static boolean of(Context context, Activity screen) {
        while (context instanceof ContextWrapper && context != screen) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == screen;
    }

    /** The first view under root that shows this text, on screen or not. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type, on screen or not. */
    static <T extends View> View first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that is wanted and on screen with a size; null when none. */
    public static View onScreen(View root, Predicate<View> wanted) {
        if (wanted.test(root) && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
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

    /** The view on screen under root that shows this text; null when none. */
    public static View onScreen(View root, String text) {
        return onScreen(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The view on screen under root that shows this text; there must be one. */
    public static View find(View root, String text) {
        View found = onScreen(root, text);
        assertTrue("not on screen: " + text, found != null);
        return found;
    }

    /** The view with this id in the same row or card as the text shown under root. */
    public static View near(View root, String text, int id) {
        return near(find(root, text), id);
    }

    /** The view with this id in the same row or card as the given view. */
    public static View near(View shown, int id) {
        for (View v = shown; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
        throw new AssertionError("no view " + id + " by " + shown);
    }

    /** The row of a list (an adapter view or a recycler view) that shows this text under root. */
    public static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The text of the view with this id on the screen. */
    public static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts on screen in the window on top of this screen, inside views with one of these ids (none: all). */
    public static List<String> shownTexts(Activity screen, int... ids) {
        return shownTexts(top(screen), ids);
    }

    /** The texts on screen under root, inside views with one of these ids (none: all). */
    public static List<String> shownTexts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        texts(root, out, ids.length == 0, ids);
        return out;
    }

    private static void texts(View view, List<String> out, boolean inside, int... ids) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int id : ids) {
            inside |= view.getId() == id;
        }
        if (inside && view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, inside, ids);
            }
        }
    }

    /** The texts a user sees on the screen below its toolbar, top to bottom, without the switches' and spinners' own. */
    public static List<String> textsBelowToolbar(Activity screen) {
        List<String> out = new ArrayList<>();
        views(screen.getWindow().getDecorView(), out, TextView.class);
        return out;
    }

    /** Whether the switches on the screen are on, top to bottom. */
    public static List<Boolean> switches(Activity screen) {
        List<CompoundButton> found = new ArrayList<>();
        views(screen.getWindow().getDecorView(), found, CompoundButton.class);
        List<Boolean> out = new ArrayList<>();
        found.forEach(b -> out.add(b.isChecked()));
        return out;
    }

    /** What the spinners on the screen show, top to bottom. */
    public static List<String> spinners(Activity screen) {
        List<Spinner> found = new ArrayList<>();
        views(screen.getWindow().getDecorView(), found, Spinner.class);
        List<String> out = new ArrayList<>();
        found.forEach(s -> out.add(String.valueOf(s.getSelectedItem())));
        return out;
    }

    /** The views of this type on screen below the toolbar (for TextView: their texts, switches aside), not inside spinners. */
    @SuppressWarnings("unchecked")
    private static <T> void views(View view, List<T> out, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE || view.getId() == R.id.toolbar) {
            return;
        }
        if (type.isInstance(view) && view.getGlobalVisibleRect(new Rect())) {
            if (type != TextView.class) {
                out.add((T) view);
            } else if (!(view instanceof CompoundButton) && ((TextView) view).getText().length() > 0) {
                out.add((T) ((TextView) view).getText().toString());
            }
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out, type);
            }
        }
    }
}
