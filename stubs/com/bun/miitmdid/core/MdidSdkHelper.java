// Stand-in for the device-id SDK. It reports the ids that a run set for the device: with ids,
// OnSupport(true, supplier) and 0; with none, OnSupport(false, null) and 1008612 (unsupported
// device). The callback comes on the calling thread.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {

    private static IdSupplier deviceIds;

    /**
     * The ids this device reports; all three null: the device reports none.
     */
    public static void setDeviceIds(String oaid, String vaid, String aaid) {
        deviceIds = oaid == null && vaid == null && aaid == null ? null : new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return vaid;
            }

            @Override
            public String getAAID() {
                return aaid;
            }
        };
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (deviceIds == null) {
            listener.OnSupport(false, null);
            return 1008612;
        }
        listener.OnSupport(true, deviceIds);
        return 0;
    }
}
