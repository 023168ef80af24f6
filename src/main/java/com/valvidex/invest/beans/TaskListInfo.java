/*
 * Holds only a task's status, compared as a string.
 */
package com.valvidex.invest.beans;

/** A task; status "NOT" = not done. */
public class TaskListInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
