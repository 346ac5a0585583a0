package com.bratelor.dls.marble.basesdk.common.net;

/**
 * A request the server answered with a failure code: code and msg are the server's.
 */
public class ApiException extends NetworkException {

    public final int code;
    public final String msg;

    public ApiException(int code, String msg) {
        super(code, msg, null, null);
        this.code = code;
        this.msg = msg;
    }
}
