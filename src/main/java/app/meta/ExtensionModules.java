/*
 * Annotation for types listing module and extension names, both empty by default, recorded in
 * class files but not visible at runtime.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ExtensionModules {

    String[] modules() default {};

    String[] extensions() default {};

}
