/*
 * Click handler for the political tab container in CustomGreetingsFragment. It paints the
 * political tab as selected (select background, white label) and the business tab as unselected
 * (black label), then moves the shared ViewPager to page 1. It does the same work as
 * PoliticalTextClickListener, which is set on the tab's label.
 */
package app.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class PoliticalLayoutClickListener implements View.OnClickListener {
   private final View layoutView;
   private final CustomGreetingsFragment fragment;

   /**
    * The tab containers and the pager are read from the fragment's static fields, so a click after
    * onDestroyView has nulled them throws at the not-null check.
    */
   public void onClick(View it) {
      LinearLayout layout = CustomGreetingsFragment.businessLayout;
      Intrinsics.checkNotNull(layout);
      layout.setBackgroundResource(R.drawable.tab_unselect);
      layout = CustomGreetingsFragment.politicalLayout;
      Intrinsics.checkNotNull(layout);
      layout.setBackgroundResource(R.drawable.tab_select);
      TextView label = this.fragment.tvPolitical;
      Intrinsics.checkNotNull(label);
      label.setTextColor(this.fragment.requireActivity().getResources().getColor(R.color.colorwhite, this.fragment.requireActivity().getTheme()));
      label = this.fragment.tvBusiness;
      Intrinsics.checkNotNull(label);
      label.setTextColor(this.fragment.requireActivity().getResources().getColor(R.color.black, this.fragment.requireActivity().getTheme()));
      ViewPager pager = CustomGreetingsFragment.viewPager;
      Intrinsics.checkNotNull(pager);
      pager.setCurrentItem(1);
   }

   public PoliticalLayoutClickListener(LinearLayout layout, CustomGreetingsFragment fragment) {
      this.layoutView = layout;
      this.fragment = fragment;
   }
}
