package app.helper.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen by its class, with no extras.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
