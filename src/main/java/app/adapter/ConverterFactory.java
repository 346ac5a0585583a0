/*
 * Factory contract for fastjson that, given a class and its serialize or parser config, supplies
 * the ObjectSerializer or ObjectDeserializer to use for that class.
 */
package app.adapter;

import com.alibaba.fastjson.parser.ParserConfig;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;

public interface ConverterFactory {

    ObjectSerializer createConverter(SerializeConfig serializeConfig, Class<?> cls);

    ObjectDeserializer createAdapter(ParserConfig parserConfig, Class<?> cls);

}
