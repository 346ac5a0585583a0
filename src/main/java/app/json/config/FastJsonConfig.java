/*
 * Holds fastjson settings for both serializing and parsing: charset, serialize and parser configs,
 * features, filters, date format and an auto-close flag. Fields are public and are also reached
 * through getters and setters, so either path changes the same value. Only setClassSerializers
 * does more than store its argument. It registers each per-class filter on the serializeConfig
 * current at call time, so a later setSerializeConfig leaves those registrations behind in the
 * previous config.
 */
package app.json.config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;
import java.util.Map;

import com.alibaba.fastjson.parser.ParserConfig;

import com.alibaba.fastjson.parser.deserializer.ParseProcess;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;

public class FastJsonConfig {

    /** 默认字符编码. */
    public Charset charset = IOUtils.UTF8;

    /** 序列化配置. */
    public SerializeConfig serializeConfig = SerializeConfig.getGlobalInstance();

    /**
     * Like serializeConfig, this defaults to fastjson's process-wide global instance, so changes
     * made through it are seen by any other code using that instance.
     */
    public ParserConfig parserConfig = ParserConfig.getGlobalInstance();

    /**
     * BrowserSecure is on by default; passing a new array to setSerializerFeatures replaces it
     * rather than adding to it.
     */
    public SerializerFeature[] serializerFeatures = new SerializerFeature[]{SerializerFeature.BrowserSecure};

    public SerializeFilter[] serializeFilters = new SerializeFilter[0];

    public Feature[] parserFeatures = new Feature[0];

    public String dateFormat;

    /** 自动注册的序列化类. */
    public Map<Class<?>, SerializeFilter> classSerializers;

    public ParseProcess filter;

    public boolean autoClose = true;

    public Charset getCharset() {
        return charset;
    }

    public Map<Class<?>, SerializeFilter> getClassSerializers() {
        return classSerializers;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public Feature[] getParserFeatures() {
        return parserFeatures;
    }

    public ParseProcess getFilter() {
        return filter;
    }

    public ParserConfig getParserConfig() {
        return parserConfig;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public SerializeFilter[] getSerializeFilters() {
        return serializeFilters;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    /**
     * A null map leaves both the stored field and the config untouched. Each entry is added to
     * whichever serializeConfig is current, by default the global instance, and entries from an
     * earlier call are not removed when a later call passes a different map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setClassSerializers(Map<Class<?>, SerializeFilter> classSerializers) {
        if (classSerializers == null) {
            return;
        }
        for (Map.Entry<Class<?>, SerializeFilter> entry : classSerializers.entrySet()) {
            serializeConfig.addFilter(entry.getKey(), entry.getValue());
        }
        this.classSerializers = classSerializers;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setParserFeatures(Feature... parserFeatures) {
        this.parserFeatures = parserFeatures;
    }

    public void setFilter(ParseProcess filter) {
        this.filter = filter;
    }

    public void setParserConfig(ParserConfig parserConfig) {
        this.parserConfig = parserConfig;
    }

    public void setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    public void setSerializeFilters(SerializeFilter... serializeFilters) {
        this.serializeFilters = serializeFilters;
    }

    public void setSerializerFeatures(SerializerFeature... serializerFeatures) {
        this.serializerFeatures = serializerFeatures;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

}
