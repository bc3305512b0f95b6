package com.obbelio.app.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A collapsible section: its first child is the header, a tap on it opens or closes the section,
 * and the other children show only while it is open. The listener hears each change.
 */
public class ExpansionLayout extends LinearLayout {

    public interface OnExpansionChangeListener {
        void onExpansionChanged(boolean expanded);
    }

    /** The same callback, as the political form's and the page sections' listener names it. */
    public interface OnExpansionListener extends OnExpansionChangeListener {
    }

    private boolean expanded;
    private OnExpansionChangeListener listener;

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) getChildAt(0).setOnClickListener(v -> setExpanded(!expanded));
        showChildren();
    }

    public void setExpansionListener(OnExpansionChangeListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        showChildren();
        if (listener != null) listener.onExpansionChanged(expanded);
    }

    private void showChildren() {
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
