/*
 * Stand-in for the thing-model SDK's enums: the channel a panel device talks over.
 */
package com.aliyun.alink.linksdk.tmp.utils;

public final class TmpEnum {

    private TmpEnum() {
    }

    public enum ChannelStrategy {
        CLOUD_CHANNEL_ONLY
    }
}
