package com.obbelio.app.customeditor.thumbnailmaker.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Creates a square image view.
 */
public class CustomSquareImageView extends AppCompatImageView {


    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides measurement function to set this image view as
     * a square.
     * {@inheritDoc}
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        // The width spec is passed for both axes, and this call's measured size replaces the one
        // set just above.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
