/*
 * Gson ExclusionStrategy that skips any field, and any class, carrying the
 * ExcludeFromSerialization annotation, found by reflection on the field's or class's annotations.
 */
package com.wellevia.dfga.sdk.app.serialization;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        return aClass.getAnnotation(ExcludeFromSerialization.class) != null;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.getAnnotation(ExcludeFromSerialization.class) != null;
    }
}
