package com.velririo.hiveview.bean;

import java.util.List;

/**
 * 消息推送记录（/message/center/query/push/message 的 data）。DataBean 也承载卡录像和事件列表，
 * 这时只有 eventTime、title、tag 或 gmtCreate 有值。
 */
public class MessageResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Creation time in epoch milliseconds; shown when eventTime is null.
         */
        private long gmtCreate;

        private String title;

        /**
         * "yyyy-MM-dd HH:mm:ss" of a device event, null for push messages.
         */
        private String eventTime;

        /**
         * Event type of a device event (0 when unset).
         */
        private int tag;

        /**
         * Event type of a push message, compared with EZWarning nums.
         */
        private int eventType;

        public long getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "gmtCreate=" + gmtCreate +
                    ", title='" + title + '\'' +
                    ", eventTime='" + eventTime + '\'' +
                    ", tag=" + tag +
                    ", eventType=" + eventType +
                    '}';
        }
    }
}
