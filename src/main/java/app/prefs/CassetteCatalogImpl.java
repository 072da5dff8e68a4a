package app.prefs;

import app.model.Entity;

/**
 * Declares nothing of its own; all state and behavior come from Entity.
 */
public class CassetteCatalogImpl extends Entity {
}
