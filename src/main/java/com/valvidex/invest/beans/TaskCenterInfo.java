/*
 * Groups tasks into new-user, daily and weekly lists; a list is null, not empty, until filled, so
 * iterating one unchecked can throw.
 */
package com.valvidex.invest.beans;

import java.util.List;

/** Tasks of the task center. */
public class TaskCenterInfo {
    private List<TaskListInfo> newUserList;
    private List<TaskListInfo> dayList;
    private List<TaskListInfo> weekList;

    public List<TaskListInfo> getNewUserList() {
        return newUserList;
    }

    public List<TaskListInfo> getDayList() {
        return dayList;
    }

    public List<TaskListInfo> getWeekList() {
        return weekList;
    }
}
