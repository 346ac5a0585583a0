/*
 * Type-use annotation carrying two long bounds, from and to; CLASS retention keeps it in class
 * files but not visible through reflection at run time.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Numeric bounds for a type use.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface LongRange {

    long from();

    long to();
}
