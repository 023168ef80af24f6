package com.valvidex.invest.event;

/** Posted by UserManager when the user's info was loaded. */
public class UserInfoEvent {
}
