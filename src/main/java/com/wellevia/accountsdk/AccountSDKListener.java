package com.wellevia.accountsdk;

/**
 * Told how an account page ends: with a login (the ticket to exchange for the user's session) or
 * closed without one.
 */
public interface AccountSDKListener {
    void loginSuccess(String code);

    void close();
}
