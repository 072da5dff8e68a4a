/*
 * Builds a showcase screen that offers to open, update or install a separate player app described
 * by the subclass's Entity, and handles the screen's clicks. onCreate loads the settings
 * preferences into ThemeStore, applies the subclass theme, inflates the layout, hides every action
 * button and then reveals one according to the installed version. onClick starts the player, sends
 * the user to the store, toggles and saves the theme, or finishes the activity.
 */
package app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.image.ImageUtils;
import app.launch.PlayerLauncher;
import app.launch.StoreLauncher;
import app.logging.ErrorLogger;
import app.model.Entity;
import app.model.MarketLauncher;
import app.tape.IntArrays;
import app.tape.ThemeStore;

import com.syterel.casseoplayer.pack.rarities.R;

public abstract class BaseCassetteActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = BaseCassetteActivity.class.getSimpleName();

    /**
     * Subclasses supply these; getInstaller must return a MarketLauncher, because onClick casts it
     * to one for the update and install buttons.
     */
    public abstract StoreLauncher getInstaller();
    public abstract Entity getAppInfo();
    public abstract int getThemeRes();
    public abstract int getRequestCode();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set up theme.
        ThemeStore.prefs = getSharedPreferences("AppSettings", MODE_PRIVATE);
        // setTheme must come before setContentView, since a theme only styles views inflated after
        // it is applied; onClick later writes through the ThemeStore.prefs assigned just above.
        setTheme(getThemeRes());

        setContentView(R.layout.activity_showcase);

        try {
            Button btnInstall;
            Button btnUpdate;
            Button btnOpen;

            //Set up controls.
            ViewGroup warning = findViewById(R.id.layout_warning);
            // The warning and every action button start hidden, so the version check below only
            // has to reveal what applies.
            warning.setVisibility(View.GONE);
            TextView text = findViewById(R.id.txt_warning);
            btnOpen = findViewById(R.id.btn_open);
            btnOpen.setOnClickListener(this);
            btnOpen.setVisibility(View.GONE);

            btnUpdate = findViewById(R.id.btn_update);
            btnUpdate.setOnClickListener(this);
            btnUpdate.setVisibility(View.GONE);

            btnInstall = findViewById(R.id.btn_install);
            btnInstall.setOnClickListener(this);
            btnInstall.setVisibility(View.GONE);

            (findViewById(R.id.btn_cancel)).setOnClickListener(this);

            ImageButton theme_btn = findViewById(R.id.ibtn_theme);
            theme_btn.setOnClickListener(this);

            //Check whether the player app is installed.
            if (ImageUtils.isPackageInstalled(this, getAppInfo().getPackageName()) &&
                    ImageUtils.getVersionCode(this, getAppInfo().getPackageName()) >= getAppInfo().getStoreVersionCode()) {
                //Installed and up to date. Show open button.
                btnOpen.setVisibility(View.VISIBLE);
            }
            else {
                // Example: with a store version code of 10, an installed version 12 got the open
                // button above, an installed version 9 lands here and gets the update button, and
                // a missing package gets the install button.
                if (ImageUtils.isPackageInstalled(this, getAppInfo().getPackageName())) {
                    //Installed but older version.
                    btnUpdate.setVisibility(View.VISIBLE);

                    text.setText(R.string.title_update);
                    warning.setVisibility(View.VISIBLE);
                }
                else {
                    //Not installed at all.
                    btnInstall.setVisibility(View.VISIBLE);

                    text.setText(R.string.title_install);
                    warning.setVisibility(View.VISIBLE);
                }
            }

            //Fill in button labels.
            btnOpen.setText(String.format(getResources().getString(R.string.action_open), getAppInfo().getAppName()));
            btnInstall.setText(String.format(getResources().getString(R.string.action_install), getAppInfo().getAppName()));
            btnUpdate.setText(String.format(getResources().getString(R.string.action_update), getAppInfo().getAppName()));
        }
        catch (Exception ex) {
            // A failure while finding views or querying the package leaves the screen in whatever
            // state it had reached; the error is only logged.
            ErrorLogger.logError(TAG, ex);
        }
    }

    @Override
    public void onClick(View view) {

        try {
            if (view.getId() == R.id.btn_open) {
                // Passes 0 in the argument where CassetteGridActivity passes the tapped cassette's
                // id.
                PlayerLauncher.startPlayer(this, getAppInfo(), getRequestCode(), 0);
            }
            else if (view.getId() == R.id.btn_update || view.getId() == R.id.btn_install) {
                ((MarketLauncher) getInstaller()).openMarket(this, getAppInfo().getPackageName());
            }
            else if (view.getId() != R.id.btn_cancel) {
                if (view.getId() == R.id.ibtn_theme) {
                    //Toggle between the two themes and store the choice.
                    int theme = ThemeStore.getTheme(1) == 1 ? 2 : 1;
                    // The new value flips between 1 and 2 based on ThemeStore.getTheme(1). It is
                    // set in memory and flagged loaded, then saved under "Theme" after
                    // IntArrays.toZeroBased, and recreate() reruns onCreate so the new theme is
                    // applied.
                    ThemeStore.themeValue = theme;
                    ThemeStore.themeLoaded = true;
                    SharedPreferences.Editor editor = ThemeStore.prefs.edit();
                    editor.putInt("Theme", IntArrays.toZeroBased(theme));
                    editor.apply();
                    recreate();
                    return;
                }

                // Clicks from any other view are ignored; only the cancel button falls through to
                // finish() below.
                return;
            }
            finish();
        }
        catch (Exception ex) {
            ErrorLogger.logError(TAG, ex);
        }
    }
}
