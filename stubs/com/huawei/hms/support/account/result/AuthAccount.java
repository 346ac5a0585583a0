// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
