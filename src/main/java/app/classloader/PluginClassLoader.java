/*
 * Loader for a plugin's dex path that looks in its own path before its parent for everything
 * except names starting with java. or android., which keep the usual parent-first lookup.
 */
package app.classloader;

import android.util.Log;

import dalvik.system.PathClassLoader;

// Looks up non-platform classes in its own path before asking the parent loader.
public final class PluginClassLoader extends PathClassLoader {

    public static final String TAG = PluginClassLoader.class.getSimpleName();

    public PluginClassLoader(String dexPath, ClassLoader parent) {
        super(dexPath, parent);
    }

    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {

        if (name.startsWith("java.") || name.startsWith("android.")) {
            return super.loadClass(name, resolve);
        }

        try {
            return findClass(name);
        } catch (final ClassNotFoundException e) {
            // A miss here is only logged as a warning; the parent lookup below can still find the
            // class or throw its own ClassNotFoundException.
            Log.w(TAG, "Cannot find The class:" + name);
        }

        return super.loadClass(name, resolve);
    }
}
