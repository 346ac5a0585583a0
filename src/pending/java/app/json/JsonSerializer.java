/*
 * Writes a Json object's value() text to the output unquoted and unescaped, so the result is valid
 * JSON only if that text is.
 */
package app.json;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

import serializer.SerializationContext;
import serializer.ValueSerializer;

public class JsonSerializer implements ValueSerializer {
    public static final JsonSerializer INSTANCE = new JsonSerializer();

    @Override
    public void write(SerializationContext gen, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        // Other types throw ClassCastException; null throws NullPointerException.
        Json json = (Json)object;
        gen.getWriter().write(json.value());
    }
}
