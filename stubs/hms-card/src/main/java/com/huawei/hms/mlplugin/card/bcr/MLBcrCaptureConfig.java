// Stand-in for Huawei ML Kit's MLBcrCaptureConfig: the capture screen's settings.
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureConfig {

    public static class Factory {

        /**
         * The orientation is ignored here, while the real factory sets the capture screen's
         * orientation with it.
         */
        public Factory setOrientation(int orientation) {
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig();
        }
    }
}
