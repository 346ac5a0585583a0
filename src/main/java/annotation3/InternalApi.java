/*
 * Runtime-retained marker annotation with no elements. Its Java and Kotlin targets both restrict
 * it to annotation types.
 */
package annotation3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@Target2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface InternalApi {
}
