/*
 * Holds up to three CertificateDetail entries in the fixed slots item0, item1 and item2, each
 * nullable and set on its own. No order or uniqueness is enforced, so one certificate can fill
 * more than one slot, and an earlier slot can be empty while a later one is filled.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class TopThreeCertificates {
    public static final int $stable = 8;
    @Nullable
    private CertificateDetail item0;
    @Nullable
    private CertificateDetail item1;
    @Nullable
    private CertificateDetail item2;

    @Nullable
    public final CertificateDetail getItem0() {
        return this.item0;
    }

    @Nullable
    public final CertificateDetail getItem1() {
        return this.item1;
    }

    @Nullable
    public final CertificateDetail getItem2() {
        return this.item2;
    }

    public final void setItem0(@Nullable CertificateDetail item0) {
        this.item0 = item0;
    }

    public final void setItem1(@Nullable CertificateDetail item1) {
        this.item1 = item1;
    }

    public final void setItem2(@Nullable CertificateDetail item2) {
        this.item2 = item2;
    }
}
