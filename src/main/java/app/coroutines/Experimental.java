package app.coroutines;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import annotation3.Retention2;
import annotation3.Target2;

/**
 * Marker annotation for classes, kept in the class file.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Retention2(AnnotationRetention.BINARY)
@Target2(allowedTargets = {AnnotationTarget.CLASS})
@SinceKotlin(version = "1.3")
public @interface Experimental {}
