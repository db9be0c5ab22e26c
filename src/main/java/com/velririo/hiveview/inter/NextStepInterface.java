/*
 * Generic callback typed by T: advance, confirm, finish with a boolean flag, or fail.
 */
package com.velririo.hiveview.inter;

public interface NextStepInterface<T> {
    void nextStep(T object);
    void confirm(T object);
    void onFinish(boolean is);
    void onFailure();
}
