package app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.image.ImageUtils;
import app.launch.PlayerLauncher;
import app.logging.ErrorLogger;
import app.tape.TapeRecord;
import app.toast.ToastHelper;
import app.ui.adapter.CassetteListAdapter;

import com.syterel.casseoplayer.pack.rarities.R;

import java.util.ArrayList;

/**
 * Subclasses supply the cassette list. The layout and theme come from
 * BaseCassetteActivity.onCreate, which runs first.
 */
public abstract class CassetteGridActivity extends BaseCassetteActivity
        implements AdapterView.OnItemClickListener {
    public static final String TAG2 = CassetteGridActivity.class.getSimpleName();

    public abstract ArrayList<TapeRecord> getCassettes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the theme and content view. Without it, findViewById below would
        // find no grid.
        super.onCreate(savedInstanceState);

        //Find the cassette grid.
        try {
            GridView grid = findViewById(R.id.grid_cassettes);
            if (grid != null) {
                grid.setOnItemClickListener(this);
                CassetteListAdapter adapter = (CassetteListAdapter) grid.getAdapter();
                // An adapter is only created when the grid has none, so an adapter that is already
                // attached is kept.
                if (adapter == null) {
                    //Create an adapter for the cassettes.
                    adapter = new CassetteListAdapter(this, 0, getCassettes());
                    //Assign the adapter to the grid.
                    grid.setAdapter(adapter);
                }
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(TAG2, ex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            TapeRecord cassette = (TapeRecord)parent.getItemAtPosition(position);
            if (cassette == null) return;
            // msg stays empty only on the path that returns early. When the app is installed with
            // a version code at least getStoreVersionCode, the cassette id is handed to
            // PlayerLauncher.startPlayer. Otherwise a toast is shown.
            String msg = "";

            //Try to check whether the other app is installed here.
            if (ImageUtils.isPackageInstalled(this, getAppInfo().getPackageName()) &&
                    ImageUtils.getVersionCode(this, getAppInfo().getPackageName()) >= getAppInfo().getStoreVersionCode()) {
                PlayerLauncher.startPlayer(this, getAppInfo(), getRequestCode(), cassette.id);
                return;
            }
            else {
                // Installed but older than the store version asks for an update. Not installed
                // asks for an install.
                if (ImageUtils.isPackageInstalled(this, getAppInfo().getPackageName())) {
                    msg = getResources().getString(R.string.toast_message_update);
                }
                else {
                    msg = getResources().getString(R.string.toast_message_install);
                }
            }

            //Display toast message.
            ToastHelper.showToast(this, msg, 2);
        }
        catch (Exception ex) {
            ErrorLogger.logError(TAG2, ex);
        }
    }
}
