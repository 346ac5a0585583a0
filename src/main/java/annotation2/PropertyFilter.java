package annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将过滤器包含或排除出去
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyFilter {

        /**
         * 指定包含的属性
         */
        BeanBinding[] include() default {};

        /**
         * 指定排除的属性
         */
        BeanBinding[] exclude() default {};

}
