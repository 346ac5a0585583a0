/*
 * Describes one map marker built from a MapItem. A Builder collects the source item, category,
 * point and display fields, and the constructor derives the map position, a marker type and an
 * icon offset from them. The marker type depends on category and selection, and the offset is a
 * two-number array chosen by marker type. Both are recomputed when setSelectedState or
 * setPrimarySelected change the selection. Equality follows the wrapped MapItem alone, while
 * getKey gives the string AnnotationManager uses to name the rendered icon.
 */
package app.annotation;

import android.graphics.drawable.Drawable;

import com.google.gson.JsonArray;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import app.util.ResUtils;
import cluster.ClusterItem;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import image3.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationItem implements Cloneable, ClusterItem {
    public MapItem annotation;
    public int category;
    public MapPoint point;
    public String imageKey;
    public int sortOrder;
    public String label;
    public Drawable icon;
    /**
     * Holds 0 when unselected, 1 for the primary-selected state and 2 for the state set by
     * setSelectedState(true).
     */
    public int selection;
    public int displayKind;
    public int count;
    /**
     * Built once from point, so later changes to point or its fields do not move it.
     */
    public final LatLng position;
    /**
     * Either an offsetForType result or a setOffset array; this class replaces it and never
     * mutates it in place.
     */
    public JsonArray offset;
    public int markerType;

    public AnnotationItem(Builder builder) {
        this.annotation = Builder.getAnnotation(builder);
        this.category = Builder.getCategory(builder);
        this.point = Builder.getPoint(builder);
        this.imageKey = Builder.getImageKey(builder);
        this.sortOrder = Builder.getSortOrder(builder);
        this.label = Builder.getLabel(builder);
        this.icon = Builder.getIcon(builder);
        // An item built as selected starts in state 1, so isPrimarySelected is true right after
        // build.
        this.selection = Builder.isSelected(builder) ? 1 : 0;
        // displayKind takes the builder's iconResId, and count takes the builder's displayKind;
        // getKey reads both fields.
        this.displayKind = Builder.getIconResId(builder);
        this.count = Builder.getDisplayKind(builder);
        this.position = new LatLng(point.getLatitude(), point.getLongitude());
        // Must run after selection is assigned, because category 4 reads isPrimarySelected instead
        // of the passed flag.
        int markerType = resolveMarkerType(Builder.getCategory(builder), Builder.isSelected(builder));
        this.markerType = markerType;
        // Example: category 6 built selected resolves to marker type 3, which gives offset [-25,
        // 10].
        this.offset = offsetForType(markerType);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public MapItem getAnnotation() {
        return annotation;
    }

    public int getCategory() {
        return category;
    }

    public MapPoint getPoint() {
        return point;
    }

    public JsonArray getOffset() {
        return offset;
    }

    public int getMarkerType() {
        return markerType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getDisplayKind() {
        return displayKind;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String key) {
        // Stores the buildCropUrl result with the same arguments Builder.setImageKey uses, so a
        // key set either way matches; getKey includes it.
        this.imageKey = ImageLoader.buildCropUrl(key, 100, 100, true);
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return selection != 0;
    }

    public boolean isPrimarySelected() {
        return selection == 1;
    }

    /**
     * Moves to state 2, so isSelected becomes true while isPrimarySelected stays false. The offset
     * is replaced only when the marker type changes, so a setOffset value survives otherwise.
     * Example: for category 4, setSelectedState(true) resolves to -1, the same as unselected.
     */
    public void setSelectedState(boolean selected) {
        this.selection = selected ? 2 : 0;
        int type = resolveMarkerType(category, selected);
        if (type != this.markerType) {
            this.offset = offsetForType(type);
        }
        this.markerType = type;
    }

    public void setOffset(float x, float y) {
        JsonArray values = new JsonArray(2);
        values.add(Float.valueOf(x));
        values.add(Float.valueOf(y));
        this.offset = values;
    }

    /**
     * Same steps with state 1; unlike setSelectedState, this makes category 4 resolve to 9.
     */
    public void setPrimarySelected(boolean selected) {
        this.selection = selected ? 1 : 0;
        int type = resolveMarkerType(category, selected);
        if (type != this.markerType) {
            this.offset = offsetForType(type);
        }
        this.markerType = type;
    }

    @Override
    @NonNull
    public AnnotationItem clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares annotation, point, icon and
            // offset; since the class is Cloneable, the catch does not run.
            return (AnnotationItem) super.clone();
        } catch (CloneNotSupportedException exception) {
            exception.printStackTrace();
        }

        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AnnotationItem)) {
            return false;
        }

        AnnotationItem item = (AnnotationItem) other;
        // Only the MapItem is compared, matching hashCode, so items of different category or
        // selection for one MapItem are equal; a null annotation here throws NullPointerException.
        return getAnnotation().equals(item.getAnnotation());
    }

    public String getKey() {
        int type = getMarkerType();
        // Types -1 and 9 key on one number: count when selected, displayKind otherwise, so such
        // items with equal numbers share one icon.
        if (type == -1 || type == 9) {
            return isSelected() ? String.valueOf(getCount()) : String.valueOf(getDisplayKind());
        }

        // int plus String concatenates, and a null imageKey or label appears as "null". Example:
        // type 2, imageKey "k", sortOrder 3, label "a", selected gives "2k3atrue".
        return type + getImageKey() + sortOrder + label + isSelected();
    }

    @Override
    public int hashCode() {
        return getAnnotation().hashCode();
    }

    /**
     * The selected flag is ignored for categories 1, 2, 4, 8, 9 and 10, and category 4 reads this
     * item's state instead. Category 3 and values outside 0 to 10 give -1. Example: category 7
     * gives 7 selected and 6 otherwise.
     */
    public final int resolveMarkerType(int category, boolean selected) {
        switch (category) {
            case 0:
                return selected ? 2 : -1;
            case 1:
                return 2;
            case 2:
                return 1;
            case 4:
                return isPrimarySelected() ? 9 : -1;
            case 5:
                return selected ? 2 : -1;
            case 6:
                return selected ? 3 : 8;
            case 7:
                return selected ? 7 : 6;
            case 8:
                return 10;
            case 9:
            case 10:
                return 11;
            default:
                return -1;
        }
    }

    /**
     * Each call returns a new array. Types 10 and 11, which categories 8 to 10 produce, and
     * unlisted types get [0, 0]; only types 6 and 7 get a positive x.
     */
    public static JsonArray offsetForType(int markerType) {
        JsonArray offset = new JsonArray(2);
        if (markerType == -1 || markerType == 0 || markerType == 8) {
            offset.add(Float.valueOf(-15.0F));
            offset.add(Float.valueOf(6.0F));
        }
        else if (markerType == 1 || markerType == 3) {
            offset.add(Float.valueOf(-25.0F));
            offset.add(Float.valueOf(10.0F));
        }
        else if (markerType == 2 || markerType == 9 || markerType == 4 || markerType == 5) {
            offset.add(Float.valueOf(-28.0F));
            offset.add(Float.valueOf(8.5F));
        }
        else if (markerType == 6 || markerType == 7) {
            offset.add(Float.valueOf(41.0F));
            offset.add(Float.valueOf(-25.0F));
        }
        else {
            offset.add(Float.valueOf(0.0F));
            offset.add(Float.valueOf(0.0F));
        }

        return offset;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type2 {

    }

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;

    /**
     * Takes the four required values in its constructor; optional fields left unset reach the item
     * as null or 0.
     */
    public static final class Builder {
        public MapItem annotation;
        public int category;
        public MapPoint point;
        public boolean selected;
        public String imageKey;
        public int sortOrder;
        public String label;
        public Drawable icon;
        public int iconResId;
        public int displayKind;

        public Builder(MapItem annotation, int category, MapPoint point, boolean selected) {
            this.annotation = annotation;
            this.category = category;
            this.point = point;
            this.selected = selected;
        }

        public Builder setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public Builder setIconResId(@ColorInt int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setImageKey(String key) {
            this.imageKey = ImageLoader.buildCropUrl(key, 100, 100, true);
            return this;
        }

        public Builder setIconResource(@DrawableRes int resId) {
            // Resolves the drawable at once; setIcon writes the same field, so the last call wins.
            this.icon = ResUtils.getDrawable(resId);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setDisplayKind(int displayKind) {
            this.displayKind = displayKind;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AnnotationItem build() {
            // Each call makes a new item, deriving marker type and offset from the builder's
            // current values.
            return new AnnotationItem(this);
        }

        public static MapItem getAnnotation(Builder builder) {
            return builder.annotation;
        }

        public static int getCategory(Builder builder) {
            return builder.category;
        }

        public static MapPoint getPoint(Builder builder) {
            return builder.point;
        }

        public static boolean isSelected(Builder builder) {
            return builder.selected;
        }

        public static String getImageKey(Builder builder) {
            return builder.imageKey;
        }

        public static int getSortOrder(Builder builder) {
            return builder.sortOrder;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static Drawable getIcon(Builder builder) {
            return builder.icon;
        }

        public static int getIconResId(Builder builder) {
            return builder.iconResId;
        }

        public static int getDisplayKind(Builder builder) {
            return builder.displayKind;
        }
    }
}
