package config;

/**
 * Map state shared by the map screens' callbacks: mapActive while a map screen's map is ready and
 * not destroyed (late animation and icon callbacks do nothing otherwise), poiAnimating while the
 * markers fade in.
 */
public class MapFeatureFlags {

    public static volatile boolean mapActive = false;

    public static volatile boolean poiAnimating = false;
}
