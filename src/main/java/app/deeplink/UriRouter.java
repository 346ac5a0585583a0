/*
 * Contract that turns a deep-link Uri into a Route, or null when nothing matches.
 */
package app.deeplink;

import android.net.Uri;

import com.brimemex.dls.marble.common.router.Route;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

public interface UriRouter {

    /**
     * 解析路由
     */
    @Nullable
    Route route(@NonNull Uri uri);
}
