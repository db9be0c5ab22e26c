/*
 * Holds one alarm event as an id string and a name string, set and read through accessors.
 * toString prints both in single quotes, so a null value shows as 'null'.
 */
package com.velririo.hiveview.bean.share;

/**
 * 设备的一个告警事件（/message/center/device/notice/list 的一项）。
 */
public class DeviceNotice {

    private String eventId;

    private String eventName;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return "DeviceNotice{" +
                "eventId='" + eventId + '\'' +
                ", eventName='" + eventName + '\'' +
                '}';
    }
}
