// Replacement for HMS Scan Kit's HmsBuildBitmapOption: options of a generated code bitmap (its
// margin, in modules), made with its Creator.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int bitmapMargin;

    private HmsBuildBitmapOption(Creator creator) {
        bitmapMargin = creator.margin;
    }

    public static class Creator {
        private int margin = 1;

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
