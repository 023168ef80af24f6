// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient): the framework's client as it is.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
