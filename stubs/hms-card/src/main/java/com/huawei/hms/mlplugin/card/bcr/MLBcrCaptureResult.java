// Stand-in for Huawei ML Kit's MLBcrCaptureResult: the number read off a bank card.
package com.huawei.hms.mlplugin.card.bcr;

public class MLBcrCaptureResult {
    private final String number;

    MLBcrCaptureResult(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
