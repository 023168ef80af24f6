package com.valvidex.invest.modules.version.beans;

/** A new app version. */
public class VersionInfo {


}
