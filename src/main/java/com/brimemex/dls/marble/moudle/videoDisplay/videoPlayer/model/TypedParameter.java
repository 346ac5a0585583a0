/*
 * Holds one named parameter in an int category whose value is either an int or a String, with
 * valueType recording which of the two is current. The constructors and the two value setters keep
 * valueType in step, while the other value field is left as it was.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

public class TypedParameter {
    public static final int VALUE_TYPE_INT = 0;
    public static final int VALUE_TYPE_STRING = 1;
    int category;
    String name;
    int valueInt;
    String valueString;
    /**
     * Either VALUE_TYPE_INT (0) or VALUE_TYPE_STRING (1); both value getters answer regardless, so
     * read this first.
     */
    int valueType;

    public TypedParameter(int category, String name, int integer) {
        this.category = category;
        this.name = name;
        this.valueInt = integer;
        this.valueType = 0;
    }

    public TypedParameter(int category, String name, String string) {
        this.category = category;
        this.name = name;
        this.valueString = string;
        this.valueType = 1;
    }

    public int getCategory() {
        return this.category;
    }

    public String getName() {
        return this.name;
    }

    public int getValueInt() {
        return this.valueInt;
    }

    public String getValueString() {
        return this.valueString;
    }

    public int getValueType() {
        return this.valueType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValueInt(int valueInt) {
        this.valueInt = valueInt;
        this.valueType = 0;
    }

    /**
     * Setting a string after an int keeps the old valueInt but flips the type to 1, so only
     * valueString counts.
     */
    public void setValueString(String valueString) {
        this.valueString = valueString;
        this.valueType = 1;
    }

    /**
     * Changes only the tag; neither stored value is touched, so the tag can name a value that was
     * never set.
     */
    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
