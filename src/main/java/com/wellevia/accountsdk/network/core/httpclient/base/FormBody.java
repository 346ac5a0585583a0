/*
 * Holds form fields as parallel name and value lists and writes them in UTF-8 as name=value pairs
 * joined by "&", labelled application/x-www-form-urlencoded. Builder collects pairs in insertion
 * order, and build copies them into unmodifiable lists, so later adds to the builder do not change
 * a built body. Names and values are written exactly as given, so callers must encode them first,
 * as AccountHttpClient does for values.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class FormBody extends RequestBody {

    private static final MediaType FORM_MEDIA_TYPE = MediaType
            .parse("application/x-www-form-urlencoded");

    private final List<String> encodedNames;
    private final List<String> encodedValues;

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();
        private final Charset charset;

        public Builder() {
            this(null);
        }

        public Builder(Charset charset) {
            this.charset = charset;
        }

        /**
         * Rejects a null name or value with NullPointerException; duplicate names are kept as
         * separate pairs.
         */
        public Builder add(String name, String value) {
            if (name == null) {
                throw new NullPointerException("name == null");
            }
            if (value == null) {
                throw new NullPointerException("value == null");
            }

            names.add(name);
            values.add(value);

            return this;
        }

        public FormBody build() {
            return new FormBody(names, values);
        }
    }

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = HttpUtil.immutableCopy(encodedNames);
        this.encodedValues = HttpUtil.immutableCopy(encodedValues);
    }

    /**
     * Pairs are written in index order with "&" only between them, so names [a, b] and values [1,
     * 2] produce "a=1&b=2". An empty body writes nothing. For a Builder-made body the two lists
     * have equal length, since add always appends to both.
     */
    private void writePairs(OutputStream out) throws IOException {
        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            if (i > 0) {
                out.write('&');
            }
            out.write(encodedNames.get(i).getBytes(HttpUtil.UTF_8));
            out.write('=');
            out.write(encodedValues.get(i).getBytes(HttpUtil.UTF_8));
        }
    }

    @Override public MediaType contentType() {
        return FORM_MEDIA_TYPE;
    }

    @Override public void writeTo(OutputStream out) throws IOException {
        writePairs(out);
    }

}
