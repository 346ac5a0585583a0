/*
 * Spring response-body advice that wraps the body of handler methods marked with CallbackResponse
 * in a c_2 built from a request parameter. supports requires the converter type to be assignable
 * to ColumnInfo, and the annotation to be found through returnType.h() or z(). beforeBodyWrite
 * reads the parameter named by the annotation's callback() and passes the body to b. It then calls
 * configureResult before returning the wrapper. Order(Integer.MIN_VALUE) gives the advice the
 * highest precedence.
 */
package app.serial;

import com.alibaba.fastjson.c_2;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.Order;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

import annotation2.CallbackResponse;

/**
 * 服务端jsonp的封装，注解增强。
 *
 */
@ControllerAdvice
@Order(Integer.MIN_VALUE)
public class JsonpResponseAdvice implements ResponseBodyAdvice<Object> {

    public final Log log = LogFactory.getLog(getClass());

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return ColumnInfo.class.isAssignableFrom(converterType)
            && (returnType.h().isAnnotationPresent(CallbackResponse.class)
            || returnType.z(CallbackResponse.class));
    }

    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType selectedContentType,
                                  Class<? extends HttpMessageConverter<?>> selectedConverterType, ServerHttpRequest request,
                                  ServerHttpResponse response) {
        // The annotation is taken from m first, and from h() only when m yields null.
        CallbackResponse ann = returnType.m(CallbackResponse.class);
        if (ann == null) {
            ann = returnType.h().getAnnotation(CallbackResponse.class);
        }
        // The cast requires a servlet-based request; any other ServerHttpRequest type throws
        // ClassCastException.
        String callback = ((ServletServerHttpRequest) request).getServletRequest()
            .getParameter(ann.callback());
        // A callback that fails the h_2.n check is logged at debug level and replaced by null, so
        // c_2 is built with null.
        if (!com.alibaba.fastjson.util.h_2.n(callback)) {
            if (log.isDebugEnabled()) {
                log.debug("Invalid jsonp parameter value:" + callback);
            }
            callback = null;
        }
        c_2 jsonpResponse = new c_2(callback);

        jsonpResponse.b(body);
        configureResult(jsonpResponse, selectedContentType, returnType, request, response);

        return jsonpResponse;
    }

    /**
     * Called after the body is stored and before the wrapper is returned. It is empty here; a
     * subclass can override it to adjust the wrapper or the response.
     */
    public void configureResult(c_2 jsonpResponse,
                                MediaType selectedContentType, MethodParameter returnType, ServerHttpRequest request,
                                ServerHttpResponse response) {

    }

    public MediaType selectContentType(MediaType selectedContentType, ServerHttpRequest request,
                                       ServerHttpResponse response) {

        return ColumnInfo.leftMinY;
    }

}
