package com.huawei.hms.adapter;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for HMS Core's availability check (com.huawei.hms:availableupdate, which no registry
 * that this build reaches serves). HMS Core is available only when its package is installed: the
 * check returns 0 then, and 1 (service missing) otherwise. Only the members that the app calls.
 */
public class AvailableAdapter {

    /** Receives the result of an availability resolution: 0 means HMS Core is available. */
    public interface AvailableCallBack {
        void onComplete(int result);
    }

    private final int minVersion;

    public AvailableAdapter(int minVersion) {
        this.minVersion = minVersion;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        try {
            int version = context.getPackageManager().getPackageInfo("com.huawei.hwid", 0).versionCode;
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
