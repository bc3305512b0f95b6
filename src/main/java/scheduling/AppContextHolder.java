package scheduling;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holder for the app's main context.
 */
public final class AppContextHolder {
    /**
     * Null until assigned; the static field keeps that Context alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
