/*
 * Spring messaging converter that turns JSON payloads into objects and objects into JSON with
 * fastjson and the settings in fastJsonConfig. supports accepts every class, so both can-convert
 * checks pass and the payload type alone decides the work. Reading handles byte arrays and
 * strings; writing yields bytes or a string depending on the serialized payload class set on the
 * base converter.
 */
package app.messaging;

import app.json.config.FastJsonConfig;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.AbstractMessageConverter;
import org.springframework.util.MimeType;

public class FastJsonMessageConverter extends AbstractMessageConverter {

  public FastJsonConfig fastJsonConfig = new FastJsonConfig();

  public FastJsonMessageConverter() {
    // The declared mime type names UTF-8, but conversion itself uses the charset from
    // fastJsonConfig.
    super(new MimeType("application", "json", Charset.forName("UTF-8")));
  }

  @Override
  public boolean canConvertFrom(Message<?> message, Class<?> targetClass) {
    return supports(targetClass);
  }

  @Override
  public boolean canConvertTo(Object payload, MessageHeaders headers) {
    return supports(payload.getClass());
  }

  @Override
  public Object convertFromInternal(Message<?> message, Class<?> targetClass, Object conversionHint) {
    // A payload that is neither a byte array nor a string yields null.
    Object result = null;
    Object payload = message.getPayload();
    if (payload instanceof byte[]) {
      result = JSON.parseObject(
          (byte[]) payload,
          fastJsonConfig.getCharset(),
          targetClass,
          fastJsonConfig.getParserConfig(),
          fastJsonConfig.getFilter(),
          JSON.DEFAULT_PARSER_FEATURE,
          fastJsonConfig.getParserFeatures());
    } else if (payload instanceof String) {
      result = JSON.parseObject(
          (String) payload,
          targetClass,
          fastJsonConfig.getParserConfig(),
          fastJsonConfig.getFilter(),
          JSON.DEFAULT_PARSER_FEATURE,
          fastJsonConfig.getParserFeatures());
    }
    return result;
  }

  @Override
  public Object convertToInternal(Object payload, MessageHeaders headers, Object conversionHint) {
    // getSerializedPayloadClass picks the output form: byte[] gives bytes in the config charset,
    // any other class gives a String.
    if (byte[].class == getSerializedPayloadClass()) {
      //先判断是否是json字符串，如果是，根据fastjson config来调整字符集
      //如果不是则按fastjson config转为bytes
      if (payload instanceof String && JSON.isValid((String) payload)) {
        payload = ((String) payload).getBytes(fastJsonConfig.getCharset());
      } else {
        // Non-JSON input, including a plain string, goes through the config's serializers,
        // filters, date format and features.
        payload = JSON.toJSONBytesWithFastJsonConfig(
            fastJsonConfig.getCharset(),
            payload,
            fastJsonConfig.getSerializeConfig(),
            fastJsonConfig.getSerializeFilters(),
            fastJsonConfig.getDateFormat(),
            JSON.DEFAULT_GENERATE_FEATURE,
            fastJsonConfig.getSerializerFeatures()
        );
      }
    } else {
      //先判断是否是json字符串，如果是，直接使用
      //如果不是则default toJSONString
      if (!(payload instanceof String) || !JSON.isValid((String) payload)) {
        // A non-JSON string is serialized like any other value, so it comes back as quoted JSON
        // text.
        payload = JSON.toJSONString(
            payload,
            fastJsonConfig.getSerializeConfig(),
            fastJsonConfig.getSerializeFilters(),
            fastJsonConfig.getDateFormat(),
            JSON.DEFAULT_GENERATE_FEATURE,
            fastJsonConfig.getSerializerFeatures()
        );
      }
    }
    return payload;
  }

  public FastJsonConfig getFastJsonConfig() {
    return fastJsonConfig;
  }

  /**
   * Replacing the config affects all later conversions, since each call reads the field anew.
   */
  public void setFastJsonConfig(FastJsonConfig fastJsonConfig) {
    this.fastJsonConfig = fastJsonConfig;
  }

  @Override
  public boolean supports(Class<?> clazz) {
    return true;
  }
}
