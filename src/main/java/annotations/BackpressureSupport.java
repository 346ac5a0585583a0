package annotations;

import io.reactivex.annotations.BackpressureKind;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the kind of backpressure support a Flowable method or a Flowable-based type has.
 * <p>
 * The purpose of this annotation is to indicate if a/n (source)/(intermediate) operator honors or
 * otherwise interacts with the downstream backpressure.
 *
 */
@Documented
@Target({ ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface BackpressureSupport {

    /**
     * The kind of backpressure the annotated method or type supports.
     * @return the kind of backpressure, not null
     */
	BackpressureKind value();
}
