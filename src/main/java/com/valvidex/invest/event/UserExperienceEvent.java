package com.valvidex.invest.event;

/** Posted by UserManager when the user's level and points were loaded. */
public class UserExperienceEvent {
}
