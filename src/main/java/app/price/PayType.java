/*
 * Pairs a nullable code string with a nullable name string; PurchaseInfo keeps a list of these,
 * and each field has a plain getter and setter.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PayType {
    public static final int $stable = 8;
    @Nullable
    private String code;
    @Nullable
    private String name;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
