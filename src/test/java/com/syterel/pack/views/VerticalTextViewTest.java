/*
 * Robolectric tests check that VerticalTextView measures like a plain AppCompatTextView with width
 * and height swapped. They also check that, when drawn, it centres its text vertically in the
 * space left below its top padding.
 */
package com.syterel.pack.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.syterel.casseoplayer.pack.rarities.Activities.ShowcaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class VerticalTextViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void measuresWithWidthAndHeightSwapped() {
        // The activity supplies the themed context that both views are built with.
        ShowcaseActivity activity = Robolectric.setupActivity(ShowcaseActivity.class);
        AppCompatTextView plain = new AppCompatTextView(activity, null);
        VerticalTextView vertical = new VerticalTextView(activity, null);
        plain.setText("Limited edition");
        vertical.setText("Limited edition");
        // AT_MOST 1000 lets both views wrap their text instead of filling a fixed size.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        plain.measure(spec, spec);
        vertical.measure(spec, spec);

        // The plain view must be wider than it is tall, or the swap checks could pass without any
        // swap.
        assertTrue(plain.getMeasuredWidth() > plain.getMeasuredHeight());
        assertEquals(plain.getMeasuredHeight(), vertical.getMeasuredWidth());
        assertEquals(plain.getMeasuredWidth(), vertical.getMeasuredHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centresTextBetweenTopAndBottomPadding() {
        ShowcaseActivity activity = Robolectric.setupActivity(ShowcaseActivity.class);
        VerticalTextView vertical = new VerticalTextView(activity, null);
        vertical.setText("Limited edition");
        // Top padding of 40 in a view 200 pixels tall leaves rows 40 to 200 for the text, whose
        // middle is 120.
        vertical.setPadding(0, 40, 0, 0);
        vertical.layout(0, 0, 60, 200);
        Bitmap bitmap = Bitmap.createBitmap(60, 200, Bitmap.Config.ARGB_8888);
        vertical.draw(new Canvas(bitmap));

        // Scans every pixel to find the first and last rows that hold any non-transparent pixel,
        // which marks where the text was drawn.
        int top = -1;
        int bottom = -1;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 60; x++) {
                if (bitmap.getPixel(x, y) != 0) {
                    if (top < 0) {
                        top = y;
                    }
                    bottom = y;
                }
            }
        }
        assertTrue(top >= 40);
        // The middle of those rows must lie within 3 pixels of 120; for example, top 100 and
        // bottom 140 give 120.
        assertEquals(120, (top + bottom) / 2.0, 3);
    }
}
