/*
 * Kotlin function object invoked with a ThemeItemResponse to fill SelectYourThemeActivity's theme
 * pager. On success it stores the theme list on the activity. A non-empty list also sets the
 * preview URL from the first theme, installs a new pager adapter and shows the pager, dots and
 * demo area; an empty list shows the no-data layout and a toast instead. A failed response only
 * shows its message, and every path that does not throw ends by hiding the activity's custom
 * dialog.
 */
package com.obbelio.app.eprofile;

import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;

import app.model.ThemeItem;
import app.model.ThemeItemResponse;

import com.obbelio.app.utils.dotsindicator.DotsIndicator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** @noinspection ALL*/
public final class ThemeLoadCallback extends Lambda implements Function1 {
    public final SelectYourThemeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeResponce = (ThemeItemResponse) obj;
        // Intrinsics.checkNotNullParameter and the checkNotNull calls below throw when the value
        // is null, so a null theme list or a missing view aborts the update before the dialog is
        // hidden.
        Intrinsics.checkNotNullParameter(themeResponce, "it");
        if (!themeResponce.getError()) {
            SelectYourThemeActivity selectYourThemeActivity = activity;
            ArrayList<ThemeItem> themes = themeResponce.getThemes();
            Intrinsics.checkNotNull(themes);
            // The list is stored even when empty, replacing any previous themes.
            selectYourThemeActivity.themes = themes;
            if (!activity.themes.isEmpty()) {
                SelectYourThemeActivity selectYourThemeActivity2 = activity;
                ThemeItem firstTheme = selectYourThemeActivity2.themes.get(0);
                Intrinsics.checkNotNull(firstTheme);
                // previewUrl is taken from index 0, which the isEmpty check guarantees exists.
                selectYourThemeActivity2.previewUrl = firstTheme.getTheme_preview();
                SelectYourThemeActivity selectYourThemeActivity3 = activity;
                // A new adapter is built on every successful load rather than reusing the old one;
                // it is created through the activity instance because it is an inner class.
                selectYourThemeActivity3.themePagerAdapter = selectYourThemeActivity3.new ThemePagerAdapter();
                ViewPager themeViewPager = activity.themeViewPager;
                Intrinsics.checkNotNull(themeViewPager);
                themeViewPager.setAdapter(activity.themePagerAdapter);
                androidx.viewpager.widget.PagerAdapter themePagerAdapter = activity.themePagerAdapter;
                Intrinsics.checkNotNull(themePagerAdapter);
                themePagerAdapter.notifyDataSetChanged();
                DotsIndicator dotsIndicator = activity.dotsIndicator;
                Intrinsics.checkNotNull(dotsIndicator);
                // The dots are bound to the pager only after the new adapter is set, then
                // refreshed to match it.
                dotsIndicator.setViewPager(activity.themeViewPager);
                DotsIndicator dotsIndicator2 = activity.dotsIndicator;
                Intrinsics.checkNotNull(dotsIndicator2);
                dotsIndicator2.refreshDots();
                LinearLayout noDataLayout = activity.noDataLayout;
                Intrinsics.checkNotNull(noDataLayout);
                ViewExtensionsKt.hide(noDataLayout);
                ViewPager themeViewPager2 = activity.themeViewPager;
                Intrinsics.checkNotNull(themeViewPager2);
                ViewExtensionsKt.show(themeViewPager2);
                DotsIndicator dotsIndicator3 = activity.dotsIndicator;
                Intrinsics.checkNotNull(dotsIndicator3);
                ViewExtensionsKt.show(dotsIndicator3);
                LinearLayout themeDemoLayout = activity.themeDemoLayout;
                Intrinsics.checkNotNull(themeDemoLayout);
                ViewExtensionsKt.show(themeDemoLayout);
            } else {
                LinearLayout noDataLayout2 = activity.noDataLayout;
                Intrinsics.checkNotNull(noDataLayout2);
                ViewExtensionsKt.show(noDataLayout2);
                ViewPager themeViewPager3 = activity.themeViewPager;
                Intrinsics.checkNotNull(themeViewPager3);
                ViewExtensionsKt.hide(themeViewPager3);
                DotsIndicator dotsIndicator4 = activity.dotsIndicator;
                Intrinsics.checkNotNull(dotsIndicator4);
                ViewExtensionsKt.hide(dotsIndicator4);
                LinearLayout themeDemoLayout2 = activity.themeDemoLayout;
                Intrinsics.checkNotNull(themeDemoLayout2);
                ViewExtensionsKt.hide(themeDemoLayout2);
                ToastUtils.show(activity, Toast.LENGTH_SHORT, "No Data Found");
            }
        } else {
            ToastUtils.show(activity, Toast.LENGTH_SHORT, String.valueOf(themeResponce.getMessage()));
        }
        // Runs for the success, empty and error branches alike.
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public ThemeLoadCallback(SelectYourThemeActivity selectYourThemeActivity) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.activity = selectYourThemeActivity;
    }
}
