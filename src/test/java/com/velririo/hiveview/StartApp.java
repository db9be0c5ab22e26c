/*
 * Starts the servers, launches the launcher activity and prints its class name. It then walks the
 * view tree depth-first, printing one line for each visible TextView with its kind, resource id
 * and text (or hint).
 */
package com.velririo.hiveview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The README's start command (not a job's test): boots the app from the manifest's launcher,
 * with the backend replacement and the stand-ins running, and prints what the first screen shows.
 */
@RunWith(AppRun.Runner.class)
public class StartApp {

    @Test
    public void start() {
        AppRun.servers();
        Activity activity = AppRun.launch();
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), activity);
    }

    private static void print(View view, Activity activity) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and CompoundButton are both TextViews, so they are tested before
            // isClickable. Any other clickable TextView is printed as a button.
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "check box"
                    : view.isClickable() ? "button" : "text";
            // A view without an id gets no "#name" part, since NO_ID has no resource entry name.
            String id = view.getId() == View.NO_ID ? "" : " #" + activity.getResources().getResourceEntryName(view.getId());
            // Empty text falls back to the hint, for example "(hint) 请输入密码" for an empty password
            // field. With no hint either, an empty string is printed.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(hint) " + text.getHint();
            System.out.println("[" + kind + id + "] " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), activity);
            }
        }
    }
}
