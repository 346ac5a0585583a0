/*
 * Mutable holder for what a purchase needs: the ExchangeProduct, an order amount and star number,
 * a hasEnoughStar flag, the available PayType list, a purchase note and link, and the nested
 * CertificationInfo and UserAddress. Two Boolean flags, needCertificationInfo and needDeliverInfo,
 * sit beside the objects they name; this class sets neither and does not check them against each
 * other. Only starNum has a default (0); all other fields start null.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class PurchaseInfo {
    public static final int $stable = 8;
    /**
     * Nested CertificationInfo kept by reference; its own fields, such as remainModifyCount, are
     * reached through it.
     */
    @Nullable
    private CertificationInfo certificationInfo;
    @Nullable
    private Integer exchangeType;
    /**
     * Boolean object, so it can be true, false or null; unboxing it directly in a condition throws
     * NullPointerException when null.
     */
    @Nullable
    private Boolean hasEnoughStar;
    @Nullable
    private String linkUrl;
    /**
     * Same three-state Boolean; it neither sets nor requires certificationInfo, and
     * needDeliverInfo likewise does not require userAddress.
     */
    @Nullable
    private Boolean needCertificationInfo;
    @Nullable
    private Boolean needDeliverInfo;
    @Nullable
    private Integer orderAmount;
    /**
     * List of PayType code and name pairs, stored and returned as the same list object.
     */
    @Nullable
    private List<PayType> payTypes;
    @Nullable
    private ExchangeProduct product;
    @Nullable
    private String purchaseNote;
    /**
     * Defaults to 0; hasEnoughStar is stored separately and not computed from starNum or
     * orderAmount.
     */
    @Nullable
    private Integer starNum = 0;
    @Nullable
    private UserAddress userAddress;

    @Nullable
    public final CertificationInfo getCertificationInfo() {
        return this.certificationInfo;
    }

    @Nullable
    public final Integer getExchangeType() {
        return this.exchangeType;
    }

    @Nullable
    public final Boolean getHasEnoughStar() {
        return this.hasEnoughStar;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Boolean getNeedCertificationInfo() {
        return this.needCertificationInfo;
    }

    @Nullable
    public final Boolean getNeedDeliverInfo() {
        return this.needDeliverInfo;
    }

    @Nullable
    public final Integer getOrderAmount() {
        return this.orderAmount;
    }

    @Nullable
    public final List<PayType> getPayTypes() {
        return this.payTypes;
    }

    @Nullable
    public final ExchangeProduct getProduct() {
        return this.product;
    }

    @Nullable
    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final UserAddress getUserAddress() {
        return this.userAddress;
    }

    public final void setCertificationInfo(@Nullable CertificationInfo certificationInfo) {
        this.certificationInfo = certificationInfo;
    }

    public final void setExchangeType(@Nullable Integer exchangeType) {
        this.exchangeType = exchangeType;
    }

    public final void setHasEnoughStar(@Nullable Boolean hasEnoughStar) {
        this.hasEnoughStar = hasEnoughStar;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setNeedCertificationInfo(@Nullable Boolean needCertificationInfo) {
        this.needCertificationInfo = needCertificationInfo;
    }

    public final void setNeedDeliverInfo(@Nullable Boolean needDeliverInfo) {
        this.needDeliverInfo = needDeliverInfo;
    }

    public final void setOrderAmount(@Nullable Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setPayTypes(@Nullable List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public final void setProduct(@Nullable ExchangeProduct product) {
        this.product = product;
    }

    public final void setPurchaseNote(@Nullable String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setUserAddress(@Nullable UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
