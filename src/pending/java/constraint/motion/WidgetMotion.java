/*
 * Holds the layout and motion state of one widget. Nearly all values live in a shared
 * FragmentListener frame, while motionX/motionY and two small property holders are kept on this
 * object. Getters read straight from the frame; setters write to it, either by name or through
 * integer keys. setFloatValue and setValue try the motion keys first and fall back to the property
 * keys. setStringValue handles the name key itself and then falls back the same way. The frame can
 * be supplied at construction; setBounds recreates it if it was null.
 */
package constraint.motion;

import androidx.constraintlayout.core.motion.CustomAttribute;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.Set;

import values.ActivityUtils;
import values.CalendarMonth;
import values.IdLookup;

import state.FragmentListener;

/**
 * Basic Widget description for Constraint Layout
 */
public class WidgetMotion implements ActivityUtils {

    /**
     * Several of these share a value: MATCH_CONSTRAINT and PARENT_ID are both 0, and FILL_PARENT,
     * MATCH_PARENT and INTERNAL_MATCH_PARENT are all -1. A stored int alone cannot tell them
     * apart.
     */
    public static final int MATCH_CONSTRAINT = 0;
    public static final int PARENT_ID = 0;
    public static final int FILL_PARENT = -1;
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;
    public static final int GONE_UNSET = Integer.MIN_VALUE;
    public static final int MATCH_CONSTRAINT_WRAP = 1;
    public static final int VISIBILITY_MODE_NORMAL = 0;
    public static final int VISIBILITY_MODE_IGNORE = 1;
    public static final int INTERNAL_MATCH_PARENT = -1;
    public static final int INTERNAL_WRAP_CONTENT = -2;
    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 4;
    public static final int INTERNAL_MATCH_CONSTRAINT = -3;
    public static final int INTERNAL_WRAP_CONTENT_CONSTRAINED = -4;


    public static final int ROTATE_NONE = 0;
    public static final int ROTATE_PORTRAIT_OF_RIGHT = 1;
    public static final int ROTATE_PORTRAIT_OF_LEFT = 2;
    public static final int ROTATE_RIGHT_OF_PORTRAIT = 3;
    public static final int ROTATE_LEFT_OF_PORTRAIT = 4;
    /**
     * getIdFromName compares the IdLookup result against this value to decide whether to fall back
     * to CalendarMonth.
     */
    public static final int UNSET = -1;
    /**
     * Kept on this object, not on the frame; written and read through keys 315 and 316.
     */
    public float motionX;
    public float motionY;
    /**
     * The state most getters and setters share; replacing this field changes what every
     * frame-backed accessor reads.
     */
    public FragmentListener frame = new FragmentListener();

    /**
     * Written through keys 600 to 612 by the setProperty methods, and through key 605 for name.
     * Floats start as NaN and most ints as -1. Interpolation starts at INTERPOLATION_UNDEFINED
     * (-3).
     */
    public static class PropertySet {
        public static final int INTERPOLATION_BY_ID = -2;
        public static final int INTERPOLATION_BY_STRING = -1;
        public static final int INTERPOLATION_UNDEFINED = -3;
        public int mode = 0;
        public String name = null;
        public int visibility = 0;
        public float alpha = Float.NaN;
        public String tag = null;
        public int anchorMode = -1;
        public float pivotX = Float.NaN;
        public float pivotY = Float.NaN;
        public int zOrder = -1;

        public int target = -1;
        public String easing = null;
        public int interpolation = -3;
        public int interpolationId = -1;
    }

    /**
     * Starts with visibility 4, the same value as VISIBLE. It is separate from
     * propertySet.visibility, which key 608 sets.
     */
    public static class Transform {
        public int visibility = 4;
        public int mode = 0;
        public float alpha = 1.0f;
        public float pivot = Float.NaN;
    }

    public PropertySet propertySet = new PropertySet();
    public Transform transform = new Transform();

    /**
     * Reads the Transform visibility, not propertySet.visibility or anything on the frame.
     */
    public int getVisibility() {
        return transform.visibility;
    }

    /**
     * Keeps the default FragmentListener created by the field initializer.
     */
    public WidgetMotion() {
    }


    /**
     * Return  the Frame
     */
    public FragmentListener getFrame() {
        return frame;
    }

    /**
     * get layout width
     *
     * @return return the width in pixels
     */
    public int getWidth() {
        // Derived from the frame edges with no clamping, e.g. left 10 and right 110 give 100. A
        // right edge left of the left edge gives a negative width.
        return frame.right - frame.left;
    }

    /**
     * get layout height
     *
     * @return return the height in pixels
     */
    public int getHeight() {
        // Same derivation vertically, e.g. top 20 and bottom 70 give 50.
        return frame.bottom - frame.top;
    }

    /**
     * @return returns the leftmost position of the widget
     */
    public int getLeft() {
        return frame.left;
    }

    /**
     * @return returns the top position of the widget
     */
    public int getTop() {

        return frame.top;
    }

    /**
     * Passes the values on to setBounds unchanged
     *
     * @param l     left in pixels
     * @param t     top in pixels
     * @param size  right in pixels
     * @param right bottom in pixels
     */
    public void setBoundsFromSize(int l, int t, int size, int right) {
        setBounds(l, t, size, right);
    }

    /**
     * Sets the frames of the widget to the coordinates  provided
     *
     * @param l      left in pixels
     * @param t      top in pixels
     * @param right  right in pixels
     * @param bottom bottom in pixels
     */
    public void setBounds(int l, int t, int right, int bottom) {
        // The frame is a public field and can also be set to null through the constructor, so it
        // is recreated here with no widget before the edges are written.
        if (frame == null) {
            frame = new FragmentListener((ConstraintWidget) null);
        }
        frame.top = t;
        frame.left = l;
        frame.right = right;
        frame.bottom = bottom;

    }

    /**
     * The four setCustom methods pass name, type and value straight to the frame, which owns the
     * custom attributes.
     */
    public void setCustomFloat(String name, int type, float value) {
        frame.setCustomFloat(name, type, value);
    }

    public void setCustomInt(String name, int type, int value) {
        frame.setCustomInt(name, type, value);
    }

    public void setCustomString(String name, int type, String value) {
        frame.setCustomString(name, type, value);
    }

    public void setCustomBoolean(String name, int type, boolean value) {
        frame.setCustomBoolean(name, type, value);
    }

    public void setCustomFloatArray(CustomAttribute attribute, float[] value) {
        // Only the first array element is stored, under type code 901, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        frame.setCustomFloat(attribute.mName, 901, value[0]);
    }

    public void setRotationX(float value) {
        frame.rotationX = value;
    }

    public void setRotationY(float value) {
        frame.rotationY = value;
    }

    public void setScaleX(float value) {
        frame.scaleX = value;
    }

    public void setScaleY(float value) {
        frame.scaleY = value;
    }

    public void setTranslationX(float value) {
        frame.translationX = value;
    }

    public void setTranslationY(float value) {
        frame.translationY = value;
    }

    public void setTranslationZ(float value) {
        frame.translationZ = value;
    }

    public void setPivotX(float value) {
        frame.pivotX = value;
    }

    public void setPivotY(float value) {
        frame.pivotY = value;
    }

    public void setElevation(float value) {
        frame.elevation = value;
    }

    /**
     * Keys 303 to 316, except 307, map to frame fields, and 315/316 map to motionX/motionY. It
     * returns false for any other key so callers can try another setter.
     */
    public boolean setMotionFloat(int key, float value) {
        switch (key) {
            case 303:
                frame.alpha = value;
                return true;
            case 304:
                frame.pivotX = value;
                return true;
            case 305:
                frame.pivotY = value;
                return true;
            case 306:
                frame.elevation = value;
                return true;
            case 308:
                frame.scaleX = value;
                return true;
            case 309:
                frame.scaleY = value;
                return true;
            case 310:
                frame.translationX = value;
                return true;
            case 311:
                frame.translationY = value;
                return true;
            case 312:
                frame.translationZ = value;
                return true;
            case 313:
                frame.rotationX = value;
                return true;
            case 314:
                frame.rotationY = value;
                return true;
            case 315:
                motionX = value;
                return true;
            case 316:
                motionY = value;
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only keys 600 to 602 and returns false otherwise.
     */
    public boolean setPropertyFloat(int key, float value) {
        switch (key) {
            case 600:
                propertySet.alpha = value;
                return true;
            case 601:
                propertySet.pivotX = value;
                return true;
            case 602:
                propertySet.pivotY = value;
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only keys 606 to 612 and returns false otherwise.
     */
    public boolean setPropertyInt(int key, int value) {
        switch (key) {
            case 606:
                propertySet.mode = value;
                return true;
            case 607:
                propertySet.anchorMode = value;
                return true;
            case 608:
                propertySet.visibility = value;
                return true;
            case 609:
                propertySet.zOrder = value;
                return true;
            case 610:
                propertySet.target = value;
                return true;
            case 611:
                propertySet.interpolation = value;
                return true;
            case 612:
                propertySet.interpolationId = value;
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only keys 603 (tag) and 604 (easing); key 605 is handled by setStringValue before
     * this is called.
     */
    public boolean setPropertyString(int key, String value) {
        switch (key) {
            case 603:
                propertySet.tag = value;
                return true;
            case 604:
                propertySet.easing = value;
                return true;
            default:
                return false;

        }
    }

    @Override
    public boolean setFloatValue(int key, float value) {
        // Example: key 600 is not a motion key, so setMotionFloat returns false and the value goes
        // to propertySet.alpha. A key matched by neither setter returns false.
        if (!setMotionFloat(key, value)) {
            return setPropertyFloat(key, value);
        }
        return true;
    }


    public void setVisibility(int v) {
        transform.visibility = v;
    }

    @Override
    public boolean setBooleanValue(int key, boolean value) {
        // No boolean keys are handled, so this always reports the key as not applied.
        return false;
    }

    /**
     * Apply the parameters to the widget
     */
    public void applyToWidget(ActivityUtils w) {
        // Does nothing when the frame has no widget, as with a frame recreated by setBounds.
        if (frame.getWidget() != null) {
            frame.getWidget().applyValues(w);
        }
    }

    @Override
    public boolean setStringValue(int key, String value) {
        // Key 605 sets the name; other keys go to setPropertyString.
        if (key == 605) {
            propertySet.name = value;
            return true;
        }
        return setPropertyString(key, value);
    }


    /**
     * Returns the Constraint ID from a name.
     */
    @Override
    public int getIdFromName(String name) {
        // Falls back to CalendarMonth when IdLookup returns UNSET. The fallback result is returned
        // as it is, even if it is also UNSET.
        int id = IdLookup.findId(name);
        if (id != UNSET) {
            return id;
        }
        id = CalendarMonth.findId(name);
        return id;
    }

    /**
     * Always returns null, so callers must handle a null anchor.
     */
    public WidgetMotion getAnchor(int id) {
        return null;
    }

    public float getAlpha() {
        return frame.alpha;
    }

    public int getBottom() {
        return frame.bottom;
    }

    public CustomVariable getCustomAttribute(String key) {
        return frame.getCustomAttribute(key);
    }

    public Set<String> getCustomAttributeNames() {
        return frame.getCustomAttributeNames();
    }

    /**
     * Same value as getLeft.
     */
    public int getX() {
        return frame.left;
    }

    /**
     * Returns the name of the frame
     */
    public String getName() {
        return frame.getName();
    }

    /**
     * Always returns null, so callers must handle a missing parent.
     */
    public WidgetMotion getParent() {
        return null;
    }

    public float getRotationX() {
        return frame.rotationX;
    }

    public float getRotationY() {
        return frame.rotationY;
    }

    public int getRight() {
        return frame.right;
    }

    public float getScaleX() {
        return frame.scaleX;
    }

    public float getScaleY() {
        return frame.scaleY;
    }

    public float getTranslationX() {
        return frame.translationX;
    }

    @Override
    public boolean setValue(int key, int value) {
        // The int is widened to float and tried as a motion key first. Example: key 306 with value
        // 5 sets elevation to 5.0f. Keys 606 to 612 are not motion keys, so they reach
        // setPropertyInt.
        if (!setMotionFloat(key, value)) {
            return setPropertyInt(key, value);
        }
        return true;
    }

    public float getTranslationY() {
        return frame.translationY;
    }

    @Override
    public String toString() {
        // Prints the frame edges as "left, top, right, bottom", e.g. "10, 20, 110, 70".
        return frame.left + ", " + frame.top + ", " + frame.right + ", " + frame.bottom;
    }

    public float getTranslationZ() {
        return frame.translationZ;
    }

    /**
     * Same value as getTop.
     */
    public int getPositionY() {
        return frame.top;
    }

    public float getPivotX() {
        return frame.pivotX;
    }

    public float getPivotY() {
        return frame.pivotY;
    }

    public float getElevation() {
        return frame.elevation;
    }

    /**
     * Reads the same key set that setMotionFloat writes; any other key, 307 included, yields
     * Float.NaN.
     */
    public float getMotionFloat(int id) {
        switch (id) {
            case 303:
                return frame.alpha;
            case 304:
                return frame.pivotX;
            case 305:
                return frame.pivotY;
            case 306:
                return frame.elevation;
            case 308:
                return frame.scaleX;
            case 309:
                return frame.scaleY;
            case 310:
                return frame.translationX;
            case 311:
                return frame.translationY;
            case 312:
                return frame.translationZ;
            case 313:
                return frame.rotationX;
            case 314:
                return frame.rotationY;
            case 315:
                return this.motionX;
            case 316:
                return this.motionY;
            default:
                return Float.NaN;
        }
    }

    /**
     * Stores the given reference, so changes made through this object show in f and the reverse. A
     * null f is replaced only when setBounds runs.
     */
    public WidgetMotion(FragmentListener f) {
        this.frame = f;
    }
}
