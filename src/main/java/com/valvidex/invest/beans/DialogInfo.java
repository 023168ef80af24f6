/*
 * Carries a dialog's title, desc, two button labels and one callback string per button. Each
 * callback pairs by name with its label, so positiveStr goes with positiveCallback. All fields are
 * read-only and null when unset.
 */
package com.valvidex.invest.beans;

/** A dialog a web page asks for through the JS bridge. */
public class DialogInfo {
    private String title;
    private String desc;
    private String positiveStr;
    private String negativeStr;
    private String positiveCallback;
    private String negativeCallback;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPositiveStr() {
        return positiveStr;
    }

    public String getNegativeStr() {
        return negativeStr;
    }

    public String getPositiveCallback() {
        return positiveCallback;
    }

    public String getNegativeCallback() {
        return negativeCallback;
    }
}
