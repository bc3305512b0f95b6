/*
 * Feeds a ViewPager one page, titled by a string resource, whose fragment is a GradientFragment
 * given the gradient type, colours, orientation and radius as arguments. The constructor fills
 * fragments with one placeholder Fragment per title; getItem builds the real fragment and stores
 * it in that slot, which getFragment then returns.
 */
package app.picker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obbelio.app.R;

import app.db.GradientFragment;

import java.util.ArrayList;
import androidx.fragment.app.FragmentPagerAdapter;

public final class GradientPagerAdapter extends FragmentPagerAdapter {
    public String[] pageTitles;
    public String[] titles = {"Nature", "Blur", "Black and white","Abstract", "Water color" , "Texture", "Wood","Zig Zag", "Creative Design", "Dot", "Gradient" };
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String gradientType;
    public int[] colors;
    public GradientDrawable.Orientation orientation;
    public int radius;


    /**
     * Returns the placeholder until getItem has run for that position.
     */
    public final Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Class constructor specifying the gradient settings
     * @param context the context
     * @param fragmentManager the fragment manager
     */

    public GradientPagerAdapter(Context context, FragmentManager fragmentManager, String gradientType,int[] colorsArray, GradientDrawable.Orientation orintation, int prog_radious) {
        super(fragmentManager);
        this.gradientType = gradientType;
        this.colors = colorsArray;
        this.orientation = orintation;
        this.radius = prog_radious;

        Fragment fragment = new Fragment();
        String title = context.getResources().getString(R.string.bakgndcat11);
        this.pageTitles = new String[]{title};

        // One slot per page title keeps fragments the same size as the page count, so the set call
        // in getItem stays in range.
        for (int i = 0; i < this.pageTitles.length; ++i) {
            fragments.add(fragment);
        }
    }


    public final int getCount() {
        // pageTitles has one entry, so the pager shows one page.
        return pageTitles.length;
    }

    /**
     * Returns the fragment in the specified position
     * @param position the fragment's position
     */
    public final Fragment getItem(int position) {
        final String title = titles[position];
        Fragment frag = new GradientFragment();
        Bundle argsFrag = new Bundle();
        argsFrag.putString("typeGradient", gradientType);
        argsFrag.putIntArray("colorArr", colors);
        // Orientation is an enum, so it travels in the bundle as a Serializable.
        argsFrag.putSerializable("orintation", orientation);
        argsFrag.putInt("prog_radious", radius);
        frag.setArguments(argsFrag);
        // Replaces the placeholder so getFragment returns the fragment the pager shows.
        this.fragments.set(position, frag);
        return frag;
    }

    public final CharSequence getPageTitle(int position) {
        return this.pageTitles[position];
    }
}
