package com.valvidex.invest.modules.browser;

/**
 * The web part of the quotation tab (placed in its layout): it starts empty and shows the page
 * the tab gives it with {@link #loadUrl(String)}.
 */
public class NewQuotationWebFragment extends WebViewFragment {
}
