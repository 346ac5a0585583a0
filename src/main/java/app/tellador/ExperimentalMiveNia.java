/*
 * Declares an opt-in marker meta-annotation for annotation types, kept in class files. Its
 * RequiresOptIn sets no level, so Kotlin's default of ERROR applies, and it is marked since Kotlin
 * 1.8.
 */
package app.tellador;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import annotation3.ExperimentalApi;
import annotation3.Retention2;
import annotation3.Target2;

import kotlin.SinceKotlin;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * The Java and Kotlin-style retention and target settings agree, binary retention and annotation
 * classes only.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@ExperimentalApi
@Retention2(AnnotationRetention.BINARY)
@Target2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin(version = "1.8")
@RequiresOptIn
public @interface ExperimentalMiveNia {
}
