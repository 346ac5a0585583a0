/*
 * Single-method contract that receives a non-null NetworkException and answers with a boolean.
 */
package app.netcode;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;

import app.annotation2.NonNull;

/**
 * 网络异常处理接口定义。
 */
public interface NetworkErrorHandler {

    boolean handleNetworkError(@NonNull NetworkException ne);
}
