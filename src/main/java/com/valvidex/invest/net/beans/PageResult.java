/*
 * Read-only page of a list: getList gives this page's entries and isHaveNext tells whether another
 * page follows.
 */
package com.valvidex.invest.net.beans;

import java.util.List;

/** A page of a list. */
public class PageResult<T> {
    private List<T> list;
    private boolean haveNext;

    public List<T> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }
}
