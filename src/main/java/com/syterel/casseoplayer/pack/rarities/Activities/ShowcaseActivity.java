/*
 * Fills in the hooks of CassetteGridActivity: app info, theme, request code, store launcher and
 * cassette list, with each object built fresh on every call.
 */
package com.syterel.casseoplayer.pack.rarities.Activities;

import android.os.Bundle;

import app.launch.StoreLauncher;
import app.model.Entity;
import app.model.MarketLauncher;
import app.prefs.CassetteCatalog;
import app.prefs.CassetteCatalogImpl;
import app.tape.TapeRecord;
import app.tape.ThemeStore;
import app.ui.activity.CassetteGridActivity;

import com.syterel.casseoplayer.pack.rarities.R;

import java.util.ArrayList;

public class ShowcaseActivity extends CassetteGridActivity {

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public Entity getAppInfo() {
        return new CassetteCatalogImpl();
    }

    @Override
    public int getThemeRes() {
        // When ThemeStore.getTheme(2) returns 1 the dark style is used; any other result gives the
        // light style.
        return ThemeStore.getTheme(2) == 1
                ? R.style.DarkTheme : R.style.LightTheme;
    }

    @Override
    public int getRequestCode() {
        // Provider passes the same 600 when it answers package-info queries.
        return 600;
    }

    @Override
    public StoreLauncher getInstaller() {
        return new MarketLauncher();
    }

    @Override
    public ArrayList<TapeRecord> getCassettes() {
        return new CassetteCatalog().buildCassettes(this);
    }
}
