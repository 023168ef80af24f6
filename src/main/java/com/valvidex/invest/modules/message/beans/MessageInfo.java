/*
 * Read-only message record from the list response; MessageCenterActivity shows its title and opens
 * its link.
 */
package com.valvidex.invest.modules.message.beans;

/** A message or notice. */
public class MessageInfo {
    private int id;
    private String title;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
