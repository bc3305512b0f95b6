/*
 * Hosts a two-page ViewPager with a business page (index 0) and a political page (index 1), and
 * keeps the tab strip's look in step with the current page. onCreateView reads the isPolitical
 * argument into selectedTab, binds the views, logs a page-view event and paints the initial tab
 * state. It then sets click listeners on both tab containers and both labels, attaches a
 * FeedPagerAdapter, selects the starting page and adds a page-change listener that repaints the
 * tabs on swipes. The tab containers and the pager live in static fields that the listener classes
 * read directly. onDestroyView clears those fields only when they still belong to this instance's
 * view.
 */
package app.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FeedPagerAdapter;

import com.obbelio.app.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class CustomGreetingsFragment extends Fragment {
   public TextView tvBusiness;
   public TextView tvPolitical;
   /**
    * These are static so the tab click listeners can reach them, and they point at whichever
    * instance most recently ran onCreateView.
    */
   public static LinearLayout businessLayout;
   public static LinearLayout politicalLayout;
   public static ViewPager viewPager;
   public FeedPagerAdapter pagerAdapter;
   public boolean isPolitical;
   public FirebaseAnalytics analytics;
   /**
    * 0 opens the business page and 1 the political page; apart from this initializer, only
    * onCreateView assigns it.
    */
   public Integer selectedTab = 0;

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_custom_greetings, container, false);
      // Arguments are optional; without them isPolitical keeps its current value, which is false
      // on first creation, so the business tab opens.
      if (this.getArguments() != null) {
    	  Bundle arguments = this.requireArguments();
    	  this.isPolitical = arguments.getBoolean("isPolitical", false);
    	  arguments.getBoolean("isBusiness", false);
      }

      // Example: arguments with isPolitical=true give selectedTab 1, so the political tab is
      // painted selected and the pager starts on page 1.
      if (this.isPolitical) {
         this.selectedTab = 1;
      }

      View found = view.findViewById(R.id.linearBusiness);
      businessLayout = (LinearLayout)found;
      found = view.findViewById(R.id.linearPoliticalBusiness);
      politicalLayout = (LinearLayout)found;
      found = view.findViewById(R.id.tvBusiness);
      this.tvBusiness = (TextView)found;
      found = view.findViewById(R.id.tvPolitical);
      this.tvPolitical = (TextView)found;
      found = view.findViewById(R.id.viewPager);
      viewPager = (ViewPager)found;
      Context context = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
      context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE).getString("user_token", null);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this.requireActivity());
      Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
      this.analytics = firebaseAnalytics;
      String eventName = "custom_Greeting_Page_View";
      Bundle params = new Bundle();
      params.putString(eventName, "custom_Greeting_Page_View_Load");
      // analytics was assigned a non-null instance just above, so this guard cannot fire on this
      // path.
      FirebaseAnalytics pageAnalytics = this.analytics;
      if (pageAnalytics == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
      }

      pageAnalytics.logEvent(eventName, params);
      Integer currentTab = this.selectedTab;
      // Any selectedTab other than 0, including null, paints the political tab as selected. The
      // selected tab gets tab_select with white text, and the other tab gets tab_unselect with
      // black text.
      if (currentTab == null || currentTab != 0) {
         businessLayout.setBackgroundResource(R.drawable.tab_unselect);
         politicalLayout.setBackgroundResource(R.drawable.tab_select);
         TextView label = this.tvPolitical;
         Intrinsics.checkNotNull(label);
         label.setTextColor(this.requireActivity().getResources().getColor(R.color.colorwhite, this.requireActivity().getTheme()));
         label = this.tvBusiness;
         Intrinsics.checkNotNull(label);
         label.setTextColor(this.requireActivity().getResources().getColor(R.color.black, this.requireActivity().getTheme()));
      } else {
         businessLayout.setBackgroundResource(R.drawable.tab_select);
         politicalLayout.setBackgroundResource(R.drawable.tab_unselect);
         TextView label = this.tvPolitical;
         Intrinsics.checkNotNull(label);
         label.setTextColor(this.requireActivity().getResources().getColor(R.color.black, this.requireActivity().getTheme()));
         label = this.tvBusiness;
         Intrinsics.checkNotNull(label);
         label.setTextColor(this.requireActivity().getResources().getColor(R.color.colorwhite, this.requireActivity().getTheme()));
      }

      LinearLayout tabLayout = politicalLayout;
      Intrinsics.checkNotNull(tabLayout);
      // Both each container and its label get listeners, so a tap anywhere on a tab switches
      // pages.
      tabLayout.setOnClickListener(new PoliticalLayoutClickListener(tabLayout, this));
      TextView tabText = this.tvPolitical;
      Intrinsics.checkNotNull(tabText);
      tabText.setOnClickListener(new PoliticalTextClickListener(tabText, this));
      tabLayout = businessLayout;
      Intrinsics.checkNotNull(tabLayout);
      tabLayout.setOnClickListener(new BusinessLayoutClickListener(tabLayout, this));
      tabText = this.tvBusiness;
      Intrinsics.checkNotNull(tabText);
      tabText.setOnClickListener(new BusinessTextClickListener(tabText, this));
      FragmentManager childFragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
      this.pagerAdapter = new FeedPagerAdapter(childFragmentManager, 1);
      ViewPager pager = viewPager;
      Intrinsics.checkNotNull(pager);
      pager.setAdapter(this.pagerAdapter);
      pager = viewPager;
      Intrinsics.checkNotNull(pager);
      Integer initialTab = this.selectedTab;
      Intrinsics.checkNotNull(initialTab);
      // The adapter is attached before the starting page is chosen. The page-change listener is
      // added only after this call, so this first selection does not run onPageSelected, and the
      // tabs rely on the painting done above.
      pager.setCurrentItem(initialTab);
      pager = viewPager;
      Intrinsics.checkNotNull(pager);
      pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         // Only positions 0 and 1 repaint, and only while isVisible() is true, so page changes
         // made while the fragment is hidden leave the tabs as they are. Tab clicks repaint before
         // calling setCurrentItem, so this path mainly covers swipes.
         public void onPageSelected(int position) {
            if (position != 0) {
               if (position == 1 && CustomGreetingsFragment.this.isVisible()) {
                  CustomGreetingsFragment.businessLayout.setBackgroundResource(R.drawable.tab_unselect);
                  CustomGreetingsFragment.politicalLayout.setBackgroundResource(R.drawable.tab_select);
                  TextView label = CustomGreetingsFragment.this.tvPolitical;
                  Intrinsics.checkNotNull(label);
                  label.setTextColor(CustomGreetingsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, CustomGreetingsFragment.this.requireActivity().getTheme()));
                  label = CustomGreetingsFragment.this.tvBusiness;
                  Intrinsics.checkNotNull(label);
                  label.setTextColor(CustomGreetingsFragment.this.requireActivity().getResources().getColor(R.color.black, CustomGreetingsFragment.this.requireActivity().getTheme()));
               }
            } else if (CustomGreetingsFragment.this.isVisible()) {
               CustomGreetingsFragment.businessLayout.setBackgroundResource(R.drawable.tab_select);
               CustomGreetingsFragment.politicalLayout.setBackgroundResource(R.drawable.tab_unselect);
               TextView label = CustomGreetingsFragment.this.tvPolitical;
               Intrinsics.checkNotNull(label);
               label.setTextColor(CustomGreetingsFragment.this.requireActivity().getResources().getColor(R.color.black, CustomGreetingsFragment.this.requireActivity().getTheme()));
               label = CustomGreetingsFragment.this.tvBusiness;
               Intrinsics.checkNotNull(label);
               label.setTextColor(CustomGreetingsFragment.this.requireActivity().getResources().getColor(R.color.colorwhite, CustomGreetingsFragment.this.requireActivity().getTheme()));
            }

         }

         public void onPageScrollStateChanged(int state) {
         }
      });
      return view;
   }

   public void onDestroyView() {
      View view = this.getView();
      // The fields are cleared only when the static businessLayout is this view's own
      // linearBusiness. A newer instance that has already replaced the statics keeps its views,
      // while this instance's view hierarchy is no longer held by the static fields.
      if (view != null && businessLayout == view.findViewById(R.id.linearBusiness)) {
         businessLayout = null;
         politicalLayout = null;
         viewPager = null;
      }
      super.onDestroyView();
   }

   /**
    * Rejects a null activity, then defers to Fragment's own attach handling.
    */
   public void onAttach(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      super.onAttach(activity);
   }
}
