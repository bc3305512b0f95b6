/*
 * Static helpers shared across configuration code. They build config keys and names from a scheme,
 * host and path, and treat the "_default_config_tag" scheme specially by leaving out the host.
 * They read the display name and Context from the ConfigProvider singleton, lazily cache a
 * ConfigVerifier, close streams without throwing, and query a dynamic module's remote version.
 */
package app.jaldenia;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.util.Logger;

import app.core.LogUtils;
import app.listeners.EditorHelper;
import app.listeners.MiscUtils;

import com.huawei.hms.feature.dynamic.DynamicModule;

import java.io.Closeable;
import java.io.IOException;

import ui.events.ConfigVerifier;

public abstract class ConfigHelper {

    public static ConfigVerifier instance;

    /**
     * With scheme "https", host "h" and path "p", the result is "https-h#p"; the default-tag
     * scheme instead uses a "_default_config_tag#"-prefixed path and ignores host.
     */
    public static String buildKey(String scheme, String host, String path) {
        return "_default_config_tag".equals(scheme) ? MiscUtils.concat("_default_config_tag#", path) :
                scheme + "-" + host + "#" + path;
    }

    public abstract Context resolveContext(final Context context);

    public static synchronized ConfigVerifier getInstance() {
        // Filled on the first call and reused afterwards; the class lock stops two first callers
        // both assigning.
        if (instance == null) instance = ConfigDefaults.holder.verifier;
        return instance;
    }

    public static String buildConfigName(String scheme, String host) {
        return "_default_config_tag".equals(scheme) ? scheme :
                EditorHelper.concat(scheme, "-", host);
    }

    public static String getName() {
        final ConfigData config = ConfigProvider.getInstance().config;
        // A non-null, non-empty customName wins over name.
        return TextUtils.isEmpty(config.customName) ? config.name : config.customName;
    }

    public static Context getContext() {
        return ConfigProvider.getInstance().config.context;
    }

    public static void closeQuietly(final Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            // The IOException is logged and swallowed, so callers never see close failures.
            Logger.e("IOUtil", "closeSecure IOException");
        }
    }

    public static int getModuleVersion(final Context context) {
        try {
            return DynamicModule.getRemoteVersion(context, "huawei_module_mlkit_imgseg");
        } catch (Exception e) {
            LogUtils.log("z", "getRemoteVersion Exception e: " + e);
            // Any Exception, not only checked ones, yields -1 as the "version unavailable" result.
            return -1;
        }
    }
}
