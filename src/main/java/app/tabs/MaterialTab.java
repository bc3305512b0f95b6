/*
 * A single tab view that shows either a title or an icon, tracks its own selected state and reacts
 * to touches. On release it plays a half-transparent highlight reveal from the touch point, then
 * reveals the background colour again. It then notifies the TabListener (reselected if already
 * selected, selected otherwise) and selects itself. The owner assigns colours and the listener
 * directly on the public fields.
 */
package app.tabs;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.ui.RevealColorView;

import com.karumi.dexter.R;

import java.util.Locale;

@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public final class MaterialTab implements View.OnTouchListener {
    public int backgroundColor;
    public float density;
    public int highlightColor;
    public ImageView iconView;
    public TabListener listener;
    public boolean iconMode;
    public RevealColorView revealView;
    public View rootView;
    public ImageView selectorView;
    // Set true by select(); nothing in this class sets it back to false.
    public boolean selected;
    public int tintColor;
    public int textColor;
    public TextView textView;
    // Last touch position in view pixels, replaced on every touch event.
    public Point touchPoint;
    public Resources resources;

    public final void setTitle(CharSequence charSequence) {
        if (this.iconMode) {
            // Icon-mode tabs have no text view, so titles are refused outright.
            throw new RuntimeException("You had setted tabs with icons, uses icons instead text");
        }
        // Uppercased with Locale.US so the result does not depend on the device locale, e.g.
        // "home" becomes "HOME".
        this.textView.setText(charSequence.toString().toUpperCase(Locale.US));
    }

    // Applies the selected look: the text colour or full icon opacity, whichever view exists, plus
    // the highlight colour on the selector strip.
    public final void select() {
        if (this.textView != null) {
            this.textView.setTextColor(this.textColor);
        }

        if (this.iconView != null) {
            this.iconView.setImageAlpha(255);
        }

        this.selectorView.setBackgroundColor(this.highlightColor);
        this.selected = true;
    }

    public final int getContentWidth() {
        if (this.iconMode) {
            // Icon mode reports a fixed 24 dp in pixels, e.g. density 2.0 gives 48.
            return (int) (this.density * 24.0f);
        }
        String charSequence = this.textView.getText().toString();
        Rect rect = new Rect();
        this.textView.getPaint().getTextBounds(charSequence, 0, charSequence.length(), rect);
        // Text mode measures the rendered bounds of the current title with the text view's paint,
        // so padding is not included.
        return rect.width();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.touchPoint = new Point();
        this.touchPoint.x = (int) motionEvent.getX();
        this.touchPoint.y = (int) motionEvent.getY();
        // DOWN and CANCEL are consumed so the view keeps receiving the event stream up to UP.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The ripple uses highlightColor's RGB at alpha 128 for 400 ms. When it ends, the
            // second reveal restores backgroundColor over 500 ms from whatever touchPoint holds at
            // that moment.
            this.revealView.reveal(this.touchPoint.x, this.touchPoint.y, Color.argb(128, Color.red(this.highlightColor), Color.green(this.highlightColor), Color.blue(this.highlightColor)), 400L, new Animator.AnimatorListener() {

                @Override
                public final void onAnimationCancel(Animator animator) {
                }

                @Override
                public final void onAnimationStart(Animator animator) {
                }

                @Override
                public final void onAnimationRepeat(Animator animator) {
                }

                @Override
                public final void onAnimationEnd(Animator animator) {
                    MaterialTab tab = MaterialTab.this;
                    tab.revealView.reveal(tab.touchPoint.x, tab.touchPoint.y, tab.backgroundColor, 500L, null);
                }
            });
            TabListener listener2 = this.listener;
            if (listener2 != null) {
                // The listener is called before select(), so inside onTabSelected this tab still
                // reports selected as false.
                if (this.selected) {
                    listener2.onTabReselected();
                } else {
                    listener2.onTabSelected(this);
                }
            }
            if (!this.selected) {
                select();
            }
            return true;
        } else {
            return false;
        }
    }

    public MaterialTab(Context context, boolean iconMode) {
        this.iconMode = iconMode;
        this.density = context.getResources().getDisplayMetrics().density;
        this.resources = context.getResources();
        LayoutInflater from = LayoutInflater.from(context);
        if (!this.iconMode) {
            this.rootView = from.inflate(com.obbelio.app.R.layout.material_tab, null);
            this.textView = this.rootView.findViewById(R.id.text);
        } else {
            this.rootView = from.inflate(com.obbelio.app.R.layout.material_tab_icon, null);
            this.iconView = this.rootView.findViewById(R.id.icon);
        }
        this.revealView = this.rootView.findViewById(com.obbelio.app.R.id.reveal);
        this.selectorView = this.rootView.findViewById(com.obbelio.app.R.id.selector);
        this.rootView.setOnTouchListener(this);
        this.selected = false;
        // -1 is the packed ARGB value 0xFFFFFFFF, opaque white, which select() applies unless
        // another colour is assigned.
        this.textColor = -1;
    }
}
