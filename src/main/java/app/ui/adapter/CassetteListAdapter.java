/*
 * Binds a list of TapeRecord cassettes to grid cells. getView inflates a cell only when no
 * recycled view is supplied, caching its child views in a ViewHolder stored as the view's tag. It
 * then fills in name, tape type, country and year, and starts a ThumbnailLoadTask to decode the
 * preview off the UI thread.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.ErrorLogger;
import app.tape.IntArrays;
import app.tape.TapeRecord;
import app.ui.image.ThumbnailLoadTask;

import com.syterel.casseoplayer.pack.rarities.R;

import java.util.ArrayList;

public class CassetteListAdapter extends ArrayAdapter<TapeRecord> {
    public CassetteListAdapter(Context context, int resource, ArrayList<TapeRecord> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled convertView already carries the ViewHolder attached here on first inflation,
        // so the findViewById lookups run once per cell rather than once per bind.
        if (convertView == null) {
            //Inflate layout file.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_cassette_info, parent, false);
            //Create a ViewHolder if needed.
            holder = new ViewHolder(convertView);
            //Attach ViewHolder object to the convertView.
            convertView.setTag(holder);
        }
        else {
            //Lookup view for data population.
            holder = (ViewHolder) convertView.getTag();
        }
        //Populate the data into the template view using the data object.
        try {

            TapeRecord cassette = getItem(position);
            if (cassette == null) return convertView;

            String type = "";
            // The tape type is passed through IntArrays.toZeroBased before matching; a result
            // outside 0 to 3 leaves the label empty.
            switch (IntArrays.toZeroBased(cassette.tapeType)) {
                case 0:
                    type = "Type I (Normal)";
                    break;
                case 1:
                    type = "Type II (CrO\u00B2)";
                    break;
                case 2:
                    type = "Type III (FeCr)";
                    break;
                case 3:
                    type = "Type IV (Metal)";
                    break;
            }

            holder.title.setText(cassette.name);

            holder.type.setText(type);
            // country holds a string resource id, so the text is the resolved country string, a
            // comma and the year, for example "<country>, 1985".
            holder.description.setText(getContext().getResources().getString(cassette.country) + ", " + cassette.year);

            // Clearing the image first keeps a recycled cell from showing the previous cassette's
            // thumbnail until the new task finishes; every bind starts a fresh task.
            holder.thumbnail.setImageBitmap(null);
            ThumbnailLoadTask task = new ThumbnailLoadTask(getContext(), holder.thumbnail);
            // previewResId is treated as a resource id and decoded in the background.
            task.execute(cassette.previewResId);

        }
        catch (Exception ex) {
            ErrorLogger.logError("CassetteListAdapter", ex);
        }

        //Return the completed view to render on screen.
        return convertView;
    }

    public static class ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView type;
        public TextView description;

        public ViewHolder(View view) {

            thumbnail = view.findViewById(R.id.image);
            title = view.findViewById(R.id.labelName);
            type = view.findViewById(R.id.labelType);
            description = view.findViewById(R.id.labelDescription);
            view.findViewById(R.id.label_new);
        }
    }
}
