/*
 * Keeps one shared set of installed module names, which updateInstalledModules replaces wholesale
 * on each call with names read from a Bundle.
 */
package moduleutil;

import android.os.Bundle;

import com.huawei.hms.common.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModuleNames {
    public static final ModuleNames instance = new ModuleNames();

    /**
     * Null until updateInstalledModules first runs; every call after that leaves it non-null.
     */
    public HashSet installedModules;

    public final void updateInstalledModules(Bundle data) {
        ArrayList moduleNames = data.getStringArrayList("installed_module_name");
        // A missing or empty list still yields an empty set, so failure is logged rather than
        // leaving the field null.
        if ((moduleNames == null) || (moduleNames.isEmpty())) {
            Logger.w("d", "Get installed module name failed.");
            this.installedModules = new HashSet();
            return;
        }
        Logger.i("d", "Installed module name:" + moduleNames);

        // Copying into a set drops any duplicate names.
        HashSet localHashSet = new HashSet(moduleNames);
        this.installedModules = localHashSet;
    }
}
