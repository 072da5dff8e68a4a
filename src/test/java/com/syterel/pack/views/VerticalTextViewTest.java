package com.syterel.pack.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        ShowcaseActivity activity = Robolectric.setupActivity(ShowcaseActivity.class);
        AppCompatTextView plain = new AppCompatTextView(activity, null);
        VerticalTextView vertical = new VerticalTextView(activity, null);
        plain.setText("Limited edition");
        vertical.setText("Limited edition");
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        plain.measure(spec, spec);
        vertical.measure(spec, spec);

        assertTrue(plain.getMeasuredWidth() > plain.getMeasuredHeight());
        assertEquals(plain.getMeasuredHeight(), vertical.getMeasuredWidth());
        assertEquals(plain.getMeasuredWidth(), vertical.getMeasuredHeight());
    }
}
