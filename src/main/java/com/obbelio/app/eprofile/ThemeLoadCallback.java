package com.obbelio.app.eprofile;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;

import app.model.ThemeItem;
import app.model.ThemeItemResponse;

import com.obbelio.app.utils.dotsindicator.DotsIndicator;

import java.util.ArrayList;

import vc.l_2;

import wc.h_2;
import wc.i_2;

/** @noinspection ALL*/
public final class ThemeLoadCallback extends i_2 implements l_2 {
    /**
     * The activity whose theme list, pager, indicator and layouts this callback fills in.
     */
    public final SelectYourThemeActivity activity;

    /**
     * This handles three outcomes: an error, an empty list and a non-empty list. On every path the
     * progress dialog ends hidden.
     */
    @Override
    public final Object c(Object obj) {
        ThemeItemResponse themeResponce = (ThemeItemResponse) obj;
        h_2.f(themeResponce, "it");
        // When the error flag is set, only the response message is shown, and the activity's
        // themes stay as they were.
        if (!themeResponce.getError()) {
            SelectYourThemeActivity selectYourThemeActivity = activity;
            ArrayList<ThemeItem> themes = themeResponce.getThemes();
            h_2.c(themes);
            // The list is stored before the empty check, so an empty response still replaces any
            // earlier themes.
            selectYourThemeActivity.themes = themes;
            if (!activity.themes.isEmpty()) {
                SelectYourThemeActivity selectYourThemeActivity2 = activity;
                Object obj2 = selectYourThemeActivity2.themes.get(0);
                h_2.c(obj2);
                // The preview always starts at the first theme.
                selectYourThemeActivity2.previewUrl = ((ThemeItem) obj2).getTheme_preview();
                SelectYourThemeActivity selectYourThemeActivity3 = activity;
                selectYourThemeActivity3.themePagerAdapter = selectYourThemeActivity3.new ThemePagerAdapter();
                ViewPager themeViewPager = activity.themeViewPager;
                h_2.c(themeViewPager);
                themeViewPager.setAdapter(activity.themePagerAdapter);
                l1.a_2 themePagerAdapter = activity.themePagerAdapter;
                h_2.c(themePagerAdapter);
                themePagerAdapter.notifyDataSetChanged();
                DotsIndicator dotsIndicator = activity.dotsIndicator;
                h_2.c(dotsIndicator);
                // The indicator is bound only after setAdapter, so it sees the pager with this
                // adapter already set.
                dotsIndicator.setViewPager(activity.themeViewPager);
                DotsIndicator dotsIndicator2 = activity.dotsIndicator;
                h_2.c(dotsIndicator2);
                dotsIndicator2.refreshDots();
                LinearLayout noDataLayout = activity.noDataLayout;
                h_2.c(noDataLayout);
                // The no-data panel and the pager views are shown or hidden as opposites of each
                // other.
                ViewExtensionsKt.hide(noDataLayout);
                ViewPager themeViewPager2 = activity.themeViewPager;
                h_2.c(themeViewPager2);
                ViewExtensionsKt.show(themeViewPager2);
                DotsIndicator dotsIndicator3 = activity.dotsIndicator;
                h_2.c(dotsIndicator3);
                ViewExtensionsKt.show(dotsIndicator3);
                LinearLayout themeDemoLayout = activity.themeDemoLayout;
                h_2.c(themeDemoLayout);
                ViewExtensionsKt.show(themeDemoLayout);
            } else {
                // An empty list keeps the previous previewUrl and adapter and only swaps which
                // views are shown.
                LinearLayout noDataLayout2 = activity.noDataLayout;
                h_2.c(noDataLayout2);
                ViewExtensionsKt.show(noDataLayout2);
                ViewPager themeViewPager3 = activity.themeViewPager;
                h_2.c(themeViewPager3);
                ViewExtensionsKt.hide(themeViewPager3);
                DotsIndicator dotsIndicator4 = activity.dotsIndicator;
                h_2.c(dotsIndicator4);
                ViewExtensionsKt.hide(dotsIndicator4);
                LinearLayout themeDemoLayout2 = activity.themeDemoLayout;
                h_2.c(themeDemoLayout2);
                ViewExtensionsKt.hide(themeDemoLayout2);
                ToastUtils.show(activity, 0, "No Data Found");
            }
        } else {
            // A null message shows as the text "null".
            ToastUtils.show(activity, 0, String.valueOf(themeResponce.getMessage()));
        }
        activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public ThemeLoadCallback(SelectYourThemeActivity selectYourThemeActivity) {
        super();
        this.activity = selectYourThemeActivity;
    }
}
