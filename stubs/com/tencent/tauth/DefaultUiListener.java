// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members this app calls. QQ is not
// installed here, so sign-in and share report an error.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
