// Stand-in for the device-id SDK's supplier of the ids that the device reports.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
