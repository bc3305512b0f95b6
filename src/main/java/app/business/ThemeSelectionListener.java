/*
 * Handles a change in AccountFragment's theme radio group. The checked button selects a theme
 * code, which is saved under "theme" in the fragment's PreferenceStore, and a matching AppCompat
 * night mode. Every recognized choice then marks the home item in HomeActivity's static bottom
 * navigation as checked and pushes a new HomeFragment through the shared FragmentSwitcher. The
 * auto choice picks dark or light from the current hour at the moment of selection.
 */
package app.business;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import app.fragment.FragmentSwitcher;
import app.prefs.PreferenceStore;

import com.obbelio.app.R;
import com.obbelio.app.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final AccountFragment owner;

    public ThemeSelectionListener(AccountFragment accountFragment) {
        this.owner = accountFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        final AccountFragment accountFragment = this.owner;
        Intrinsics.checkNotNullParameter(accountFragment, "this$0");
        // Acts as a boolean: 1 means dark in auto mode and 0 means light.
        int autoDark = 0;
        // Stored theme values: 0 auto, 1 light, 2 dark, 3 follow system
        switch (checkedId) {
            // This switch compiles only while the R.id values are compile-time constants.
            case R.id.rbAuto:
                PreferenceStore preferenceStore = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore);
                // putInt takes the value first and the key second.
                preferenceStore.putInt(0, "theme");
                // The activity is fetched only as a check: requireActivity throws
                // IllegalStateException when the fragment is detached, after the theme code is
                // already saved but before the night mode changes.
                Intrinsics.checkNotNullExpressionValue(accountFragment.requireActivity(), "requireActivity(...)");
                // Auto mode: dark before 06:00 and from 19:00 on
                int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Example: hour 5 gives dark, hours 6 and 18 give light, and hour 19 gives dark.
                if (hourOfDay < 6 || hourOfDay > 18) {
                    autoDark = 1;
                }
                if (autoDark != 0) {
                    BottomNavigationView bottomNavigationView = HomeActivity.bottomNavigation;
                    Intrinsics.checkNotNull(bottomNavigationView);
                    // Checking the home item keeps the bottom navigation in step with the
                    // HomeFragment pushed below; a null static bottomNavigation throws
                    // NullPointerException.
                    bottomNavigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    FragmentSwitcher fragmentSwitcher = FragmentSwitcher.instance;
                    Intrinsics.checkNotNull(fragmentSwitcher);
                    // A fresh HomeFragment is pushed with the nav_home id, so the home screen is
                    // rebuilt instead of an older instance being reused.
                    fragmentSwitcher.push2(new HomeFragment(), R.id.nav_home);
                    return;
                }
                BottomNavigationView bottomNavigationView2 = HomeActivity.bottomNavigation;
                Intrinsics.checkNotNull(bottomNavigationView2);
                bottomNavigationView2.getMenu().findItem(R.id.nav_home).setChecked(true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                FragmentSwitcher fragmentSwitcher2 = FragmentSwitcher.instance;
                Intrinsics.checkNotNull(fragmentSwitcher2);
                fragmentSwitcher2.push2(new HomeFragment(), R.id.nav_home);
                return;
            case R.id.rbDark:
                PreferenceStore preferenceStore2 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore2);
                // Dark stores 2 and forces night mode regardless of the hour.
                preferenceStore2.putInt(2, "theme");
                Intrinsics.checkNotNullExpressionValue(accountFragment.requireActivity(), "requireActivity(...)");
                BottomNavigationView bottomNavigationView3 = HomeActivity.bottomNavigation;
                Intrinsics.checkNotNull(bottomNavigationView3);
                bottomNavigationView3.getMenu().findItem(R.id.nav_home).setChecked(true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                FragmentSwitcher fragmentSwitcher3 = FragmentSwitcher.instance;
                Intrinsics.checkNotNull(fragmentSwitcher3);
                fragmentSwitcher3.push2(new HomeFragment(), R.id.nav_home);
                return;
            case R.id.rbLight:
                PreferenceStore preferenceStore3 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore3);
                // Light stores 1 and forces day mode regardless of the hour.
                preferenceStore3.putInt(1, "theme");
                Intrinsics.checkNotNullExpressionValue(accountFragment.requireActivity(), "requireActivity(...)");
                BottomNavigationView bottomNavigationView4 = HomeActivity.bottomNavigation;
                Intrinsics.checkNotNull(bottomNavigationView4);
                bottomNavigationView4.getMenu().findItem(R.id.nav_home).setChecked(true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                FragmentSwitcher fragmentSwitcher4 = FragmentSwitcher.instance;
                Intrinsics.checkNotNull(fragmentSwitcher4);
                fragmentSwitcher4.push2(new HomeFragment(), R.id.nav_home);
                return;
            case R.id.rbSystem:
                PreferenceStore preferenceStore4 = accountFragment.prefs;
                Intrinsics.checkNotNull(preferenceStore4);
                preferenceStore4.putInt(3, "theme");
                Intrinsics.checkNotNullExpressionValue(accountFragment.requireActivity(), "requireActivity(...)");
                BottomNavigationView bottomNavigationView5 = HomeActivity.bottomNavigation;
                Intrinsics.checkNotNull(bottomNavigationView5);
                bottomNavigationView5.getMenu().findItem(R.id.nav_home).setChecked(true);
                // MODE_NIGHT_FOLLOW_SYSTEM is applied for stored value 3.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                FragmentSwitcher fragmentSwitcher5 = FragmentSwitcher.instance;
                Intrinsics.checkNotNull(fragmentSwitcher5);
                fragmentSwitcher5.push2(new HomeFragment(), R.id.nav_home);
                return;
            default:
                // Any other id stores nothing and changes neither the theme nor the screen.
                return;
        }
    }
}
