/*
 * Models a batch of event recordings as a list of per-file entries alongside a nextValid flag and
 * an int nextBeginTime. The outer bean and the nested RecordFileListBean are plain mutable
 * holders. Each field has a getter and setter with no checks, and only the nested class overrides
 * toString. A fresh instance has a null list, false and 0, so readers must handle a missing list
 * separately from an empty one.
 */
package com.velririo.hiveview.bean;

import java.util.List;

/**
 * 事件录像
 *
 */

public class EventVideoBean {

    private boolean nextValid;
    /**
     * This value is an int, while each file's beginTime and endTime are strings. Moving a value
     * from one to the other needs an explicit conversion.
     */
    private int nextBeginTime;
    /**
     * The list is kept by reference, so a caller that changes the list it passed in also changes
     * what getRecordFileList returns.
     */
    private List<RecordFileListBean> recordFileList;

    public boolean isNextValid() {
        return nextValid;
    }

    public void setNextValid(boolean nextValid) {
        this.nextValid = nextValid;
    }

    public int getNextBeginTime() {
        return nextBeginTime;
    }

    public void setNextBeginTime(int nextBeginTime) {
        this.nextBeginTime = nextBeginTime;
    }

    public List<RecordFileListBean> getRecordFileList() {
        return recordFileList;
    }

    public void setRecordFileList(List<RecordFileListBean> recordFileList) {
        this.recordFileList = recordFileList;
    }

    public static class RecordFileListBean {

        private String fileName;
        private int streamType;
        /**
         * Held as an int, so the largest size it can carry is 2,147,483,647.
         */
        private int fileSize;
        private int recordType;
        /**
         * A single String rather than a java List. Any item structure inside it is not parsed by
         * this class.
         */
        private String intelligentTypeList;
        private String beginTime;
        private String endTime;
        /**
         * Kept apart from beginTime as its own string, with no conversion between the two done
         * here.
         */
        private String beginTimeUTC;
        private String snapshotUrl;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public String getIntelligentTypeList() {
            return intelligentTypeList;
        }

        public void setIntelligentTypeList(String intelligentTypeList) {
            this.intelligentTypeList = intelligentTypeList;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getBeginTimeUTC() {
            return beginTimeUTC;
        }

        public void setBeginTimeUTC(String beginTimeUTC) {
            this.beginTimeUTC = beginTimeUTC;
        }

        public String getSnapshotUrl() {
            return snapshotUrl;
        }

        public void setSnapshotUrl(String snapshotUrl) {
            this.snapshotUrl = snapshotUrl;
        }

        @Override
        public String toString() {
            // The outer EventVideoBean has no toString of its own, so logging it shows only the
            // default Object text, while each entry prints all nine fields.
            return "RecordFileListBean{" +
                    "fileName='" + fileName + '\'' +
                    ", streamType=" + streamType +
                    ", fileSize=" + fileSize +
                    ", recordType=" + recordType +
                    ", intelligentTypeList='" + intelligentTypeList + '\'' +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", beginTimeUTC='" + beginTimeUTC + '\'' +
                    ", snapshotUrl='" + snapshotUrl + '\'' +
                    '}';
        }


    }


}
