/*
 * Hosts a tabbed pager for choosing audio, with a single "Device" tab that shows an
 * AudioCutterFragment. onCreate finds the views, builds the adapter, binds the tab strip to the
 * pager and wires the back arrow. TabPagerAdapter keeps fragments and their titles in two parallel
 * lists filled by addFragment.
 */
package com.obbelio.app.videopost.activities;

import android.view.View;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.vellatec.AudioCutterFragment;

import com.obbelio.app.R;
import com.google.android.material.tabs.TabLayout;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public class MusicSelectionActivity extends androidx.appcompat.app.AppCompatActivity {

    private ImageView back;
    public Activity context;
    private TabLayout tabs;
    private ViewPager viewpager;

    private void initView() {
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);
        back = findViewById(R.id.back);
    }

    /**
     * setupViewPager runs before setupWithViewPager because the tab strip builds its tabs from the
     * adapter's page titles at that moment.
     */
    private void initViews() {
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The 1 selects the behaviour that resumes only the visible fragment, matching the
        // constructor's parameter name.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        AudioCutterFragment selectAudio = new AudioCutterFragment();
        adapter.addFragment(selectAudio, "Device");
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive; with a single tab there is no
        // neighbour to keep.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.restrictScreenshots(this);
        setContentView(R.layout.activity_music_selection);
        initView();
        context = this;
        // initView comes first because initViews uses the pager and tab views it finds.
        initViews();

        back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Fragments and titles share indexes: addFragment grows both lists together, and getItem and
     * getPageTitle read the same position. Pages are added before the adapter is set on the pager,
     * so the pager sees the full count.
     */
    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager supportFragmentManager, int behaviourResumeOnlyCurrentFragment) {
            super(supportFragmentManager,behaviourResumeOnlyCurrentFragment);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /** The back button (ActionClickListener 7). */
    public void handleBackClick(View view) {
        onBackPressed();
    }
}
