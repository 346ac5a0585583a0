package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method of an image target that the image request calls back on the main thread. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CallbackMethod {
}
