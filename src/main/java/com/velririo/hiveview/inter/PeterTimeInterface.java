/*
 * Timer listener with a tick callback that carries the remaining milliseconds, and a finish
 * callback with no arguments.
 */
package com.velririo.hiveview.inter;

public interface PeterTimeInterface {
    void onTick(long millisUntilFinished);

    void onFinish();
}
