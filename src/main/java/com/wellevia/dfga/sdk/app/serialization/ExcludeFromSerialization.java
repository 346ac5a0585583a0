/*
 * Marker read by AnnotationExclusionStrategy; RUNTIME retention is what lets reflection see it
 * during Gson serialization.
 */
package com.wellevia.dfga.sdk.app.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ExcludeFromSerialization { }
