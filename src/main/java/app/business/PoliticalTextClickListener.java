/*
 * Click handler for the political tab label in CustomGreetingsFragment. It paints the political
 * tab as selected and the business tab as unselected, with white and black label colours, then
 * moves the shared ViewPager to page 1. It matches PoliticalLayoutClickListener, so the label and
 * its container behave the same.
 */
package app.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class PoliticalTextClickListener implements View.OnClickListener {
   private final View textView;
   private final CustomGreetingsFragment fragment;

   /**
    * The label colours are resolved against the fragment's activity theme, so requireActivity()
    * throws if the fragment is detached when the click arrives.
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

   public PoliticalTextClickListener(TextView view, CustomGreetingsFragment fragment) {
      this.textView = view;
      this.fragment = fragment;
   }
}
