/*
 * Describes one map camera move: a center, a zoom, a set of points to fit in view, four paddings
 * and an animation duration. Values are set through the chained CameraUpdateBuilder and copied
 * into the update by build; a builder can also be seeded from an existing update to derive a
 * changed copy. Top and bottom padding each carry a flag recording that the caller set them, which
 * the plain int values cannot show.
 */
package app.map;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CameraUpdate2 {
    /**
     * Duration every new builder starts with; build keeps it unless duration(int) overrides it.
     */
    private static final int DEFAULT_ANIMATE_DURATION = 750;

    private MapPoint center;
    private double zoom = -1;
    private int duration;
    private Set<MapPoint> includeMapPoints = new HashSet<>();
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    /**
     * True only when the builder's paddingTop or paddingBottom method was called, so a deliberate
     * 0 differs from an unset 0: paddingTop(0) gives padding 0 with the flag true, while a fresh
     * builder gives 0 with the flag false.
     */
    private boolean forceSetPaddingTop;
    private boolean forceSetPaddingBottom;

    /**
     * The extract helpers read the builder's private fields; the points are added into this
     * update's own set, so later builder calls do not change an update already built.
     */
    public CameraUpdate2(CameraUpdateBuilder builder) {
        this.center = CameraUpdateBuilder.extractCenter(builder);
        this.zoom = CameraUpdateBuilder.extractZoom(builder);
        this.includeMapPoints.addAll(CameraUpdateBuilder.extractIncludeMapPoints(builder));
        this.paddingTop = CameraUpdateBuilder.extractPaddingTop(builder);
        this.paddingBottom = CameraUpdateBuilder.extractPaddingBottom(builder);
        this.paddingLeft = CameraUpdateBuilder.extractPaddingLeft(builder);
        this.paddingRight = CameraUpdateBuilder.extractPaddingRight(builder);
        this.duration = CameraUpdateBuilder.extractDuration(builder);
        this.forceSetPaddingTop = CameraUpdateBuilder.extractForceSetPaddingTop(builder);
        this.forceSetPaddingBottom = CameraUpdateBuilder.extractForceSetPaddingBottom(builder);
    }

    public MapPoint getCenter() {
        return center;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the live set, not a copy, so a caller adding points here changes this update.
     */
    public Set<MapPoint> getIncludeMapPoints() {
        return includeMapPoints;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public double getZoom() {
        return zoom;
    }

    public boolean isForceSetPaddingBottom() {
        return forceSetPaddingBottom;
    }

    public boolean isForceSetPaddingTop() {
        return forceSetPaddingTop;
    }

    public static final class CameraUpdateBuilder {
        private MapPoint center;
        /**
         * Starts at 0.0 when zoom is never called; the update's constructor copies this over the
         * update's own initial -1.
         */
        private double zoom;
        private Set<MapPoint> includeMapPoints = new HashSet<>();
        private int paddingTop;
        private int paddingBottom;
        private int paddingLeft;
        private int paddingRight;
        private int duration = DEFAULT_ANIMATE_DURATION;
        private boolean forceSetPaddingTop;
        private boolean forceSetPaddingBottom;

        public CameraUpdateBuilder() {
        }

        /**
         * Copies every value, flags included, so changing one field and building again yields a
         * changed copy; the point set is copied, not shared.
         */
        public CameraUpdateBuilder(CameraUpdate2 cameraUpdate) {
            this.center = cameraUpdate.getCenter();
            this.zoom = cameraUpdate.getZoom();
            this.includeMapPoints.addAll(cameraUpdate.getIncludeMapPoints());
            this.paddingTop = cameraUpdate.getPaddingTop();
            this.paddingBottom = cameraUpdate.getPaddingBottom();
            this.paddingLeft = cameraUpdate.getPaddingLeft();
            this.paddingRight = cameraUpdate.getPaddingRight();
            this.duration = cameraUpdate.getDuration();
            this.forceSetPaddingTop = cameraUpdate.isForceSetPaddingTop();
            this.forceSetPaddingBottom = cameraUpdate.isForceSetPaddingBottom();
        }

        public static MapPoint extractCenter(CameraUpdateBuilder builder) {
            return builder.center;
        }

        public static int extractDuration(CameraUpdateBuilder builder) {
            return builder.duration;
        }

        public static boolean extractForceSetPaddingBottom(CameraUpdateBuilder builder) {
            return builder.forceSetPaddingBottom;
        }

        public static boolean extractForceSetPaddingTop(CameraUpdateBuilder builder) {
            return builder.forceSetPaddingTop;
        }

        public static Set extractIncludeMapPoints(CameraUpdateBuilder builder) {
            return builder.includeMapPoints;
        }

        public static int extractPaddingBottom(CameraUpdateBuilder builder) {
            return builder.paddingBottom;
        }

        public static int extractPaddingLeft(CameraUpdateBuilder builder) {
            return builder.paddingLeft;
        }

        public static int extractPaddingRight(CameraUpdateBuilder builder) {
            return builder.paddingRight;
        }

        public static int extractPaddingTop(CameraUpdateBuilder builder) {
            return builder.paddingTop;
        }

        public static double extractZoom(CameraUpdateBuilder builder) {
            return builder.zoom;
        }

        /**
         * Each call creates a new update from the builder's current values, so one builder can
         * produce several updates.
         */
        public CameraUpdate2 build() {
            return new CameraUpdate2(this);
        }


        public CameraUpdateBuilder center(MapPoint mapPoint) {
            this.center = mapPoint;
            return this;
        }

        public CameraUpdateBuilder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * A null point is dropped; duplicates merge by MapPoint's equals and hashCode since the
         * points live in a HashSet.
         */
        public CameraUpdateBuilder include(MapPoint mapPoint) {
            if (mapPoint != null) {
                includeMapPoints.add(mapPoint);
            }
            return this;
        }

        /**
         * Adds every element as given, with no filtering of nulls.
         */
        public CameraUpdateBuilder includes(Collection<MapPoint> mapPoints) {
            includeMapPoints.addAll(mapPoints);
            return this;
        }

        /**
         * Also sets forceSetPaddingBottom, even when the value is 0.
         */
        public CameraUpdateBuilder paddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            forceSetPaddingBottom = true;
            return this;
        }

        /**
         * Left and right padding have no such flag.
         */
        public CameraUpdateBuilder paddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public CameraUpdateBuilder paddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public CameraUpdateBuilder paddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            forceSetPaddingTop = true;
            return this;
        }

        public CameraUpdateBuilder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }
    }
}
