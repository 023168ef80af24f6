package com.valvidex.invest.beans;

/** General app configuration from the server. */
public class AppConfigInfo {


}
