/*
 * A GridView that, when its height is wrap_content, measures to the full height of all its items
 * instead of a bounded height.
 */
package com.syterel.casseoplayer.pack.layouts.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class WrappableGrid extends GridView {

    public WrappableGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content, let the grid take the full height of its items
        heightMeasureSpec = getLayoutParams().height == LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        // Integer.MAX_VALUE >> 2 fits in the 30-bit size field of a MeasureSpec, so together with
        // AT_MOST it acts as an effectively unlimited bound.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
