/*
 * Exception whose message comes from a ResultInfo; the numeric code is not kept.
 */
package com.wellevia.accountsdk.auth;

import com.wellevia.accountsdk.models.ResultInfo;

public class AuthException extends Exception {
    public AuthException(ResultInfo resultInfo) {
        super(resultInfo.getMessage());
    }
}
