/*
 * Stand-in for the thing-model SDK's per-device options: the channel strategy a panel device uses.
 */
package com.aliyun.alink.linksdk.tmp.device.panel.data;

import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;

public class PanelMethodExtraData {
    private final TmpEnum.ChannelStrategy channelStrategy;

    public PanelMethodExtraData(TmpEnum.ChannelStrategy channelStrategy) {
        this.channelStrategy = channelStrategy;
    }
}
