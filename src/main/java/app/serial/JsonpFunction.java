/*
 * fastjson serializer that writes its value either plain or wrapped in a JSONP call. With no
 * function name it only serializes value. Otherwise it writes the name, "(", the value and ")", so
 * functionName "cb" with value {"a":1} gives cb({"a":1}). Only the serializer and features
 * arguments are used.
 */
package app.serial;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

@Deprecated
public class JsonpFunction implements ObjectSerializer {
    public static final String JSONP_PREFIX = "/**/";
    public static final int BROWSER_SECURE_MASK = SerializerFeature.BrowserSecure.mask;

    public String functionName;
    public Object value;

    public JsonpFunction(Object object) {
        this.value = object;
    }


    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType,
                      int features) throws IOException {

        final SerializeWriter out = serializer.out;

        if (functionName == null) {
            serializer.write(value);
            return;
        }

        if ((features & JsonpFunction.BROWSER_SECURE_MASK) != 0
            || out.isEnabled(JsonpFunction.BROWSER_SECURE_MASK)) {
            out.write(JSONP_PREFIX);
        }
        out.write(functionName);
        out.write((int) '(');

        serializer.write(value);

        out.write((int) ')');

    }


    public String getFunctionName() {
        return functionName;
    }

    public Object getValue() {
        return value;
    }

    public void setFunctionName(String name) {
        this.functionName = name;
    }

    public void setValue(Object object) {
        this.value = object;
    }

}
