package com.huawei.hms.feature.dynamic;

import android.content.Context;

/**
 * Stand-in for HMS Core's dynamic module loader (com.huawei.hms:dynamic, which no registry that
 * this build reaches serves). HMS Core is not on this device, so no module is installed locally
 * or offered remotely: both versions are 0. Only the members that the app calls.
 */
public final class DynamicModule {

    private DynamicModule() {
    }

    public static int getLocalVersion(Context context, String moduleName) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleName) {
        return 0;
    }
}
