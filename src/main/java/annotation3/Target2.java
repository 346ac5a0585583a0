/*
 * Runtime-retained, documented meta-annotation that applies to itself through its own element and
 * is marked with ExperimentalApi.
 */
package annotation3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

/*
* Declares the Kotlin targets an annotation may be applied to.
* */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@ExperimentalApi
@Target2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface Target2 {

    /**
     * This element has no default, so every use of the annotation must supply the array.
     */
    AnnotationTarget[] allowedTargets();
}
