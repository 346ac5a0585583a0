package app.reader;

import android.content.Context;
import android.content.SharedPreferences;

import com.folioreader.Config;

import org.json.JSONException;
import org.json.JSONObject;

/** The reader settings saved on the device. */
public final class ConfigProvider {
    private static final String PREFS = "folio_reader";
    private static final String KEY_CONFIG = "config";

    private ConfigProvider() {
    }

    /** The saved settings, or the default ones when none are saved. */
    public static Config getConfig(Context context) {
        String json = prefs(context).getString(KEY_CONFIG, null);
        if (json != null) {
            try {
                return new Config(new JSONObject(json));
            } catch (JSONException ignored) {
                // unreadable: the defaults below
            }
        }
        return new Config.Builder().build();
    }

    public static boolean hasConfig(Context context) {
        return prefs(context).contains(KEY_CONFIG);
    }

    public static void saveConfig(Context context, Config config) {
        prefs(context).edit().putString(KEY_CONFIG, config.toJson()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
