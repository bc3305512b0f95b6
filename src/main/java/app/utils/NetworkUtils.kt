/*
 * Reports whether the active network is connected, through the deprecated NetworkInfo API.
 */
package app.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** True when a network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network makes this false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
