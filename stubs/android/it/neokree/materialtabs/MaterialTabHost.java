// Stand-in for the MaterialTabs library's tab bar (it.neokree:MaterialTabs is not served): a row
// of the app's own MaterialTab views (app.tabs), one of them selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.tabs.MaterialTab;

public class MaterialTabHost extends HorizontalScrollView {
    /** Tabs show icons instead of text. */
    public boolean hasIcons;
    public final ArrayList<MaterialTab> tabs = new ArrayList<>();
    public final LinearLayout layout;
    public int primaryColor = Color.parseColor("#3F51B5");
    public int accentColor = Color.parseColor("#FFC107");

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setBackgroundColor(primaryColor);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a tab at the end; its position is kept in its tintColor field, which its listener reads. */
    public void addTab(MaterialTab tab) {
        tab.tintColor = tabs.size();
        tab.backgroundColor = primaryColor;
        tab.highlightColor = accentColor;
        tab.rootView.setBackgroundColor(primaryColor);
        tabs.add(tab);
        layout.addView(tab.rootView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (tabs.size() == 1) {
            setSelectedNavigationItem(0);
        }
    }

    public void setSelectedNavigationItem(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            MaterialTab tab = tabs.get(i);
            if (i == position) {
                tab.select();
            } else {
                tab.selected = false;
                tab.selectorView.setBackgroundColor(primaryColor);
                if (tab.textView != null) {
                    tab.textView.setTextColor(Color.argb(153, 255, 255, 255));
                }
            }
        }
    }
}
