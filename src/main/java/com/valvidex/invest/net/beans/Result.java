/*
 * Generic read-only envelope: getCode and getMsg carry the status, and getData carries the
 * payload.
 */
package com.valvidex.invest.net.beans;

/** The envelope of every answer: code 0 is success, msg the error text. */
public class Result<T> {
    private int code;
    private String msg;
    /**
     * Typed per call, for example Result<PageResult<MasterInfo>> for the master list or
     * Result<AccountInfo> for account funds.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
