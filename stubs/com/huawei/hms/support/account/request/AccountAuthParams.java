// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);

    final boolean email;
    final boolean authorizationCode;

    AccountAuthParams(boolean email, boolean authorizationCode) {
        this.email = email;
        this.authorizationCode = authorizationCode;
    }
}
