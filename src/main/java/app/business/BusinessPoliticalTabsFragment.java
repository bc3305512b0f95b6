/*
 * Shows two tabs over a ViewPager, page 0 for business and page 1 for political, and keeps the tab
 * backgrounds and text colors matched to the shown page. The selected tab gets tab_select with
 * colorwhite text, and the other tab gets tab_unselect with black text. The tab views and the
 * pager live in static fields, so the click listeners, the page-change listener, onDestroyView and
 * TabsFragmentFactory.create all act on whichever view was inflated last. create prepares a new
 * fragment's arguments and starting tab, and if a pager is still live it also moves that pager and
 * restyles its tabs. onCreateView must fill the static views before any listener or create uses
 * them, because each asserts they are non-null.
 */
package app.business;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SimplePagerAdapter;
import com.obbelio.app.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BusinessPoliticalTabsFragment extends Fragment {

    /**
     * Read from the isPolitical argument; when true, onCreateView forces currentTab to 1 whatever
     * it held before.
     */
    public boolean isPolitical;
    /**
     * Index of the page to open on, 0 for business and 1 for political. The constructor sets 0 and
     * create sets it from its flag.
     */
    public Integer currentTab;
    /**
     * Built in onCreateView on the child fragment manager, so the page fragments are owned by this
     * fragment rather than by the activity.
     */
    public SimplePagerAdapter pagerAdapter;
    /**
     * Static, so a second instance's onCreateView overwrites these references, and every listener,
     * even one registered by the first instance, then styles the newer view.
     */
    public static LinearLayout politicalTabLayout;
    public static TextView politicalTabText;
    public static TextView businessTabText;
    public static LinearLayout businessTabLayout;
    public static ViewPager viewPager;

    static {
        new TabsFragmentFactory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_new, container, false);
        // Arguments are optional: without them isPolitical stays false and currentTab keeps the 0
        // from the constructor or the value create assigned.
        if (this.getArguments() != null) {
            this.isPolitical = this.requireArguments().getBoolean("isPolitical", false);
            this.requireArguments().getBoolean("isBusiness", false);
        }

        businessTabLayout = (LinearLayout)view.findViewById(R.id.linearBusiness);
        politicalTabLayout = (LinearLayout)view.findViewById(R.id.linearPoliticalBusiness);
        businessTabText = (TextView)view.findViewById(R.id.tvBusiness);
        politicalTabText = (TextView)view.findViewById(R.id.tvPolitical);
        viewPager = (ViewPager)view.findViewById(R.id.viewPager);
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        String token = prefs.getString("user_token", null);
        // Example: arguments with isPolitical true give currentTab 1 even when the fragment was
        // built directly with its default 0.
        if (this.isPolitical) {
            this.currentTab = 1;
        }
        int color;

        Integer tab = this.currentTab;
        // Initial styling: only a currentTab of exactly 0 selects the business tab; 1, or any
        // other value including null, selects the political tab.
        if (tab != null && tab == 0) {
            View tabView = businessTabLayout;
            Intrinsics.checkNotNull(tabView);
            tabView.setBackgroundResource(R.drawable.tab_select);
            tabView = politicalTabLayout;
            Intrinsics.checkNotNull(tabView);
            tabView.setBackgroundResource(R.drawable.tab_unselect);

            TextView tabText = politicalTabText;
            Intrinsics.checkNotNull(tabText);
            tabText.setTextColor(this.requireActivity().getResources().getColor(R.color.black, this.requireActivity().getTheme()));

            tabText = businessTabText;
            Intrinsics.checkNotNull(tabText);
            color = this.requireActivity().getResources().getColor(R.color.colorwhite, this.requireActivity().getTheme());
            tabText.setTextColor(color);
        } else {
            View tabView = businessTabLayout;
            Intrinsics.checkNotNull(tabView);
            tabView.setBackgroundResource(R.drawable.tab_unselect);
            tabView = politicalTabLayout;
            Intrinsics.checkNotNull(tabView);
            tabView.setBackgroundResource(R.drawable.tab_select);

            TextView tabText = politicalTabText;
            Intrinsics.checkNotNull(tabText);
            tabText.setTextColor(this.requireActivity().getResources().getColor(R.color.colorwhite, this.requireActivity().getTheme()));

            tabText = businessTabText;
            Intrinsics.checkNotNull(tabText);
            color = this.requireActivity().getResources().getColor(R.color.black, this.requireActivity().getTheme());
            tabText.setTextColor(color);
        }

        // Tapping the political tab restyles the tabs itself and then moves the pager to page 1.
        // The direct restyle keeps the tabs right when the pager already shows page 1, because
        // ViewPager reports no selection for its current item.
        LinearLayout politicalLayout = politicalTabLayout;
        Intrinsics.checkNotNull(politicalLayout);
        final View politicalClickTarget = politicalLayout;
        politicalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                LinearLayout clickedLayout = (LinearLayout) politicalClickTarget;
                View tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_unselect);
                tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_select);

                TextView tabText = BusinessPoliticalTabsFragment.politicalTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                tabText = BusinessPoliticalTabsFragment.businessTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                ViewPager targetPager = BusinessPoliticalTabsFragment.viewPager;
                Intrinsics.checkNotNull(targetPager);
                targetPager.setCurrentItem(1);
            }
        });

        // The political label gets the same handler as its layout, so a tap on the text also
        // selects page 1.
        TextView politicalText = politicalTabText;
        Intrinsics.checkNotNull(politicalText);
        final View politicalTextTarget = politicalText;
        politicalText.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                TextView clickedText = (TextView) politicalTextTarget;
                View tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_unselect);
                tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_select);

                TextView tabText = BusinessPoliticalTabsFragment.politicalTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                tabText = BusinessPoliticalTabsFragment.businessTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                ViewPager targetPager = BusinessPoliticalTabsFragment.viewPager;
                Intrinsics.checkNotNull(targetPager);
                targetPager.setCurrentItem(1);
            }
        });

        // Mirror of the political handler: business styling, then page 0.
        LinearLayout businessLayout = businessTabLayout;
        Intrinsics.checkNotNull(businessLayout);
        final View businessClickTarget = businessLayout;
        businessLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {

                LinearLayout clickedLayout = (LinearLayout) businessClickTarget;
                View tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_select);
                tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_unselect);

                TextView tabText = BusinessPoliticalTabsFragment.politicalTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                tabText = BusinessPoliticalTabsFragment.businessTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                ViewPager targetPager = BusinessPoliticalTabsFragment.viewPager;
                Intrinsics.checkNotNull(targetPager);
                targetPager.setCurrentItem(0);
            }
        });

        // Same handler for the business label, selecting page 0.
        TextView businessText = businessTabText;
        Intrinsics.checkNotNull(businessText);
        final View businessTextTarget = businessText;
        businessText.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                TextView clickedText = (TextView) businessTextTarget;
                View tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_select);
                tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                Intrinsics.checkNotNull(tabView);
                tabView.setBackgroundResource(R.drawable.tab_unselect);

                TextView tabText = BusinessPoliticalTabsFragment.politicalTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                tabText = BusinessPoliticalTabsFragment.businessTabText;
                Intrinsics.checkNotNull(tabText);
                tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                ViewPager targetPager = BusinessPoliticalTabsFragment.viewPager;
                Intrinsics.checkNotNull(targetPager);
                targetPager.setCurrentItem(0);
            }
        });

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        this.pagerAdapter = new SimplePagerAdapter(childFragmentManager);
        // The adapter is set before setCurrentItem because ViewPager ignores setCurrentItem while
        // it has no adapter with pages.
        ViewPager pager = viewPager;
        Intrinsics.checkNotNull(pager);
        pager.setAdapter(this.pagerAdapter);
        pager = viewPager;
        Intrinsics.checkNotNull(pager);
        // currentTab must be non-null here, or the not-null check throws a NullPointerException
        // after the styling above has already treated the null as the political tab.
        Integer startTab = this.currentTab;
        Intrinsics.checkNotNull(startTab);
        pager.setCurrentItem(startTab);
        pager = viewPager;
        Intrinsics.checkNotNull(pager);
        // Added after the starting item is set, so that first move fires no onPageSelected; the
        // styling block earlier in this method covers the first page instead.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            // Highlights the tab that belongs to the selected page
            @Override
            public final void onPageSelected(int position) {
                TextView tabText;
                View tabView;
                ViewPager shownPager;
                // Positions other than 0 and 1 leave the tabs as they are.
                switch(position) {
                    case 0:
                        // isVisible is true only while the fragment is added, not hidden and its
                        // view is attached, so the requireActivity calls below have a host; a
                        // selection arriving at any other time changes nothing.
                        if (!BusinessPoliticalTabsFragment.this.isVisible()) {
                            return;
                        }

                        shownPager = BusinessPoliticalTabsFragment.viewPager;
                        tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                        Intrinsics.checkNotNull(tabView);
                        tabView.setBackgroundResource(R.drawable.tab_select);
                        tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                        Intrinsics.checkNotNull(tabView);
                        tabView.setBackgroundResource(R.drawable.tab_unselect);

                        tabText = BusinessPoliticalTabsFragment.politicalTabText;
                        Intrinsics.checkNotNull(tabText);
                        tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                        tabText = BusinessPoliticalTabsFragment.businessTabText;
                        Intrinsics.checkNotNull(tabText);
                        int selectedColor = BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme());
                        tabText.setTextColor(selectedColor);

                        break;
                    case 1:
                        if (!BusinessPoliticalTabsFragment.this.isVisible()) {
                            return;
                        }

                        shownPager = BusinessPoliticalTabsFragment.viewPager;
                        tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                        Intrinsics.checkNotNull(tabView);
                        tabView.setBackgroundResource(R.drawable.tab_unselect);
                        tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                        Intrinsics.checkNotNull(tabView);
                        tabView.setBackgroundResource(R.drawable.tab_select);

                        tabText = BusinessPoliticalTabsFragment.politicalTabText;
                        Intrinsics.checkNotNull(tabText);
                        tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));

                        tabText = BusinessPoliticalTabsFragment.businessTabText;
                        Intrinsics.checkNotNull(tabText);
                        tabText.setTextColor(BusinessPoliticalTabsFragment.this.requireActivity().getResources().getColor(R.color.black, BusinessPoliticalTabsFragment.this.requireActivity().getTheme()));
                }

            }
        });
        return view;
    }

    /**
     * Only asserts a non-null activity and defers to the base class.
     */
    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        View view = this.getView();
        // The statics are cleared only if they still hold this view's pager. Example: if a newer
        // instance has already inflated and stored its own pager, this view's pager differs, the
        // check fails, and the newer screen keeps its references.
        if (view != null && viewPager == view.findViewById(R.id.viewPager)) {
            politicalTabLayout = null;
            politicalTabText = null;
            businessTabText = null;
            businessTabLayout = null;
            viewPager = null;
        }
        super.onDestroyView();
    }

    /**
     * currentTab starts at 0, so without arguments or create the business page is shown first.
     */
    public BusinessPoliticalTabsFragment() {
        new ArrayList<>();
        new ArrayList<>();
        this.currentTab = 0;
    }

    public static final class TabsFragmentFactory {

        /**
         * Builds a fragment that opens on page 1 when political is true and on page 0 otherwise,
         * storing the flag both as an argument and directly in currentTab. If a pager from an
         * already inflated view exists, it is moved to the same page and restyled at once. The new
         * fragment has no view yet, so this affects the screen currently shown. Example:
         * create(true) with a live pager on page 0 switches it to page 1 and gives the political
         * tab tab_select and colorwhite text.
         */
        public static BusinessPoliticalTabsFragment create(boolean political) {
            ViewPager pager = BusinessPoliticalTabsFragment.viewPager;
            Bundle arguments = new Bundle();

            arguments.putBoolean("isPolitical", political);
            arguments.putBoolean("isBusiness", false);
            BusinessPoliticalTabsFragment fragment = new BusinessPoliticalTabsFragment();
            fragment.setArguments(arguments);
            Integer tab = political ? 1 : 0;
            fragment.currentTab = tab;
            pager = BusinessPoliticalTabsFragment.viewPager;
            ViewPager currentPager;
            View tabView;
            TextView tabText;
            // A null pager means no view is inflated, and only the new fragment is configured.
            if (pager != null) {
                Intrinsics.checkNotNull(tab);
                pager.setCurrentItem(tab);
                currentPager = BusinessPoliticalTabsFragment.viewPager;
                Intrinsics.checkNotNull(currentPager);
                // Styling follows the item the pager really shows rather than the requested tab,
                // so the backgrounds still match the page if setCurrentItem had no effect. The
                // backgrounds and the text colors both change here.
                if (currentPager.getCurrentItem() == 0) {
                    tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                    Intrinsics.checkNotNull(tabView);
                    tabView.setBackgroundResource(R.drawable.tab_select);
                    tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                    Intrinsics.checkNotNull(tabView);
                    tabView.setBackgroundResource(R.drawable.tab_unselect);
                    tabText = BusinessPoliticalTabsFragment.politicalTabText;
                    Intrinsics.checkNotNull(tabText);
                    // Colors are resolved through the text view's own resources and theme, because
                    // the new fragment is not attached and requireActivity would throw.
                    tabText.setTextColor(tabText.getResources().getColor(R.color.black, tabText.getContext().getTheme()));
                    tabText = BusinessPoliticalTabsFragment.businessTabText;
                    Intrinsics.checkNotNull(tabText);
                    tabText.setTextColor(tabText.getResources().getColor(R.color.colorwhite, tabText.getContext().getTheme()));
                } else {
                    tabView = BusinessPoliticalTabsFragment.businessTabLayout;
                    Intrinsics.checkNotNull(tabView);
                    tabView.setBackgroundResource(R.drawable.tab_unselect);
                    tabView = BusinessPoliticalTabsFragment.politicalTabLayout;
                    Intrinsics.checkNotNull(tabView);
                    tabView.setBackgroundResource(R.drawable.tab_select);
                    tabText = BusinessPoliticalTabsFragment.politicalTabText;
                    Intrinsics.checkNotNull(tabText);
                    tabText.setTextColor(tabText.getResources().getColor(R.color.colorwhite, tabText.getContext().getTheme()));
                    tabText = BusinessPoliticalTabsFragment.businessTabText;
                    Intrinsics.checkNotNull(tabText);
                    tabText.setTextColor(tabText.getResources().getColor(R.color.black, tabText.getContext().getTheme()));
                }
            }

            return fragment;
        }


    }
}
