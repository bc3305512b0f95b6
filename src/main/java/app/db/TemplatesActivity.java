/*
 * Screen with a tab host over a view pager of pages from TemplatesPagerAdapter, kept in sync both
 * ways: tab taps move the pager, and TemplatesPageListener moves the tab selection when pages are
 * swiped. The isChanged flag in the MY_PREFS_NAME preferences is checked on resume and on a
 * successful result for request 1124. When the flag is set, the adapter is rebuilt, page 0 is
 * shown and the flag is cleared. Back clears the view fields and finishes with a slide transition.
 */
package app.db;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obbelio.app.R;

import app.picker.TemplatesPagerAdapter;
import app.tabs.MaterialTab;
import app.tabs.TabListener;

import it.neokree.materialtabs.MaterialTabHost;

public final class TemplatesActivity extends AppCompatActivity implements TabListener {

    public Typeface typeface;
    public MaterialTabHost tabHost;
    public ViewPager pager;
    public TemplatesPagerAdapter pagerAdapter;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public final void onTabSelected(MaterialTab materialTab) {
        // The tab's tintColor value is used as the target page index; after back has nulled the
        // pager, the move is skipped.
        if (pager != null)
            pager.setCurrentItem(materialTab.tintColor, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);

        RelativeLayout adView = (RelativeLayout) findViewById(R.id.adcover);
        BitmapUtil.loadRobotoRegularTypeface(this);
        typeface = BitmapUtil.loadRobotoTypeface(this);

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // prefs and prefsEditor read and write the same private preferences file, which holds the
        // isChanged flag.
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        prefsEditor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        prefs.getBoolean("isChanged", false);

        TextView appname = (TextView) findViewById(R.id.txt_appname);
        appname.setTypeface(typeface);

        tabHost = (MaterialTabHost) this.findViewById(R.id.tabHost);
        pager = (ViewPager) this.findViewById(R.id.pager);

        // The adapter must exist before the tab loop below, which reads its titles array.
        pagerAdapter = new TemplatesPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new TemplatesPageListener(this));

        // One tab per adapter page, each reporting selections back to this activity
        for(int i=0; i< pagerAdapter.titles.length; i++){
            MaterialTabHost host = this.tabHost;
            MaterialTab tab = new MaterialTab(host.getContext(), host.hasIcons);
            // Tab i gets title i, so tab positions match page positions, which
            // TemplatesPageListener relies on when selecting a tab by page index.
            tab.setTitle(pagerAdapter.titles[i]);
            tab.listener = this;
            host.addTab(tab);
        }

        ImageButton btn_bck = (ImageButton) findViewById(R.id.btn_bck);
        btn_bck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only that result code and request code can trigger a reload here.
        if (resultCode == RESULT_OK && requestCode == 1124) {
            // The adapter and page are rebuilt only when isChanged is true; otherwise they stay as
            // they are.
            boolean isChangedTemp = prefs.getBoolean("isChanged", false);
            if (isChangedTemp) {
                // A new adapter replaces the old one rather than refreshing it, and the pager
                // returns to page 0.
                pagerAdapter = new TemplatesPagerAdapter(this, getSupportFragmentManager());
                pagerAdapter.notifyDataSetChanged();
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(0, true);

                // Clearing the flag with a synchronous commit means the onResume check that
                // follows this result finds it false and does not rebuild again.
                prefsEditor.putBoolean("isChanged", false);
                prefsEditor.commit();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Nulling tabHost and pager makes the null checks in TemplatesPageListener and
        // onTabSelected skip work while the activity finishes.
        tabHost = null;
        pager = null;
        typeface=null;
        pagerAdapter=null;
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }


    @Override
    public final void onTabReselected() {
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The same reload as in onActivityResult, without the result-code check, and it also
        // resets the tab host to tab 0.
        boolean isChangedTemp = prefs.getBoolean("isChanged", false);
        if (isChangedTemp) {
            tabHost.setSelectedNavigationItem(0);

            pagerAdapter = new TemplatesPagerAdapter(this, getSupportFragmentManager());
            pagerAdapter.notifyDataSetChanged();
            pager.setAdapter(pagerAdapter);
            pager.setCurrentItem(0, true);

            prefsEditor.putBoolean("isChanged", false);
            prefsEditor.commit();
        }
    }
}
