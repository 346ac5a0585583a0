/*
 * Runtime-retained meta-annotation that carries a Kotlin AnnotationRetention value and applies
 * only to annotation types.
 */
package annotation3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Target2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface Retention2 {

    /**
     * When value is omitted, reading it yields RUNTIME.
     */
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
