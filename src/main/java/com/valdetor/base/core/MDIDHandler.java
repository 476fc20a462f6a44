/*
 * Starts the MDID SDK and keeps the combined device identifier it reports, both in a static field
 * and in preferences under mdid_id_key. initMdidSdk must run first, because its listener is what
 * fills mdidValue. getMdid reads that field, falls back to the stored preference, or returns a
 * fixed string on emulators.
 */
package com.valdetor.base.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.valdetor.base.config.ConfigFlags;
import com.valdetor.base.utils.PrefsUtils;
import com.valdetor.base.utils.SLog;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MDIDHandler {
    /**
     * Null until the listener runs with a non-null supplier.
     */
    public static String mdidValue;
    public static void initMdidSdk(Context context){
        try {
            JLibrary.InitEntry(context);
            int result =MdidSdkHelper.InitSdk(context,true,new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupported, IdSupplier idSupplier) {
                    // A null supplier leaves both mdidValue and the stored preference unchanged.
                    if(idSupplier==null){
                        return;
                    }
                    // Combined identifier: OAID (empty when reported as "NO"), VAID and AAID
                    String oaid=idSupplier.getOAID();
                    // With OAID "NO", VAID "v" and AAID "a", this builds "OA=$VA=v$AA=a$".
                    mdidValue="OA="+(oaid.equals("NO")?"":oaid)+"$VA="+idSupplier.getVAID()+"$AA="+idSupplier.getAAID()+"$";
                    PrefsUtils.putString("mdid_id_key",mdidValue);
                    SLog.d("mdid: value="+mdidValue);
                }
            });
            // Only the listed codes are logged; any other result passes silently.
            switch (result) {
                case 1008611:
                    SLog.e("mdid 不支持的设备厂商");
                    break;
                case 1008612:
                    SLog.e("mdid 不支持的设备");
                    break;
                case 1008613:
                    SLog.e("mdid 加载配置文件出错");
                    break;
                case 1008614:
                    SLog.e("mdid 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
                    break;
                case 1008615:
                    SLog.e("mdid 反射调用出错");
            }
        } catch (Throwable e) {
            // Any failure is only printed, so mdidValue stays unset.
            e.printStackTrace();
        }
    }
    @Keep
    public static String getMdid(){
        // The emulator check takes priority over any cached or stored value.
        if (ConfigFlags.isEmulator){
            return "GAID_EMULATOR";
        }else if (TextUtils.isEmpty(mdidValue)){
            // Fall back to the value persisted by an earlier callback
            return PrefsUtils.getString("mdid_id_key");
        }else{
            return mdidValue;
        }
    }

}
