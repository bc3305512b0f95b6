package app.picker;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obbelio.app.R;

import app.db.TemplateListFragment;

/**
 * TemplatesActivity's pages: one list of templates a page, by the TYPE the rows are saved under.
 * The user's own templates (TYPE USER) are the ones the database keeps.
 */
public final class TemplatesPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final String[] types = {"USER"};

    public TemplatesPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        titles = new String[]{context.getString(R.string.my_designs)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        TemplateListFragment fragment = new TemplateListFragment();
        Bundle args = new Bundle();
        args.putString("Temp_Type", types[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
