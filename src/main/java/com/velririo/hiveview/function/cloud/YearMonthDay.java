/*
 * Package-private pair of a year-month string and its per-day record flags, filled by
 * CloudPlaybackViewModel.
 */
package com.velririo.hiveview.function.cloud;

public class YearMonthDay {
    String yearMonth;
    String days;
}
