/*
 * Runtime-retained annotation for types that carries a build method name and a setter prefix,
 * defaulting to "build" and "with".
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BuilderConfig {
    String buildMethod() default "build";
    String withPrefix() default "with";
}
