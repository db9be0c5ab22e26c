/*
 * Stand-in for the IoT UI kit's switch: an android.widget.Switch, inflatable from XML.
 */
package com.aliyun.iot.link.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class LinkSwitch extends Switch {

    public LinkSwitch(Context context) {
        super(context);
    }

    public LinkSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
