package com.aliyun.iot.demo.ipcview.beans;

/**
 * One recording segment of a camera, from the SD card or the cloud. Times are epoch seconds kept
 * as numeric strings, as the queries return them; dayTime is the start of the queried day in
 * seconds, so beginTime - dayTime is the segment's offset on the day's time ruler.
 */
public class VideoInfo {
    public String iotId;
    public String fileName;
    public int fileSize;
    public int streamType;
    /**
     * 0 plain recording, 1 alarm recording, 2 recording started by hand.
     */
    public int recordType;
    public String beginTime;
    public String endTime;
    public long dayTime;

    @Override
    public String toString() {
        return "VideoInfo{iotId='" + iotId + "', fileName='" + fileName + "', fileSize=" + fileSize
                + ", streamType=" + streamType + ", recordType=" + recordType + ", beginTime='" + beginTime
                + "', endTime='" + endTime + "', dayTime=" + dayTime + '}';
    }
}
