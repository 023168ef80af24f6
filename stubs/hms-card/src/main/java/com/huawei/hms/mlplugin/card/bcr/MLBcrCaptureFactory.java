// Stand-in for Huawei ML Kit's MLBcrCaptureFactory: hands out bank-card captures.
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureFactory {
    private static final MLBcrCaptureFactory instance = new MLBcrCaptureFactory();

    public static MLBcrCaptureFactory getInstance() {
        return instance;
    }

    /**
     * The config is ignored, while the real factory builds the capture from it.
     */
    public MLBcrCapture getBcrCapture(MLBcrCaptureConfig config) {
        return new MLBcrCapture();
    }
}
