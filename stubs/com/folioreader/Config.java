// Stand-in for FolioReader-Android's Config (com.folioreader), which no registry serves: the reader settings this
// app reads (theme index, night mode, paging direction), built with a Builder and kept as JSON.
package com.folioreader;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {

    /** Directions the reader may page in. */
    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private int themeIndex;
    private boolean nightMode;
    private AllowedDirection allowedDirection = AllowedDirection.ONLY_VERTICAL;

    public Config() {
    }

    /** Reads a config written by {@link #toJson()}; missing keys keep their defaults. */
    public Config(JSONObject json) {
        themeIndex = json.optInt("themeIndex", 0);
        nightMode = json.optBoolean("nightMode", false);
        String direction = json.optString("allowedDirection", allowedDirection.name());
        for (AllowedDirection d : AllowedDirection.values()) {
            if (d.name().equals(direction)) {
                allowedDirection = d;
            }
        }
    }

    /** Index of the page background theme (0 yellow, 1 green, others white/gray). */
    public int getThemeIndex() {
        return themeIndex;
    }

    public Config setThemeIndex(int themeIndex) {
        this.themeIndex = themeIndex;
        return this;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public Config setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        return this;
    }

    public AllowedDirection getAllowedDirection() {
        return allowedDirection;
    }

    public Config setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        return this;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("themeIndex", themeIndex);
            json.put("nightMode", nightMode);
            json.put("allowedDirection", allowedDirection.name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder setThemeIndex(int themeIndex) {
            config.setThemeIndex(themeIndex);
            return this;
        }

        public Builder setNightMode(boolean nightMode) {
            config.setNightMode(nightMode);
            return this;
        }

        public Builder setAllowedDirection(AllowedDirection allowedDirection) {
            config.setAllowedDirection(allowedDirection);
            return this;
        }

        public Config build() {
            return config;
        }
    }
}
