/*
 * Concrete checker exposed as a lazily created singleton through the nested holder class.
 */
package app.mlkit;

public final class ModuleChecker extends AvailabilityChecker {

    public static final class InstanceHolder {
        public static final ModuleChecker instance = new ModuleChecker();
    }
}
