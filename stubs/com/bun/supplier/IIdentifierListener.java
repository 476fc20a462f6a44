// Stand-in for the device-id SDK's listener of the device's ids.
package com.bun.supplier;

public interface IIdentifierListener {

    void OnSupport(boolean isSupported, IdSupplier idSupplier);
}
