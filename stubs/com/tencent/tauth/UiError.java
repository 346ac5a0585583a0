// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members this app calls. QQ is not
// installed here, so sign-in and share report an error.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
