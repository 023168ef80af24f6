package com.valvidex.invest.beans;

/** Today's profit of the user. */
public class UserProfitBean {


}
