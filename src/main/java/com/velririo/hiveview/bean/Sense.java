/*
 * Holds one alarm event of a device and its push switch. eventId and eventName are fixed at
 * construction, and only the switch can change afterwards.
 */
package com.velririo.hiveview.bean;

/**
 * 设备的一项告警配置：事件及其推送开关。
 */
public class Sense {

    private String eventId;

    private String eventName;

    private boolean noticeEnabled;

    public Sense(String eventId, String eventName, boolean noticeEnabled) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.noticeEnabled = noticeEnabled;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    /**
     * Changes only the field on this object; nothing here is sent to the device.
     */
    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }

    @Override
    public String toString() {
        return "Sense{" +
                "eventId='" + eventId + '\'' +
                ", eventName='" + eventName + '\'' +
                ", noticeEnabled=" + noticeEnabled +
                '}';
    }
}
