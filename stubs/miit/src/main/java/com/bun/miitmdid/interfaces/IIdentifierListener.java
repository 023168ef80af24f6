// Stand-in for the MIIT mdid SDK's IIdentifierListener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
