/*
 * Marker annotation for fields and parameters, kept only in source for both Java and Kotlin, so it
 * is gone from compiled classes and cannot be read at runtime.
 */
package com.brimemex.dls.marble.moudle.cards;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(value = RetentionPolicy.SOURCE)
@Target(value = {ElementType.FIELD, ElementType.PARAMETER})
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER})
public @interface FieldOrParamMarker {
}
