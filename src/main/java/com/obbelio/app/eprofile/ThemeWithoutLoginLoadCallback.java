/*
 * Callback object passed where a Kotlin one-argument function is expected; it receives a
 * ThemeItemResponse and updates SelectYourThemeWithoutLoginActivity with the result. When the
 * response has no error, the themes are copied onto the activity. A non-empty list leads to a new
 * DemoThemePagerAdapter, a linked dots indicator, and a visible pager, dots and demo layout, with
 * the no-data layout hidden; an empty list reverses that visibility and toasts "No Data Found". An
 * error response only toasts its message, and the activity's custom dialog is hidden at the end.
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

public final class ThemeWithoutLoginLoadCallback extends Lambda implements Function1 {
    public final SelectYourThemeWithoutLoginActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ThemeItemResponse themeResponce = (ThemeItemResponse) obj;
        // A null argument throws here; likewise each Intrinsics.checkNotNull below throws on null,
        // which stops invoke before the dialog is hidden.
        Intrinsics.checkNotNullParameter(themeResponce, "it");
        if (!themeResponce.getError()) {
            SelectYourThemeWithoutLoginActivity selectYourThemeActivity = activity;
            ArrayList<ThemeItem> themes = themeResponce.getThemes();
            Intrinsics.checkNotNull(themes);
            // Assigned before the emptiness check, so an empty response clears the activity's
            // previous list.
            selectYourThemeActivity.themes = themes;
            if (!activity.themes.isEmpty()) {
                SelectYourThemeWithoutLoginActivity selectYourThemeActivity2 = activity;
                ThemeItem firstTheme = selectYourThemeActivity2.themes.get(0);
                Intrinsics.checkNotNull(firstTheme);
                // The first theme's preview becomes previewUrl; index 0 is only read when the list
                // has at least one item.
                selectYourThemeActivity2.previewUrl = firstTheme.getTheme_preview();
                SelectYourThemeWithoutLoginActivity selectYourThemeActivity3 = activity;
                // Each non-empty load creates a fresh adapter, built with the activity as outer
                // instance of its inner class, and setAdapter replaces whatever the pager held.
                selectYourThemeActivity3.demoThemePagerAdapter = selectYourThemeActivity3.new DemoThemePagerAdapter();
                ViewPager themeViewPager = activity.themeViewPager;
                Intrinsics.checkNotNull(themeViewPager);
                themeViewPager.setAdapter(activity.demoThemePagerAdapter);
                androidx.viewpager.widget.PagerAdapter themePagerAdapter = activity.demoThemePagerAdapter;
                Intrinsics.checkNotNull(themePagerAdapter);
                themePagerAdapter.notifyDataSetChanged();
                DotsIndicator dotsIndicator = activity.dotsIndicator;
                Intrinsics.checkNotNull(dotsIndicator);
                // Binding happens after setAdapter so the indicator is attached to the pager
                // holding the new adapter, and refreshDots follows to redraw it.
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
        // Reached after both the error and non-error branches.
        activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    public ThemeWithoutLoginLoadCallback(SelectYourThemeWithoutLoginActivity selectYourThemeActivity) {
        // Passing 1 declares to the Lambda base class that this function takes one argument.
        super(1);
        this.activity = selectYourThemeActivity;
    }
}
