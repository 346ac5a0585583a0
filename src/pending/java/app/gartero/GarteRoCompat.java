package app.gartero;

/**
 * Declares no members of its own; everything comes from GarteRoBase.
 */
public final class GarteRoCompat extends GarteRoBase {
}
