/*
 * Click handler for the business tab label in CustomGreetingsFragment. It paints the business tab
 * as selected and the political tab as unselected, with matching white and black label colours,
 * then moves the shared ViewPager to page 0. This matches BusinessLayoutClickListener, so a tap on
 * either the label or its container has the same effect.
 */
package app.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessTextClickListener implements View.OnClickListener {
   private final View textView;
   private final CustomGreetingsFragment fragment;

   /**
    * Every view it touches is reached through the fragment's fields, and three of them through
    * static fields. If onDestroyView has nulled those, the not-null checks throw.
    */
   public void onClick(View it) {
      LinearLayout layout = CustomGreetingsFragment.businessLayout;
      Intrinsics.checkNotNull(layout);
      layout.setBackgroundResource(R.drawable.tab_select);
      layout = CustomGreetingsFragment.politicalLayout;
      Intrinsics.checkNotNull(layout);
      layout.setBackgroundResource(R.drawable.tab_unselect);
      TextView label = this.fragment.tvPolitical;
      Intrinsics.checkNotNull(label);
      label.setTextColor(this.fragment.requireActivity().getResources().getColor(R.color.black, this.fragment.requireActivity().getTheme()));
      label = this.fragment.tvBusiness;
      Intrinsics.checkNotNull(label);
      label.setTextColor(this.fragment.requireActivity().getResources().getColor(R.color.colorwhite, this.fragment.requireActivity().getTheme()));
      ViewPager pager = CustomGreetingsFragment.viewPager;
      Intrinsics.checkNotNull(pager);
      pager.setCurrentItem(0);
   }

   public BusinessTextClickListener(TextView view, CustomGreetingsFragment fragment) {
      this.textView = view;
      this.fragment = fragment;
   }
}
