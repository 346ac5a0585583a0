/*
 * Marker annotation for classes, methods and constructors, kept in class files but not at run
 * time, with matching Kotlin-side retention and targets declared through Retention2 and Target2.
 */
package app.annotation3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import annotation3.Retention2;
import annotation3.Target2;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention2(value = AnnotationRetention.BINARY)
@Target2(allowedTargets = {AnnotationTarget.CONSTRUCTOR, AnnotationTarget.CLASS, AnnotationTarget.FUNCTION})
public @interface TargetScope {
}
