/*
 * Starts the servers, launches the launcher activity, and checks that it is LoginActivity1 with
 * user and password EditTexts, the privacy CheckBox and a login control labelled 登录.
 */
package com.velririo.hiveview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velririo.hiveview.activity.LoginActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRun.Runner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLoginScreen() {
        AppRun.servers();
        Activity activity = AppRun.launch();
        assertTrue(activity instanceof LoginActivity1);
        // These checks pin the view ids and types that SignInTest's enter relies on.
        assertTrue(activity.findViewById(R.id.user_editText) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password_editText) instanceof EditText);
        assertTrue(activity.findViewById(R.id.cb_privacy_protection) instanceof CheckBox);
        assertEquals("登录", ((TextView) activity.findViewById(R.id.login)).getText().toString());
    }
}
