/*
 * Callbacks where onTick receives a long per call and onFinish takes nothing.
 */
package com.velririo.hiveview.connector;

public interface PeterTimeInterface {

    void onTick(long number);

    void onFinish();
}
