/*
 * Process-wide hook for network failures: setHandler installs one static ErrorHandler, and
 * extractNetworkException shows it every throwable before returning that throwable typed as
 * NetworkException, or null if it is some other type.
 */
package app.netrx;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;

public class NetworkErrorHandler {

    /**
     * Static and unsynchronized; null means no hook, and the most recent setHandler call wins.
     */
    public static ErrorHandler handler;

    public static NetworkException extractNetworkException(Throwable throwable){
        if (handler != null){
            // Exceptions thrown by the hook are caught and discarded, so the caller still gets its
            // return value.
            try {
                handler.handleException(throwable);
            } catch (Exception e) {
            }
        }
        if (throwable instanceof NetworkException) {
            return (NetworkException) throwable;
        }

        return null;
    }

    public static void setHandler(ErrorHandler handler) {
        NetworkErrorHandler.handler = handler;
    }

    public interface ErrorHandler{
        void handleException(Throwable throwable);
    }
}
