/*
 * Static handle method taking a callback, a host and a response callback.
 */
package app.jsbridge;

import com.wellevia.accountsdk.callback.b_2;
import com.wellevia.accountsdk.jsbridge.e_2;

public final class JsBridgeHelper {

    public static void handle(b_2 callback, String host, e_2 responseCallback) {
    }
}
