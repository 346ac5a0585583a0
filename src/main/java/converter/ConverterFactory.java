package converter;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * Retrofit converter of the app's services: request and response bodies are read and written by
 * fastjson, which the beans are annotated for.
 */
public class ConverterFactory extends Retrofit2ConverterFactory {

    public static ConverterFactory create() {
        return new ConverterFactory();
    }
}
