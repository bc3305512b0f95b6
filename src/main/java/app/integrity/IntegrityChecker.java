/*
 * Asks BillingWatcher.predict, under the integrity-detect task, to classify a package name, and
 * reports it as tampered when the first label returned is anything but "none". The prediction gets
 * one row of 30 zero floats and the name as its only string. A null result or a null first label
 * is mapped to "none". Crash-reporter checks guard each stage, and any throwable goes to
 * CrashReporter.handleThrowable and ends in false.
 */
package app.integrity;

import t6.BillingWatcher;

import kotlin.jvm.internal.Intrinsics;

import c7.CrashReporter;

public final class IntegrityChecker {

    public static final IntegrityChecker INSTANCE = new IntegrityChecker();

    public static boolean failed = false;
    public static boolean disabled = false;

    /**
     * Returns the negation of Intrinsics.areEqual("none", response). Every failure path returns false.
     */
    public final boolean isTampered(String packageName) {
        if (CrashReporter.isCrashing(this)) {
            return false;
        }
        boolean crashing;
        // Repeating the check inside a try lets a throw from isCrashing itself be reported and
        // turned into false.
        try {
            crashing = CrashReporter.isCrashing(this);
        } catch (Throwable ex) {
            CrashReporter.handleThrowable(this, ex);
            return false;
        }

        String response = null;
        if (!crashing) {
            try {
                    float valuesToSubmit[] = new float[30];
                    for (int i = 0; i < 30; i++) {
                        valuesToSubmit[i] = 0f;
                    }

                    String valuesToObfuscate[] = {packageName};

                    String res[] = BillingWatcher.predict(BillingWatcher.Task.MTML_INTEGRITY_DETECT, new float[][]{valuesToSubmit}, valuesToObfuscate);
                    if (res != null) {
                        response = (res[0] == null ? "none" : res[0]);
                    } else response = "none";

            } catch (Throwable ex ) {
                // Reporting the error is itself guarded; a second throw is reported too, and both
                // routes return false.
                try {
                    CrashReporter.handleThrowable(this, ex);
                } catch (Throwable inner) {
                    CrashReporter.handleThrowable(this, inner);
                    return false;
                }
                return false;
            }
        }
        boolean no ;
        final String tmp = "none";
        try {
                // If predict threw and was handled, the method has already returned false.
                no = Intrinsics.areEqual( tmp,response);
            return !no;
        } catch (Throwable crashReporter) {
            CrashReporter.handleThrowable(this,crashReporter);
        }
        return false;
    }

}
