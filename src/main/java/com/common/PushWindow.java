/*
 * Contract through which an implementer receives a command string via onPush.
 */
package com.common;

public interface PushWindow {
    void onPush(String cmd);
}
