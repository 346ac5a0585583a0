/*
 * Mutable holder for one exchange order's details: order id and number, product name and image,
 * amounts, delivery and exchange type codes, a certificate id with a ModifyPrompt for its user
 * info, a demo image, a UserAddress and two real-name strings. Every field is nullable with no
 * default, so a new instance reports null everywhere until set. Getters return the stored
 * references as they are, and setters replace them with no checks.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import app.certificate.ModifyPrompt;
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress;

@StabilityInferred(parameters = 0)
public final class ExchangeOrderDetail {
    public static final int $stable = 8;
    @Nullable
    private Long certificateId;
    /**
     * Typed as ModifyPrompt from the certificate package; the object passed to the setter is kept,
     * not copied, so changes to it show here.
     */
    @Nullable
    private ModifyPrompt certificateUserInfo;
    @Nullable
    private String certificationDemoImage;
    /**
     * Raw integer code, as is exchangeType below; this class does not check either against any
     * constant set.
     */
    @Nullable
    private Integer deliverType;
    @Nullable
    private Integer exchangeType;
    /**
     * Kept separately from starNum; this class neither relates the two nor computes one from the
     * other.
     */
    @Nullable
    private Integer orderAmount;
    /**
     * orderId is numeric while orderNum is a string; both are stored independently, and nothing
     * here keeps them consistent.
     */
    @Nullable
    private Long orderId;
    @Nullable
    private String orderNum;
    @Nullable
    private String productImage;
    @Nullable
    private String productName;
    @Nullable
    private Integer starNum;
    /**
     * Reference to a UserAddress object, stored and returned as given.
     */
    @Nullable
    private UserAddress userAddress;
    /**
     * English-form name kept beside userRealName; either may be set without the other.
     */
    @Nullable
    private String userEnRealName;
    @Nullable
    private String userRealName;

    @Nullable
    public final Long getCertificateId() {
        return this.certificateId;
    }

    @Nullable
    public final ModifyPrompt getCertificateUserInfo() {
        return this.certificateUserInfo;
    }

    @Nullable
    public final String getCertificationDemoImage() {
        return this.certificationDemoImage;
    }

    @Nullable
    public final Integer getDeliverType() {
        return this.deliverType;
    }

    @Nullable
    public final Integer getExchangeType() {
        return this.exchangeType;
    }

    @Nullable
    public final Integer getOrderAmount() {
        return this.orderAmount;
    }

    @Nullable
    public final Long getOrderId() {
        return this.orderId;
    }

    @Nullable
    public final String getOrderNum() {
        return this.orderNum;
    }

    @Nullable
    public final String getProductImage() {
        return this.productImage;
    }

    @Nullable
    public final String getProductName() {
        return this.productName;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final UserAddress getUserAddress() {
        return this.userAddress;
    }

    @Nullable
    public final String getUserEnRealName() {
        return this.userEnRealName;
    }

    @Nullable
    public final String getUserRealName() {
        return this.userRealName;
    }

    public final void setCertificateId(@Nullable Long certificateId) {
        this.certificateId = certificateId;
    }

    public final void setCertificateUserInfo(@Nullable ModifyPrompt certificateUserInfo) {
        this.certificateUserInfo = certificateUserInfo;
    }

    public final void setCertificationDemoImage(@Nullable String certificationDemoImage) {
        this.certificationDemoImage = certificationDemoImage;
    }

    public final void setDeliverType(@Nullable Integer deliverType) {
        this.deliverType = deliverType;
    }

    public final void setExchangeType(@Nullable Integer exchangeType) {
        this.exchangeType = exchangeType;
    }

    public final void setOrderAmount(@Nullable Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    public final void setOrderId(@Nullable Long orderId) {
        this.orderId = orderId;
    }

    public final void setOrderNum(@Nullable String orderNum) {
        this.orderNum = orderNum;
    }

    public final void setProductImage(@Nullable String productImage) {
        this.productImage = productImage;
    }

    public final void setProductName(@Nullable String productName) {
        this.productName = productName;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }

    public final void setUserAddress(@Nullable UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public final void setUserEnRealName(@Nullable String userEnRealName) {
        this.userEnRealName = userEnRealName;
    }

    public final void setUserRealName(@Nullable String userRealName) {
        this.userRealName = userRealName;
    }
}
