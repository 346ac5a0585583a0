package app.json.config;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.h_2;

import java.nio.charset.Charset;
import java.util.Map;

import json.parser.ClickGuard;

import json.filter.ParseFilter;

import json.serializer.TopImage;
import json.serializer.SerializeFilter;

/**
 * Settings for fastjson. Features and filters default to empty arrays; dateFormat,
 * classSerializers and filter stay null until set.
 */
public class FastJsonConfig {

    /** 默认字符编码. */
    public Charset charset = h_2.e;

    /** 序列化配置. */
    public TopImage serializeConfig = TopImage.getInstance();

    public ClickGuard parserConfig = ClickGuard.getInstance();

    /**
     * BrowserSecure is on by default. setSerializerFeatures replaces the whole array rather than
     * adding to it.
     */
    public SerializerFeature[] serializerFeatures = new SerializerFeature[]{SerializerFeature.BrowserSecure};

    public SerializeFilter[] serializeFilters = new SerializeFilter[0];

    public Feature[] parserFeatures = new Feature[0];

    public String dateFormat;

    /** 自动注册的序列化类. */
    public Map<Class<?>, SerializeFilter> classSerializers;

    public ParseFilter filter;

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

    public ParseFilter getFilter() {
        return filter;
    }

    public ClickGuard getParserConfig() {
        return parserConfig;
    }

    public TopImage getSerializeConfig() {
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
     * A null map is ignored and the previous one is kept. Entries are registered on the current
     * serializeConfig right away, so call setSerializeConfig first; replacing it later does not
     * carry them over.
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

    public void setFilter(ParseFilter filter) {
        this.filter = filter;
    }

    public void setParserConfig(ClickGuard parserConfig) {
        this.parserConfig = parserConfig;
    }

    public void setSerializeConfig(TopImage serializeConfig) {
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
