/*
 * Holds a temporary credential response as a mutable bean. The outer object carries a request id,
 * expiration text and start and expired times. A static nested object carries a temporary secret
 * id, a secret key and a session token. Values change only through the setters. equals and
 * hashCode compare all five outer fields, and through the nested equals the three inner strings
 * too, so two responses match only when every value matches.
 */
package com.brimemex.android.library.debugsdk.net.json;

import java.util.Objects;

public class CosCredentialsJSON {
    private CredentialsJSON credentials;
    private String requestId;
    private String expiration;
    /**
     * Boxed Integer rather than int, so a time that was never set stays null instead of becoming
     * 0; Objects.equals treats two nulls as equal.
     */
    private Integer startTime;
    private Integer expiredTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals
        // this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        CosCredentialsJSON that = (CosCredentialsJSON) o;
        // credentials is compared with CredentialsJSON.equals, so the match is by its three
        // strings, not by reference.
        return Objects.equals(credentials, that.credentials) &&
                Objects.equals(requestId, that.requestId) &&
                Objects.equals(expiration, that.expiration) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(expiredTime, that.expiredTime);
    }

    public CredentialsJSON getCredentials() {
        return credentials;
    }

    public String getExpiration() {
        return expiration;
    }

    public Integer getExpiredTime() {
        return expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStartTime() {
        return startTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hashes;
        // Objects.hash counts a null field as 0.
        return Objects.hash(credentials, requestId, expiration, startTime, expiredTime);
    }

    public void setCredentials(CredentialsJSON credentials) {
        this.credentials = credentials;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpiredTime(Integer expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // The nested credentials appear through their own toString, and a null field prints as the
        // text null.
        return "CosCredentialsJSON{" +
                "credentials=" + credentials +
                ", requestId='" + requestId + '\'' +
                ", expiration='" + expiration + '\'' +
                ", startTime=" + startTime +
                ", expiredTime=" + expiredTime +
                '}';
    }

    /**
     * Static, so it can be created and filled without an outer instance; equality and hashing use
     * only the three strings below.
     */
    public static class CredentialsJSON {
        private String tmpSecretId;
        private String tmpSecretKey;
        private String sessionToken;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CredentialsJSON that = (CredentialsJSON) o;
            // Each string goes through Objects.equals, so two null values count as equal and no
            // field throws on null.
            return Objects.equals(tmpSecretId, that.tmpSecretId) &&
                    Objects.equals(tmpSecretKey, that.tmpSecretKey) &&
                    Objects.equals(sessionToken, that.sessionToken);
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }

        @Override
        public int hashCode() {
            return Objects.hash(tmpSecretId, tmpSecretKey, sessionToken);
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public void setTmpSecretId(String tmpSecretId) {
            this.tmpSecretId = tmpSecretId;
        }

        public void setTmpSecretKey(String tmpSecretKey) {
            this.tmpSecretKey = tmpSecretKey;
        }

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field shows as 'null' and an empty
            // one as ''.
            return "CredentialsJSON{" +
                    "tmpSecretId='" + tmpSecretId + '\'' +
                    ", tmpSecretKey='" + tmpSecretKey + '\'' +
                    ", sessionToken='" + sessionToken + '\'' +
                    '}';
        }
    }
}
