/*
 * Runtime annotation for types or methods that carries Spring's @ResponseBody as a meta-annotation
 * and names a callback parameter, "callback" unless set otherwise.
 */
package annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 响应体注解，callback 指定回调参数名
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@ResponseBody
public @interface CallbackResponse {
        String callback() default "callback";
}
