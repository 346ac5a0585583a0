/*
 * Opt-in marker for experimental API at the Kotlin 2.0 level. Use triggers a warning rather than
 * an error, and it is retained in class files but not at runtime.
 */
package optin;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import annotation3.ExperimentalApi;
import annotation3.Retention2;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "2.0")
@ExperimentalApi
@Retention2(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ExperimentalOptIn20 {
}
