/*
 * A text view laid out and drawn rotated, so its text runs upward from bottom to top.
 */
package com.syterel.pack.views;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;

public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the default horizontal text never draws; only the
        // path-drawn copy appears.
        int textColor = getTextColors().getDefaultColor();
        int bottomPadding = getPaddingBottom();
        int topPadding = getPaddingTop();
        int width = getWidth();
        int height = getHeight();
        TextPaint textPaint = getPaint();
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits at 9/11 of the width, so x is 90 when the width is 110, and the glyphs
        // extend to its left.
        float x = width * 9.0f / 11.0f;
        Path path = new Path();
        path.moveTo(x, height - bottomPadding);
        path.lineTo(x, topPadding);
        canvas.drawTextOnPath(getText().toString(), path, 0, 0, textPaint);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Measuring with swapped specs sizes the text as if it were horizontal, and swapping the
        // result turns that box upright.
        super.onMeasure(heightSpec, widthSpec);//flip them
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());//flip the result
    }
}
