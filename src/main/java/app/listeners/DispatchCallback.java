/*
 * Routes callbacks from six listener interfaces (file saved, bottom navigation, activity result,
 * swipe refresh, value change and task failure) to one target object given at construction. Each
 * callback casts target to the single type it expects. Where a callback switches on kind, kind
 * picks both that type and the action, so kind and target must be paired for the screen, or the
 * cast throws ClassCastException. The same kind number means unrelated things in different
 * callbacks, so it has to be chosen for the interface the instance is registered as. Nothing is
 * stored between calls; all state read or written lives on the target.
 */
package app.listeners;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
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
import app.business.BusinessPoliticalTabsFragment;
import app.business.CustomGreetingsFragment;
import app.crop.FileSavedListener;
import app.fragment.FragmentSwitcher;
import app.listener.ValueListener;
import app.prefs.PreferenceStore;
import app.session.helpers.ToastUtils;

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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchCallback implements FileSavedListener, BottomNavigationView.OnNavigationItemSelectedListener,
        ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ValueListener, OnFailureListener {
    /**
     * Read only by onRefresh, onValueChanged and onFailure; the other callbacks
     * ignore it.
     */
    public final int kind;
    /**
     * The object every callback acts on; its required runtime type depends on the callback and, in
     * the switching ones, on kind.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires target to be a HomeActivity. Each known tab id pushes a fresh fragment through the
     * shared FragmentSwitcher.instance and returns true, so the bottom bar marks the tab selected.
     * If that instance is null, nothing is pushed but true is still returned. An unknown id
     * returns false and leaves the selection unchanged.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity activity = (HomeActivity) this.target;
        int itemId = item.getItemId();
        FragmentSwitcher navigator;
        int identifier;
        Fragment fragment;
        switch (itemId) {
            // Home and video are the only tabs that can reach the code after the switch. They
            // break out only when d_2.z returns true for the preferences and the isChangeBusiness
            // key; otherwise they return true at once.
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
                    fragment = new CustomGreetingsFragment();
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
            // The video page is built by the tabs factory with false, and then the same
            // isChangeBusiness check as the home tab runs.
            case R.id.nav_video: {
                FragmentSwitcher videoNavigator = FragmentSwitcher.instance;
                if (videoNavigator != null) {
                    videoNavigator.push2(BusinessPoliticalTabsFragment.TabsFragmentFactory.create(false), R.id.nav_video);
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
        // Throws if the activity's preference store is unset; this point is reached only when the
        // flag has to be cleared.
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
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        ContextCompat.checkSelfPermission(fragment.requireActivity(), permission);
    }

    @Override
    public final void onRefresh() {
        // Kinds 7 and 8 reload greetings posts; kind 9 reloads the political page's business
        // categories and any other kind (6) the business page's. Each shows the shimmer
        // placeholder before starting the load, so it is visible while data arrives.
        switch (this.kind) {
            // Any kind other than 7, 8 and 9 lands here, 6 included, and target must then be a
            // CustomBusinessFragment.
            default: {
                CustomBusinessFragment fragment = (CustomBusinessFragment) this.target;
                // checkNotNull throws if the shimmer layout has not been created yet, so a refresh
                // before the view exists fails before any fetch starts.
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.startShimmer();
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.fetchBusinessCategories();
                return;
            }
            // Kind 8 calls fetchCustomPosts while kind 7 calls loadCustomPosts; the two fragment
            // types expose different loader names.
            case 8: {
                CustomGreetingsBusinessFragment2 fragment = (CustomGreetingsBusinessFragment2) this.target;
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.startShimmer();
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.fetchCustomPosts();
                return;
            }
            case 7: {
                CustomGreetingsBusinessFragment fragment = (CustomGreetingsBusinessFragment) this.target;
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.startShimmer();
                Intrinsics.checkNotNull(fragment.shimmerLayout);
                fragment.shimmerLayout.setVisibility(View.VISIBLE);
                fragment.loadCustomPosts();
                return;
            }
            // Kind 9 has an empty arm and falls out of the switch into the CustomBusinessFragment2
            // code below; every other arm returns first.
            case 9:
        }
        CustomBusinessFragment2 fragment = (CustomBusinessFragment2) this.target;
        Intrinsics.checkNotNull(fragment.shimmerLayout);
        fragment.shimmerLayout.startShimmer();
        Intrinsics.checkNotNull(fragment.shimmerLayout);
        fragment.shimmerLayout.setVisibility(View.VISIBLE);
        fragment.fetchBusinessCategories();
    }

    /**
     * Forwards the value unchanged to the setter that kind selects: 0 to applyShadowColor on
     * ChooseEditorFrameActivityNew, 1 to applyTextShadow on CustomChooseVideoFrameActivity, 2 to
     * applyTextShadowColor on CustomLogoFrameEditorActivity, and any other kind to applyTextColor
     * on Custom_VidAct2_Editor.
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
            // Kind 0 falls through this empty arm to the code after the switch.
            case 0:
        }
        ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) this.target;
        activity.applyShadowColor(value);
    }

    /**
     * Kind 3 only shows the message on SplashActivity. Kinds 0, 1 and 2 and any other kind clear
     * device_token_update in the target's preference store, on LoginActivity, LoginMainActivity,
     * RegisterActivity and HomeFragment respectively. Only kind 3 reads the exception.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            default: {
                HomeFragment fragment = (HomeFragment) this.target;
                Intrinsics.checkNotNull(fragment.preferences);
                fragment.preferences.putBoolean("device_token_update", false);
                return;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) this.target;
                // String.valueOf turns a null message into the text "null", so an exception
                // without a message still produces a toast.
                ToastUtils.show(activity, 0, String.valueOf(e.getMessage()));
                return;
            }
            case 2: {
                RegisterActivity activity = (RegisterActivity) this.target;
                Intrinsics.checkNotNull(activity.prefs);
                activity.prefs.putBoolean("device_token_update", false);
                return;
            }
            case 1: {
                LoginMainActivity activity = (LoginMainActivity) this.target;
                Intrinsics.checkNotNull(activity.prefs);
                activity.prefs.putBoolean("device_token_update", false);
                return;
            }
            // Kind 0 reaches the LoginActivity code after the switch through this empty arm.
            case 0:
        }
        LoginActivity activity = (LoginActivity) this.target;
        Intrinsics.checkNotNull(activity.prefs);
        activity.prefs.putBoolean("device_token_update", false);
    }

    /**
     * Requires target to be a CropActivity; the saved file is handed on unchanged.
     */
    @Override
    public final void onSaved(File file) {
        ((CropActivity) this.target).onFileSaved(file);
    }
}
