/*
 * Lets callers read any contract's code and display name uniformly.
 */
package com.valvidex.invest.beans;

/** Something that names a contract. */
public interface IContract {
    String getContractCode();

    String getContractName();
}
