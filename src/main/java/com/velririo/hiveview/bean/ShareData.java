/*
 * Holds one device share record, with a plain getter and setter per field and no checks. status
 * and isReceiver are int codes and gmtCreate is a number kept as text, so callers compare or parse
 * them. Unset ints read 0.
 */
package com.velririo.hiveview.bean;

/**
 * 设备分享记录（分享通知列表、分享记录列表的一项）。status -1 为待处理，0 为已接受。
 */
public class ShareData {

    private String recordId;

    private String batchId;

    /**
     * The iotId of the shared device.
     */
    private String targetId;

    private String deviceName;

    private String categoryImage;

    private String description;

    /**
     * Epoch milliseconds as text.
     */
    private String gmtCreate;

    /**
     * A record whose status was never set reads 0, the accepted value, not -1 for pending.
     */
    private int status;

    /**
     * 1 when the signed-in user is the receiver.
     */
    private int isReceiver;

    private String initiatorAlias;

    private String initiatorIdentityId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Holds an iotId, so it can be matched with a device's getIotId.
     */
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Long.parseLong turns this text into milliseconds. It throws NumberFormatException on null or
     * on non-numeric text.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Any value other than 1, including the unset 0, means the signed-in user is not the receiver.
     */
    public int getIsReceiver() {
        return isReceiver;
    }

    public void setIsReceiver(int isReceiver) {
        this.isReceiver = isReceiver;
    }

    public String getInitiatorAlias() {
        return initiatorAlias;
    }

    public void setInitiatorAlias(String initiatorAlias) {
        this.initiatorAlias = initiatorAlias;
    }

    public String getInitiatorIdentityId() {
        return initiatorIdentityId;
    }

    public void setInitiatorIdentityId(String initiatorIdentityId) {
        this.initiatorIdentityId = initiatorIdentityId;
    }

    @Override
    public String toString() {
        // Leaves out categoryImage, description, gmtCreate and initiatorAlias.
        return "ShareData{" +
                "recordId='" + recordId + '\'' +
                ", batchId='" + batchId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", status=" + status +
                ", isReceiver=" + isReceiver +
                ", initiatorIdentityId='" + initiatorIdentityId + '\'' +
                '}';
    }
}
