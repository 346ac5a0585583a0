/*
 * Holds a transaction's app id, token and transaction id. The app id starts at 0L while the two
 * strings start null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class TransactionInfo {
    public static final int $stable = 8;

    /**
     * Starts at 0L while token and txId start null, so a fresh object has an app id of 0 but no
     * token or txId.
     */
    @Nullable
    private Long appId = 0L;

    @Nullable
    private String token;

    @Nullable
    private String txId;

    @Nullable
    public final Long getAppId() {
        return this.appId;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Nullable
    public final String getTxId() {
        return this.txId;
    }

    public final void setAppId(@Nullable Long appId) {
        this.appId = appId;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    public final void setTxId(@Nullable String txId) {
        this.txId = txId;
    }
}
