/*
 * Holds one device entry from the account's binding list, together with list-screen state, and
 * derives the device's kind from the raw fields. isGateway reads nodeType, while isGunBall and
 * getFacilityType match productKey against the host and sub-device keys of DeviceProductKey. getCh
 * reads the tail of deviceName when hostIotId is set, and the capability checks search
 * extraCapabilities. getDeviceType combines isGateway and isGunBall, and filterDevice keeps only
 * entries for which getFacilityType finds a brand. Each derived value is recomputed at every call
 * from the current fields.
 */
package com.velririo.hiveview.bean;

import com.velririo.hiveview.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息：IoT 云 /uc/listBindingByAccount 列表的一项（fastjson 映射），加上列表界面自己的状态
 */
public class DeviceInfoBean implements java.io.Serializable {
    private String iotId;
    /**
     * Compared with both the host key and the sub-device key of each DeviceProductKey, so a host
     * product and its sub-device product are both recognised.
     */
    private String productKey;
    private String deviceName;
    private String productName;
    private String nickName;
    private String nodeType;
    private int status;
    private int owned;
    private String identityId;
    private String identityAlias;
    private String thingType;
    private String netType;
    private String categoryKey;
    private String categoryImage;
    public String productImage;
    private String image;
    private String printScreenImage;
    /**
     * A non-null value marks this entry as a channel under a host, and getCh parses a channel
     * number only then.
     */
    private String hostIotId;
    private boolean subDevice;
    private long gmtModified;
    private String storageEnd;
    /**
     * Plain text searched for capability words; null means none.
     */
    private String extraCapabilities;
    private int selectNum;
    private boolean show;
    private int videoQuality;
    private com.common.http.bean.share.ShareDeviceJurisdictionData shareDeviceJurisdictionData;
    /** An NVR's or gun-ball camera's channels. */
    private List<DeviceInfoBean> deviceInfoBeanList;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityAlias() {
        return identityAlias;
    }

    public void setIdentityAlias(String identityAlias) {
        this.identityAlias = identityAlias;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrintScreenImage() {
        return printScreenImage;
    }

    public void setPrintScreenImage(String printScreenImage) {
        this.printScreenImage = printScreenImage;
    }

    public String getHostIotId() {
        return hostIotId;
    }

    public void setHostIotId(String hostIotId) {
        this.hostIotId = hostIotId;
    }

    public boolean isSubDevice() {
        return subDevice;
    }

    public void setSubDevice(boolean subDevice) {
        this.subDevice = subDevice;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getStorageEnd() {
        return storageEnd;
    }

    public void setStorageEnd(String storageEnd) {
        this.storageEnd = storageEnd;
    }

    public String getExtraCapabilities() {
        return extraCapabilities;
    }

    public void setExtraCapabilities(String extraCapabilities) {
        this.extraCapabilities = extraCapabilities;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
    }

    public com.common.http.bean.share.ShareDeviceJurisdictionData getShareDeviceJurisdictionData() {
        return shareDeviceJurisdictionData;
    }

    public void setShareDeviceJurisdictionData(com.common.http.bean.share.ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
        this.shareDeviceJurisdictionData = shareDeviceJurisdictionData;
    }

    public List<DeviceInfoBean> getDeviceInfoBeanList() {
        return deviceInfoBeanList;
    }

    public void setDeviceInfoBeanList(List<DeviceInfoBean> deviceInfoBeanList) {
        this.deviceInfoBeanList = deviceInfoBeanList;
    }

    /**
     * 网关（NVR、枪球）
     */
    public boolean isGateway() {
        // equals is called on the literal, so a null nodeType gives false instead of throwing. The
        // match is case-sensitive, so "gateway" in lower case does not count.
        return "GATEWAY".equals(nodeType);
    }

    /**
     * 枪球：网关本身或它的枪机、球机
     */
    public boolean isGunBall() {
        // Goes through every DeviceProductKey constant whose name ends in GUN_BALL and returns on
        // the first one whose host or sub-device key equals productKey. Both the gun-ball gateway
        // and its gun and dome channels therefore match.
        for (DeviceProductKey key : DeviceProductKey.values()) {
            if (key.name().endsWith("GUN_BALL")
                    && (key.getProductKey().equals(productKey) || key.getSubsetPK().equals(productKey))) {
                return true;
            }
        }
        return false;
    }

    /**
     * "NVR" for a recorder, "IPC" for a camera
     */
    public String getDeviceType() {
        // A gateway reports NVR only when it is not a gun-ball gateway. A nodeType of GATEWAY with
        // a gun-ball productKey gives IPC, as does any non-gateway.
        return isGateway() && !isGunBall() ? Constant.DEVICE_NVR : Constant.DEVICE_IPC;
    }

    /**
     * 设备品牌 EZ、AJ、JG，按产品 key（或子设备 key）判断，同 DeviceUtil.getFacilityType；未知时为空字符串
     */
    public String getFacilityType() {
        // types and keys are parallel arrays: keys[i] holds the products of brand types[i], so
        // both arrays must keep the same order.
        String[] types = {Constant.DEVICE_EZ, Constant.DEVICE_AJ, Constant.DEVICE_JG};
        DeviceProductKey[][] keys = {Constant.EZ_DEVICE, Constant.AJ_DEVICE, Constant.JG_DEVICE};
        // Brands are tried as EZ, then AJ, then JG, and the first matching key wins. A product key
        // listed under two brands reports the earlier brand.
        for (int i = 0; i < keys.length; i++) {
            for (DeviceProductKey key : keys[i]) {
                if (key.getProductKey().equals(productKey) || key.getSubsetPK().equals(productKey)) {
                    return types[i];
                }
            }
        }
        // The empty string means unsupported, and filterDevice drops entries that get it.
        return "";
    }

    /**
     * The part of the product name (such as "A-4G-AJ") at this index; "" where there is none.
     */
    public String getControl(int index) {
        // String.split drops trailing empty parts: "A-4G-AJ" gives three parts, so index 1 is "4G"
        // and index 3 is "", while "A-4G-" gives only two parts. A null name counts as no parts.
        // index must not be negative, or parts[index] throws.
        String[] parts = productName == null ? new String[0] : productName.split("-");
        return index < parts.length ? parts[index] : "";
    }

    /**
     * 通道号：NVR、枪球的子设备取设备名最后两位数字，单个摄像机为 1
     */
    public int getCh() {
        // Only a channel, meaning an entry with hostIotId set, reads its number from deviceName.
        // For a name ending in "07", the last two characters parse to 7.
        if (hostIotId != null && deviceName != null && deviceName.length() >= 2) {
            try {
                return Integer.parseInt(deviceName.substring(deviceName.length() - 2));
            } catch (NumberFormatException e) {
                // A tail that is not a number, such as "ab", falls back to 1, like a single
                // camera. A tail such as "-1" does parse, giving -1.
                return 1;
            }
        }
        // A host device, or a name shorter than two characters, also gets channel 1.
        return 1;
    }

    /**
     * 双目摄像机（设备上报的 ExtraCapabilities 里有 Binocular）
     */
    public boolean isBinocular() {
        // A case-sensitive substring test, so any longer word containing Binocular also matches.
        return extraCapabilities != null && extraCapabilities.contains("Binocular");
    }

    /**
     * 支持微光切换（设备上报的 ExtraCapabilities 里有 WeakLightSwitch）
     */
    public boolean isWeakLightSwitch() {
        return extraCapabilities != null && extraCapabilities.contains("WeakLightSwitch");
    }

    /**
     * 只留下本应用支持的设备（EZ、AJ、JG 的产品）
     */
    public static List<DeviceInfoBean> filterDevice(List<DeviceInfoBean> list) {
        // Returns a new list in input order and leaves the input unchanged. A null input gives an
        // empty list, not null.
        List<DeviceInfoBean> devices = new ArrayList<>();
        if (list != null) {
            for (DeviceInfoBean bean : list) {
                // Each element must be non-null, since its getFacilityType is called directly.
                if (!bean.getFacilityType().isEmpty()) {
                    devices.add(bean);
                }
            }
        }
        return devices;
    }

    @Override
    public String toString() {
        // Covers every field except the nested channel list deviceInfoBeanList.
        return "DeviceInfoBean{" + "iotId=" + iotId + ", " + "productKey=" + productKey + ", " + "deviceName=" + deviceName + ", " + "productName=" + productName + ", " + "nickName=" + nickName + ", " + "nodeType=" + nodeType + ", " + "status=" + status + ", " + "owned=" + owned + ", " + "identityId=" + identityId + ", " + "identityAlias=" + identityAlias + ", " + "thingType=" + thingType + ", " + "netType=" + netType + ", " + "categoryKey=" + categoryKey + ", " + "categoryImage=" + categoryImage + ", " + "productImage=" + productImage + ", " + "image=" + image + ", " + "printScreenImage=" + printScreenImage + ", " + "hostIotId=" + hostIotId + ", " + "subDevice=" + subDevice + ", " + "gmtModified=" + gmtModified + ", " + "storageEnd=" + storageEnd + ", " + "extraCapabilities=" + extraCapabilities + ", " + "selectNum=" + selectNum + ", " + "show=" + show + ", " + "videoQuality=" + videoQuality + ", " + "shareDeviceJurisdictionData=" + shareDeviceJurisdictionData + "}";
    }
}
