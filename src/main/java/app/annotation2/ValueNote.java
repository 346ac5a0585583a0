/*
 * Type-use annotation carrying one optional text value, kept in class files only.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jetbrains.annotations.NonNls;

/**
 * Text value attached to a type use.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface ValueNote {

    /**
     * NonNls marks the attached text as a non-localized string.
     */
    @NonNls
    String value() default "";

}
