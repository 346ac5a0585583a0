package app.plugin;

import placeholder.PlaceholderBase;
import placeholder.PlaceholderSpec;

public class PlaceholderText extends PlaceholderBase implements PlaceholderSpec {
    /**
     * The same string opens and closes a placeholder, as in "~~name~~".
     */
    public final static String PLACEHOLDER = "~~";
    public PlaceholderText() {
    }

    @Override
    public String getOpeningDelimiter() {
        return PLACEHOLDER;
    }

    @Override
    public String getClosingDelimiter() {
        return PLACEHOLDER;
    }
}
