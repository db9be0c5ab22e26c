/*
 * Converts between pixels and dp or sp using the display's scaledDensity snapped to a fixed step,
 * then rounds non-negative results to the nearest integer.
 */
package com.velririo.hiveview.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dipValue) {
        return (int) ((dipValue * getScale(context)) + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) ((pxValue / getScale(context)) + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) ((pxValue / getScale(context)) + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) ((getScale(context) * spValue) + 0.5f);
    }

    private static float getScale(Context context) {
        return findScale(context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Densities snap up to 1.0, 1.5, 2.0 or 3.0, and anything above 3.0 is used as is. For
     * example, 2.625 becomes 3.0, so dip2px of 10 gives (int)(30 + 0.5) = 30. scaledDensity
     * includes the user's font scale, so dp results follow it too.
     */
    private static float findScale(float scaledDensity) {
        if (scaledDensity <= 1.0f) {
            return 1.0f;
        }
        if (scaledDensity <= 1.5d) {
            return 1.5f;
        }
        if (scaledDensity <= 2.0f) {
            return 2.0f;
        }
        return scaledDensity > 3.0f ? scaledDensity : 3.0f;
    }
}
