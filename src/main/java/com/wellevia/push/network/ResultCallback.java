/*
 * Receives a request's outcome, typed by T, as success or failure.
 */
package com.wellevia.push.network;

import com.wellevia.push.bean.StandardBaseResult;

public interface ResultCallback<T> {
    void onSuccess(StandardBaseResult<T> result);
    void onFailure(StandardBaseResult<T> result);
}
