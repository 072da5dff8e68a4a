package app.prefs;

import app.model.Entity;

/**
 * The player app that reads this pack: its package, the lowest version code it must have, and
 * its name.
 */
public class CassetteCatalogImpl extends Entity {

	@Override
	public String getPackageName() {
		return "com.syterel.compactcassetteplayer";
	}

	@Override
	public int getStoreVersionCode() {
		return 41;
	}

	@Override
	public String getAppName() {
		return "Cassette Player";
	}
}
