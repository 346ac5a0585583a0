package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates what scheduler the annotated method, constructor or type
 * operates on or is based.
 */
@Documented
@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerSupport {

    /**
     * No scheduler is used.
     */
    String NONE = "none";

    /**
     * The custom scheduler determined at runtime by the user.
     */
    String CUSTOM = "custom";

    /**
     * The computation scheduler.
     */
    String COMPUTATION = "io.reactivex:computation";

    /**
     * The IO scheduler.
     */
    String IO = "io.reactivex:io";

    /**
     * The new thread scheduler.
     */
    String NEW_THREAD = "io.reactivex:new-thread";

    /**
     * The trampolining scheduler.
     */
    String TRAMPOLINE = "io.reactivex:trampoline";

    /**
     * The single-thread scheduler.
     */
    String SINGLE = "io.reactivex:single";

    /**
     * The name of the scheduler how the annotated method or type operates.
     * @return the scheduler's name (not null)
     */
    String value();
}
