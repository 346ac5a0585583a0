/*
 * Method and constructor annotation recording a purity flag and two free-text strings, mutates and
 * value, all optional; NonNls marks those strings as text not meant for translation.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NonNls;

/**
 * Contract of a method or constructor: purity flag and mutated values.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodCtorContract {

    boolean pure() default false;

    @NonNls
    String mutates() default "";

    @NonNls
    String value() default "";
}
