package optin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import annotation3.ExperimentalApi;
import annotation3.Retention2;
import annotation3.Target2;

/**
 * This annotation marks an experimental API that requires opt-in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "2.0")
@ExperimentalApi
@Target2(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION})
@Retention2(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@Documented
public @interface ExperimentalOptInFunction {
}
