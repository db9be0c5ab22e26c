// Replacement for HMS Scan Kit's HmsScanBase: the code type constant the app passes to
// ScanUtil.buildBitmap (only QR codes are supported here).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
