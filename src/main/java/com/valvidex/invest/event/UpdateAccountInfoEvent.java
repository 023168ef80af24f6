package com.valvidex.invest.event;

/** Posted by UserManager when the account funds were loaded. */
public class UpdateAccountInfoEvent {
}
