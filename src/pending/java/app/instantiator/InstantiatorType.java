/*
 * Runtime-retained, documented annotation for types that records an Objenesis Typology value,
 * which reflection can read at run time.
 */
package app.instantiator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.objenesis.instantiator.annotations.Typology;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface InstantiatorType {

	Typology value();

}
