/*
 * Marker interface with no methods, implemented by MarketLauncher.
 */
package app.launch;

public interface StoreLauncher {}
