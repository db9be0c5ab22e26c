package com.velririo.hiveview.bean;

import com.common.swiptimeline.TimelineObject;

/**
 * A picture or video saved on the phone, as shown on the local-resource timelines: its time
 * (epoch milliseconds, the file's last change), a name (empty for none) and its file path.
 */
public class LocalResourceFilesBean implements TimelineObject {

    private final long timestamp;
    private final String name;
    private final String imageUrl;

    public LocalResourceFilesBean(long timestamp, String name, String imageUrl) {
        this.timestamp = timestamp;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }
}
