package app.model;

/**
 * Describes the app that a screen opens, installs or updates; only subclasses can be
 * instantiated.
 */
public abstract class Entity
{
	public abstract String getPackageName();

	public abstract int getStoreVersionCode();

	public abstract String getAppName();
}
