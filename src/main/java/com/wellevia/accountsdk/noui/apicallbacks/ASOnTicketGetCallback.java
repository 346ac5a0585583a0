package com.wellevia.accountsdk.noui.apicallbacks;

/**
 * A no-page login or bind request answered with the login ticket.
 */
public interface ASOnTicketGetCallback extends NPBaseApiCallback {
    void onTicketGet(String ticket);
}
