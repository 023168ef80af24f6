package com.syw.social.beans;

/**
 * One topic of the social feed (hot topics on the home tab).
 */
public class TopicInfo {
}
