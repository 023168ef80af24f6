package com.valvidex.invest.beans;

/** A task of the app index. */
public class TaskInfo {


}
