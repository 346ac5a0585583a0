// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members this app calls. QQ is not
// installed here, so sign-in and share report an error.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
