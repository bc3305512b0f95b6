/*
 * Multi-purpose callback whose kind field, fixed at construction, picks what several interface
 * methods do. d(enabled) starts one of several features or uploads stored error reports, each only
 * when enabled is true. onCanceled and onComplete read a static field of a screen class or of a
 * bottom-sheet holder, while accept, apply and invoke do not look at kind. One kind drives every
 * method, so a kind handled in one switch falls to the default branch of the others.
 */
package app.listeners;

import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginEmailActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.RegisterActivity;
import com.obbelio.app.activity.SplashActivity;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import defaults.DefaultSetup;
import errors.ErrorReport;
import events.Callback;
import events.Listener;
import guard.CrashReporter;
import kotlin.collections.CollectionsKt;
import loader.BackgroundLoader;
import monitor.FeatureMonitor;
import reports.ReportStore;
import sdk.AppContextHolder;
import sdk.RequestCallback;
import sdk.SdkState;
import setup.SetupAction;
import setup.SetupTarget;
import sheets.BottomSheetFragment;
import sorting.ReportComparator;
import startup.StartupFeature;

public final class MultiCallbackListener implements Callback, Listener, OnCanceledListener, OnCompleteListener, SetupAction,
        com.facebook.internal.m_2.a_2, Bundleable.Creator, ListenerSet.IterationFinishedEvent, Consumer {
    /**
     * d() handles 14 to 18, onCanceled 4, 6 and 7, and onComplete 5 and 10. Anything else reaches
     * each method's default branch, which for d() is the error-report upload.
     */
    public final int kind;

    public MultiCallbackListener(int kind) {
        this.kind = kind;
    }

    /**
     * Throws ClassCastException if given anything other than a
     * DrmSessionEventListener.EventDispatcher.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).c();
    }

    @Override
    public final void apply(SetupTarget target) {
        DefaultSetup.applyTo(target);
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
    }

    @Override
    public final void d(boolean enabled) {
        // Kinds 14, 16, 17 and 18 follow one pattern: act only when enabled, skip if
        // CrashReporter.isDisabled reports that feature's class as disabled, and hand any
        // Throwable to CrashReporter.report instead of letting it escape d().
        switch (kind) {
            case 14: {
                AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                if (enabled) {
                    int value = com.facebook.appevents.k_2.a;
                    if (!CrashReporter.isDisabled(com.facebook.appevents.k_2.class)) {
                        try {
                            // The new j_2 is added to r_2.f before r_2.c() is called, so it is
                            // already in that list when the call runs.
                            com.facebook.appevents.j_2 callback = new com.facebook.appevents.j_2();
                            com.facebook.internal.r_2.f.add(callback);
                            com.facebook.internal.r_2.c();
                        } catch (Throwable th) {
                            CrashReporter.report(com.facebook.appevents.k_2.class, th);
                        }
                    }
                }
                break;
            }
            case 15:
                // Only switches the flag on; disabling leaves AppContextHolder.featureEnabled as
                // it was.
                if (enabled) {
                    AppContextHolder.featureEnabled = true;
                } else {
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                }
                break;
            case 16:
                if (enabled) {
                    BackgroundLoader loader = BackgroundLoader.INSTANCE;
                    if (!CrashReporter.isDisabled(BackgroundLoader.class)) {
                        try {
                            try {
                                // An Exception from execute is passed to f0_2.E with the loader's
                                // tag; other Throwables reach the outer catch and CrashReporter.
                                AppContextHolder.getExecutor().execute(new BackgroundTask(8));
                            } catch (Exception e) {
                                com.facebook.internal.f0_2 utility = com.facebook.internal.f0_2.a;
                                com.facebook.internal.f0_2.E(BackgroundLoader.TAG, e);
                            }
                        } catch (Throwable th) {
                            CrashReporter.report(BackgroundLoader.class, th);
                        }
                    }
                }
                break;
            case 17:
                if (enabled) {
                    StartupFeature feature = StartupFeature.INSTANCE;
                    if (!CrashReporter.isDisabled(StartupFeature.class)) {
                        try {
                            com.facebook.internal.f0_2.M(new BackgroundTask(12));
                        } catch (Throwable th) {
                            CrashReporter.report(StartupFeature.class, th);
                        }
                    }
                }
                break;
            case 18:
                if (enabled) {
                    FeatureMonitor monitor = FeatureMonitor.INSTANCE;
                    if (!CrashReporter.isDisabled(FeatureMonitor.class)) {
                        try {
                            // The flag is set before start(), so start() already sees it set.
                            FeatureMonitor.enabled.set(true);
                            FeatureMonitor.start();
                        } catch (Throwable th) {
                            CrashReporter.report(FeatureMonitor.class, th);
                        }
                    }
                }
                break;
            default:
                if (enabled) {
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                    // Upload runs only when enabled is true, SdkState.isEnabled() holds and
                    // f0_2.y() is false.
                    if (SdkState.isEnabled() && !com.facebook.internal.f0_2.y()) {
                        File reportDir = ReportStore.getReportDir();
                        int i = 0;
                        File[] files;
                        // A missing report directory gives an empty array, so nothing is collected
                        // and an empty JSONArray is still sent.
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new com.facebook.internal.e0_2(3));
                        }
                        ArrayList list = new ArrayList<>();
                        int length = files.length;
                        int index = 0;
                        while (index < length) {
                            File file = files[index];
                            index++;
                            ErrorReport report = new ErrorReport(file);
                            // Files whose parsed report lacks a message or a timestamp are
                            // dropped.
                            if (report.message != null && report.timestamp != null) {
                                list.add(report);
                            }
                        }
                        // Sorting with ReportComparator(2) happens before trimming, so this order
                        // decides which reports make the cut.
                        CollectionsKt.sortWith(list, new ReportComparator(2));
                        JSONArray array = new JSONArray();
                        // At most 1000 reports go into the array: with 1500 valid files, the first
                        // 1000 after sorting are sent.
                        for (; i < list.size() && i < 1000; i++) {
                            array.put(list.get(i));
                        }
                        // The callback gets the whole list, including reports beyond the first
                        // 1000.
                        ReportStore.sendReports("error_reports", array, new RequestCallback(2, list));
                    }
                }
                break;
        }
    }

    @Override
    public final void onCanceled() {
        // Kinds 4, 6 and 7 read an int field of their screen; every other kind reads
        // BottomSheetFragment.bottomSheetDialog.
        switch (kind) {
            case 4: {
                int value = LoginActivity.sharedValue;
                break;
            }
            case 6: {
                int value = LoginMainActivity.sharedValue;
                break;
            }
            case 7: {
                int value = RegisterActivity.sharedValue;
                break;
            }
            default: {
                BottomSheetDialog dialog = BottomSheetFragment.bottomSheetDialog;
                break;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Kinds 5 and 10 read their screen's int field; every other kind reads the bottom-sheet
        // dialog field.
        switch (kind) {
            case 5: {
                int value = LoginEmailActivity.sharedValue;
                break;
            }
            case 10: {
                int value = SplashActivity.sharedValue;
                break;
            }
            default: {
                BottomSheetDialog dialog = BottomSheetFragment.bottomSheetDialog;
                break;
            }
        }
    }
}
