package com.wellevia.accountsdk.network.core.httpclient.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The request headers: name/value pairs in the order added, made through Builder.
 */
public final class BuildListener {

    private final String[] namesAndValues;

    private BuildListener(Builder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[0]);
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    /**
     * The distinct header names, case-insensitively.
     */
    public Set<String> names() {
        TreeSet<String> result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < size(); i++) {
            result.add(name(i));
        }
        return Collections.unmodifiableSet(result);
    }

    public Builder newBuilder() {
        Builder result = new Builder();
        Collections.addAll(result.namesAndValues, namesAndValues);
        return result;
    }

    public static final class Builder {
        final List<String> namesAndValues = new ArrayList<>(20);

        public Builder add(String name, String value) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            if (value == null) {
                throw new NullPointerException("value == null");
            }
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        public BuildListener build() {
            return new BuildListener(this);
        }
    }
}
