/*
 * Declares no methods, so implementing it adds no obligations beyond the type itself.
 */
package com.velririo.hiveview.inter;

public interface VideoDeviceBottomInterface {
}
