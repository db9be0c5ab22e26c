/*
 * Login screen callbacks: show or hide progress, then report whether login succeeded.
 */
package com.velririo.hiveview.connector.activity.start;

public interface LoginActivityConnector {
    void onDismissProcess();
    void onShowProcess();
    void onLoginSuccess(boolean isLoginSuc);
}
