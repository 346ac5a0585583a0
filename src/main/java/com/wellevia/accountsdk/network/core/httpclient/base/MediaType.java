package com.wellevia.accountsdk.network.core.httpclient.base;

/**
 * A body's content type, sent as the request's Content-Type header text.
 */
public final class MediaType {
    private final String mediaType;

    private MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType parse(String string) {
        return new MediaType(string);
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
