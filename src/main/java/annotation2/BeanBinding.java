/*
 * Runtime annotation that can only be placed inside other annotations; it pairs a class with the
 * names of its properties.
 */
package annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 针对 bean 绑定的具体属性
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BeanBinding {
        Class<?> clazz();
        
        String[] props();
}
