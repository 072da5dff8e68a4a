/*
 * Shows a long or short toast whose view is inflated from a themed layout, with the message placed
 * in its text view.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syterel.casseoplayer.pack.rarities.R;

@SuppressWarnings("deprecation")
public class ThemedToast {

    public static void show(Context context, String msg, boolean longDuration, int gravity, int yOffset) {
        View themedView = LayoutInflater.from(context).inflate(R.layout.view_themed_toast, null);
        TextView tv = themedView.findViewById(R.id.toast_message);
        tv.setText(msg);

        Toast t = new Toast(context);
        t.setView(themedView);
        // CENTER_HORIZONTAL is always OR-ed in, so callers only choose the vertical position.
        t.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        // With no y offset, a vertical margin of 4% of the screen keeps the toast off the edge.
        t.setMargin(0, (yOffset == 0) ? 0.04f : 0);
        t.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        t.show();
    }
}
