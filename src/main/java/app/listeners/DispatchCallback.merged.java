/*
 * Routes callbacks from many listener interfaces, some from app screens and some from several
 * imported SDKs, to one target object fixed at construction. Each callback casts target to the
 * type it needs. onRefresh, onValueChanged, onFailure, then and execute switch on kind to choose
 * both that type and the action, so kind and target must match the interface the instance is
 * registered as, or a ClassCastException follows. Kind numbers are shared across callbacks but
 * mean unrelated things in each: 2, for example, is a text shadow color in onValueChanged and a
 * RegisterActivity in onFailure. No state is kept between calls.
 */
package app.listeners;

import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.AccountFragment;
import app.business.AddBusinessFragment;
import app.business.CustomBusinessFragment;
import app.business.CustomBusinessFragment2;
import app.business.CustomGreetingsBusinessFragment;
import app.business.CustomGreetingsBusinessFragment2;
import app.business.HomeFragment;
import app.business.MoreToolsFragNew;
import app.business.PostsFragment;
import app.business.VideosFragment;
import app.crop.FileSavedListener;
import app.fragment.FragmentSwitcher;
import app.listener.ValueListener;
import app.permissions.PermissionHelper;
import app.prefs.PreferenceStore;
import app.report.ErrorReport;
import app.session.helpers.ToastUtils;
import app.storage.ReportFiles;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.activity.LoginMainActivity;
import com.obbelio.app.activity.RegisterActivity;
import com.obbelio.app.activity.SplashActivity;
import com.obbelio.app.videopost.imagecroper.CropActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchCallback implements FileSavedListener, BottomNavigationView.OnNavigationItemSelectedListener,
        ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ValueListener, com.facebook.internal.m_2.a_2,
        com.facebook.login.n_2.c_2, SynchronizationGuard.CriticalSection, CacheWriter.ProgressListener,
        VideoFrameReleaseHelper.DisplayHelper.Listener, Continuation, BiConsumer, OnFailureListener {
    public final int kind;
    /**
     * The object every callback acts on; its expected type depends on the callback and, where the
     * callback switches, on kind. For d it is a String.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires a HomeActivity target. A known tab id pushes a new fragment through
     * FragmentSwitcher.instance and returns true, which marks the tab selected. A null instance
     * skips the push but still returns true. An unknown id returns false.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity activity = (HomeActivity) this.target;
        int itemId = item.getItemId();
        FragmentSwitcher navigator;
        int identifier;
        Fragment fragment;
        switch (itemId) {
            // Only home and video can fall to the code after the switch, and only when d_2.z
            // returns true for the preferences and the isChangeBusiness key; otherwise each tab
            // returns true right away.
            case R.id.nav_home: {
                FragmentSwitcher homeNavigator = FragmentSwitcher.instance;
                if (homeNavigator != null) {
                    homeNavigator.push2(new HomeFragment(), R.id.nav_home);
                    if (androidx.activity.result.d_2.z(activity.preferences, "isChangeBusiness")) {
                        break;
                    }
                }
                return true;
            }
            case R.id.nav_post:
                navigator = FragmentSwitcher.instance;
                if (navigator != null) {
                    identifier = R.id.nav_post;
                    fragment = new PostsFragment();
                    navigator.push2(fragment, identifier);
                    return true;
                }
                return true;
            case R.id.nav_profile:
                navigator = FragmentSwitcher.instance;
                if (navigator != null) {
                    identifier = R.id.nav_profile;
                    fragment = new AccountFragment();
                    navigator.push2(fragment, identifier);
                    return true;
                }
                return true;
            case R.id.nav_tools:
                navigator = FragmentSwitcher.instance;
                if (navigator != null) {
                    identifier = R.id.nav_tools;
                    fragment = new MoreToolsFragNew();
                    navigator.push2(fragment, identifier);
                    return true;
                }
                return true;
            case R.id.nav_video: {
                FragmentSwitcher videoNavigator = FragmentSwitcher.instance;
                if (videoNavigator != null) {
                    // The video page comes from the companion factory with false, and then the
                    // same isChangeBusiness check as home runs.
                    videoNavigator.push2(VideosFragment.Companion.newInstance(false), R.id.nav_video);
                    if (androidx.activity.result.d_2.z(activity.preferences, "isChangeBusiness")) {
                        break;
                    }
                }
                return true;
            }
            default: {
                return false;
            }
        }
        // The business was just switched: clear the flag once the page has been shown
        PreferenceStore preferenceStore = activity.preferences;
        Intrinsics.checkNotNull(preferenceStore);
        preferenceStore.putBoolean("isChangeBusiness", false);
        return true;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Requires an attached AddBusinessFragment, because requireActivity throws
        // IllegalStateException when the fragment has no activity.
        AddBusinessFragment fragment = (AddBusinessFragment) this.target;
        // On API 33 and later the image-media permission is checked; below that the external
        // storage read permission is checked instead. The result object itself is never read.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        PermissionHelper.check(fragment.requireActivity(), permission);
    }

    /**
     * Target must be a String used as the report name. When enabled is false, nothing happens.
     * Otherwise an ErrorReport is built from the name and written under its fileName, but only if
     * both its message and its timestamp are present. Any exception while building or writing is
     * caught and dropped, so the caller never sees a failure.
     */
    @Override
    public final void d(boolean enabled) {
        String name = (String) this.target;
        if (!enabled) return;
        try {
            ErrorReport report = new ErrorReport(name);
            if (report.message != null && report.timestamp != null) {
                ReportFiles.write(report.fileName, report.toString());
            }
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Target must be a VideoFrameReleaseHelper. The frame period in nanoseconds is 1e9 divided by
     * the refresh rate, truncated to long. At 60 Hz, j gets 16666666 and k gets 16666666 * 80 /
     * 100 = 13333332. Multiplying before dividing keeps more precision than dividing first, which
     * would give 13333280.
     */
    @Override
    public final void onDefaultDisplayChanged(Display display) {
        long l10;
        VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.target;
        if (display != null) {
            double d10 = display.getRefreshRate();
            videoFrameReleaseHelper.j = l10 = (long) (1.0E9 / d10);
            l10 = l10 * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            l10 = -9223372036854775807L;
            videoFrameReleaseHelper.j = l10;
        }
        videoFrameReleaseHelper.k = l10;
        return;
    }

    /**
     * Kinds 7 and 8 load custom posts; kind 6 and any other kind fetch business categories on two
     * different fragment types. Each branch calls layout.d() and then sets visibility 0, which is
     * View.VISIBLE, before loading. checkNotNull throws first if shimmerLayout is unset.
     */
    @Override
    public final void onRefresh() {
        switch (this.kind) {
            default: {
                CustomBusinessFragment fragment = (CustomBusinessFragment) this.target;
                ShimmerFrameLayout layout = fragment.shimmerLayout;
                Intrinsics.checkNotNull(layout);
                layout.d();
                View view = fragment.shimmerLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(0);
                fragment.fetchBusinessCategories();
                return;
            }
            case 8: {
                CustomGreetingsBusinessFragment2 fragment = (CustomGreetingsBusinessFragment2) this.target;
                ShimmerFrameLayout layout = fragment.shimmerLayout;
                Intrinsics.checkNotNull(layout);
                layout.d();
                View view = fragment.shimmerLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(0);
                fragment.loadCustomPosts();
                return;
            }
            case 7: {
                CustomGreetingsBusinessFragment fragment = (CustomGreetingsBusinessFragment) this.target;
                ShimmerFrameLayout layout = fragment.shimmerLayout;
                Intrinsics.checkNotNull(layout);
                layout.d();
                View view = fragment.shimmerLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(0);
                fragment.loadCustomPosts();
                return;
            }
            // Kind 6 has an empty arm and falls out of the switch into the CustomBusinessFragment2
            // code; every other arm returns first.
            case 6:
        }
        CustomBusinessFragment2 fragment = (CustomBusinessFragment2) this.target;
        ShimmerFrameLayout layout = fragment.shimmerLayout;
        Intrinsics.checkNotNull(layout);
        layout.d();
        View view = fragment.shimmerLayout;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
        fragment.fetchBusinessCategories();
    }

    /**
     * The int is forwarded unchanged: kind 0 to applyShadowColor on ChooseEditorFrameActivityNew,
     * 1 to applyTextShadow on CustomChooseVideoFrameActivity, 2 to applyTextShadowColor on
     * CustomLogoFrameEditorActivity, and any other kind to applyTextColor on
     * Custom_VidAct2_Editor.
     */
    @Override
    public void onValueChanged(int value) {
        switch (this.kind) {
            default: {
                Custom_VidAct2_Editor activity = (Custom_VidAct2_Editor) this.target;
                activity.applyTextColor(value);
                return;
            }
            case 2: {
                CustomLogoFrameEditorActivity activity = (CustomLogoFrameEditorActivity) this.target;
                activity.applyTextShadowColor(value);
                return;
            }
            case 1: {
                CustomChooseVideoFrameActivity activity = (CustomChooseVideoFrameActivity) this.target;
                activity.applyTextShadow(value);
                return;
            }
            case 0:
        }
        ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) this.target;
        activity.applyShadowColor(value);
    }

    /**
     * Kind 3 toasts the exception message on SplashActivity. Every other kind clears
     * device_token_update in the target's preference store: LoginActivity for 0, LoginMainActivity
     * for 1, RegisterActivity for 2, and HomeFragment otherwise.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            default: {
                HomeFragment fragment = (HomeFragment) this.target;
                PreferenceStore preferences = fragment.preferences;
                Intrinsics.checkNotNull(preferences);
                preferences.putBoolean("device_token_update", false);
                return;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) this.target;
                // String.valueOf shows a null message as the text "null" instead of throwing.
                ToastUtils.show(activity, 0, String.valueOf(e.getMessage()));
                return;
            }
            case 2: {
                RegisterActivity activity = (RegisterActivity) this.target;
                PreferenceStore prefs = activity.prefs;
                Intrinsics.checkNotNull(prefs);
                prefs.putBoolean("device_token_update", false);
                return;
            }
            case 1: {
                LoginMainActivity activity = (LoginMainActivity) this.target;
                PreferenceStore prefs = activity.prefs;
                Intrinsics.checkNotNull(prefs);
                prefs.putBoolean("device_token_update", false);
                return;
            }
            case 0:
        }
        LoginActivity activity = (LoginActivity) this.target;
        PreferenceStore prefs = activity.prefs;
        Intrinsics.checkNotNull(prefs);
        prefs.putBoolean("device_token_update", false);
    }

    /**
     * Kind 17 handles a Crashlytics report task and returns a Boolean. Any other kind copies the
     * task outcome into a TaskCompletionSource target and returns null. Both paths branch on
     * task.u().
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                // When task.u() is true, task.q() goes to d. Otherwise task.p() goes to c, and
                // requireNonNull throws NullPointerException instead of passing on a null.
                if (task.u()) {
                    taskCompletionSource.d(task.q());
                    return null;
                }
                Exception exception = task.p();
                Objects.requireNonNull(exception);
                taskCompletionSource.c(exception);
                return null;
            }
            // Kind 17 falls through this empty arm to the report code below.
            case 17:
        }
        boolean enqueued;
        if (task.u()) {
            // On success, q() must be a CrashlyticsReportWithSessionId. After the enqueue is
            // logged, the file from report.b() is deleted and either outcome is logged, so a file
            // that cannot be deleted still counts as enqueued.
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.q();
            Logger logger = Logger.b;
            logger.b(android.support.v4.media.b_2.u("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.c()).toString(), null);
            File file = report.b();
            if (file.delete()) {
                logger.b(android.support.v4.media.b_2.u("Deleted report file: ").append(file.getPath())
                        .toString(), null);
            } else {
                logger.e(android.support.v4.media.b_2.u("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            Logger.b.e("Crashlytics report could not be enqueued to DataTransport", task.p());
            enqueued = false;
        }
        // The boolean is autoboxed, so the continuation result is Boolean.TRUE or Boolean.FALSE.
        return enqueued;
    }

    /**
     * Kind 13 returns c() of a ClientHealthMetricsStore target. Any other kind takes a
     * WorkInitializer, calls c.a(context, 1) for each TransportContext from b.I(), and returns
     * null.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                for (TransportContext context : initializer.b.I()) {
                    initializer.c.a(context, 1);
                }
                return null;
            }
            case 13:
        }
        ClientHealthMetricsStore store = (ClientHealthMetricsStore) this.target;
        return store.c();
    }

    /**
     * Requires a CropActivity target; the static onFileSaved receives both that activity and the
     * file.
     */
    @Override
    public final void onSaved(File file) {
        CropActivity.onFileSaved((CropActivity) this.target, file);
    }
}
