/*
 * Holds the data for one order in mutable fields, read and written through plain getters and
 * setters. Two nested holders sit under it: OrderItem for each line of goods and GiftDelivery for
 * each gift shipment. The order keeps its items, gift list, DeliveryStatus and UserAddress by
 * reference: setters store the object they are given and getters return that same object. No
 * method here checks or links values. Amounts, times, statuses and texts are each kept on their
 * own, and every setter accepts null, even for fields that start with a default.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress;

import java.util.List;

import app.annotation2.Nullable;

/**
 * 订单信息
 */
@StabilityInferred(parameters = 0)
public final class OrderDetail {
    public static final int $stable = 8;

    /**
     * 快递信息
     */
    @Nullable
    private DeliveryStatus deliverInfo;

    /**
     * 礼包及快递信息
     */
    @Nullable
    private List<GiftDelivery> giftDeliverInfoList;

    /**
     * Starts null rather than empty, so code that loops over the items must check for null first.
     */
    @Nullable
    private List<OrderItem> items;

    /**
     * Shared by reference with whoever called setOrderAddress; null until then.
     */
    @Nullable
    private UserAddress orderAddress;

    /**
     * Starts at 0L, but setCoinAmount accepts null, so readers can get null as well as zero. The
     * same holds for every Long field here that opens with 0L.
     */
    @Nullable
    private Long coinAmount = 0L;

    /**
     * 订单创建时间
     */
    @Nullable
    private Long createTime = 0L;

    /**
     * Kept beside orderAmount and productTotalAmount with no arithmetic tying them together in
     * this class; changing one does not recompute the others.
     */
    @Nullable
    private Long discountAmount = 0L;

    @Nullable
    private Long orderAmount = 0L;

    /**
     * orderId is a Long that starts at 0L, while orderNum below is a separate String that starts
     * null; setting one leaves the other untouched.
     */
    @Nullable
    private Long orderId = 0L;

    @Nullable
    private String orderNum;

    /**
     * Has no initializer, so a new order reports null here, unlike orderType, which starts at 0.
     */
    @Nullable
    private Integer orderStatus;

    /**
     * Not derived from orderStatus; the two can disagree if only one is set.
     */
    @Nullable
    private String orderStatusText;

    /**
     * 订单显示类型
     */
    @Nullable
    private String orderDisplayType;

    /**
     * 外部支付id
     */
    @Nullable
    private String outerPayId;

    /**
     * 支付渠道
     */
    @Nullable
    private String payChannel;

    /**
     * 支付渠道Text
     */
    @Nullable
    private String payChannelText;

    /**
     * 下单支付时间
     */
    @Nullable
    private Long payTime = 0L;

    /**
     * Stored as given, not summed from the items' productTotalPrice values.
     */
    @Nullable
    private Long productTotalAmount = 0L;

    /**
     * Starts at 0L, so a fresh object cannot be told apart from one whose user id was set to zero.
     */
    @Nullable
    private Long userId = 0L;


    // 扫码 START
    @Nullable
    private Long expireTime = 0L;

    /**
     * expireTime and expireSeconds are independent fields; neither setter updates the other, so
     * they can hold values that do not match.
     */
    @Nullable
    private Long expireSeconds = 0L;

    /**
     * The strings in the 扫码 block start as empty strings, yet their setters accept null, so
     * readers should handle both.
     */
    @Nullable
    private String tips = "";

    @Nullable
    private String qrCodeImage = "";

    /**
     * qrCodeText and qrCodeImage are set separately; either may be filled while the other stays
     * empty.
     */
    @Nullable
    private String qrCodeText = "";
    // 扫码 END


    @Nullable
    private Integer starNum = 0;

    /**
     * These top-level product fields share names with fields in OrderItem but are separate
     * storage; setting them does not touch any item in items.
     */
    @Nullable
    private String productName = "";

    @Nullable
    private String productImage = "";

    /**
     * Defaults to 4, unlike the other numeric fields here, which start at 0; a newly built order
     * reports 4 before any value is set.
     */
    @Nullable
    private Integer productDeliverType = 4;

    /**
     * 订单类型
     */
    @Nullable
    private Integer orderType = 0;

    /**
     * Independent of tips; neither setter reads or copies the other.
     */
    @Nullable
    private String tips2 = "";

    /**
     * A Boolean that starts false but can be set to null; unboxing it directly, as in if
     * (getShowButton()), throws NullPointerException in that case.
     */
    @Nullable
    private Boolean showButton = false;

    /**
     * buttonText and buttonLinkUrl are not cleared or checked when showButton is false; they keep
     * whatever was last set.
     */
    @Nullable
    private String buttonText = "";

    @Nullable
    private String buttonLinkUrl = "";

    /**
     * One line of goods in an order, held as mutable fields with direct getters and setters.
     * Prices are Long and counts are Integer. The totals are stored values, not worked out from
     * productSalePrice and productNum.
     */
    @StabilityInferred(parameters = 0)
    public static final class OrderItem {
        public static final int $stable = 8;
        /**
         * The only String in OrderItem that starts null; the others start as empty strings.
         */
        @Nullable
        private String contentTimeText;

        @Nullable
        private String productDescription = "";

        /**
         * Integer here, while OrderDetail keeps its ids as Long.
         */
        @Nullable
        private Integer productId = 0;

        @Nullable
        private String productImage = "";

        @Nullable
        private String productName = "";

        @Nullable
        private Integer productNum = 0;

        @Nullable
        private Long productSalePrice = 0L;

        /**
         * 商品 售卖单位
         */
        @Nullable
        private Integer productTime = 0;

        @Nullable
        private String productTimeText = "";

        @Nullable
        private Long productTotalOriginPrice = 0L;

        /**
         * Stored as given. Two units at a sale price of 500 do not make this 1000 unless the
         * setter is called with 1000.
         */
        @Nullable
        private Long productTotalPrice = 0L;

        @Nullable
        private Long productTotalSalePrice = 0L;

        @Nullable
        private Long productValidTill = 0L;

        // 跳转链接

        @Nullable
        private String targetUrl = "";

        @Nullable
        public final String getContentTimeText() {
            return contentTimeText;
        }

        @Nullable
        public final String getProductDescription() {
            return productDescription;
        }

        @Nullable
        public final Integer getProductId() {
            return productId;
        }

        @Nullable
        public final String getProductImage() {
            return productImage;
        }

        @Nullable
        public final String getProductName() {
            return productName;
        }

        @Nullable
        public final Integer getProductNum() {
            return productNum;
        }

        @Nullable
        public final Long getProductSalePrice() {
            return productSalePrice;
        }

        @Nullable
        public final Integer getProductTime() {
            return productTime;
        }

        @Nullable
        public final String getProductTimeText() {
            return productTimeText;
        }

        @Nullable
        public final Long getProductTotalOriginPrice() {
            return productTotalOriginPrice;
        }

        @Nullable
        public final Long getProductTotalPrice() {
            // Returns the stored field as it is; nothing computes it on read.
            return productTotalPrice;
        }

        @Nullable
        public final Long getProductTotalSalePrice() {
            return productTotalSalePrice;
        }

        @Nullable
        public final Long getProductValidTill() {
            return productValidTill;
        }

        @Nullable
        public final String getTargetUrl() {
            return targetUrl;
        }

        /**
         * Like every OrderItem setter, this assigns without validation; passing null replaces the
         * starting value with null.
         */
        public final void setContentTimeText(@Nullable String s) {
            contentTimeText = s;
        }

        public final void setProductDescription(@Nullable String s) {
            productDescription = s;
        }

        public final void setProductId(@Nullable Integer value) {
            productId = value;
        }

        public final void setProductImage(@Nullable String s) {
            productImage = s;
        }

        public final void setProductName(@Nullable String s) {
            productName = s;
        }

        public final void setProductNum(@Nullable Integer value) {
            // Does not touch productTotalPrice or the other totals, so callers that change the
            // count must update those themselves.
            productNum = value;
        }

        public final void setProductSalePrice(@Nullable Long value) {
            productSalePrice = value;
        }

        public final void setProductTime(@Nullable Integer value) {
            productTime = value;
        }

        public final void setProductTimeText(@Nullable String s) {
            productTimeText = s;
        }

        public final void setProductTotalOriginPrice(@Nullable Long value) {
            productTotalOriginPrice = value;
        }

        public final void setProductTotalPrice(@Nullable Long value) {
            productTotalPrice = value;
        }

        public final void setProductTotalSalePrice(@Nullable Long value) {
            productTotalSalePrice = value;
        }

        public final void setProductValidTill(@Nullable Long value) {
            productValidTill = value;
        }

        public final void setTargetUrl(@Nullable String s) {
            targetUrl = s;
        }
    }

    /**
     * One gift shipment. The string fields start null and id starts at 0L. Nothing links these
     * entries to deliverInfo on the order.
     */
    @StabilityInferred(parameters = 0)
    public static final class GiftDelivery {
        public static final int $stable = 8;
        @Nullable
        private String expressCompany;
        @Nullable
        private String expressNo;
        @Nullable
        private String giftName;
        @Nullable
        private Long id = 0L;
        /**
         * Kept apart from giftName, expressCompany and expressNo; it is not built from them.
         */
        @Nullable
        private String showText;

        @Nullable
        public final String getExpressCompany() {
            return expressCompany;
        }

        @Nullable
        public final String getExpressNo() {
            return expressNo;
        }

        @Nullable
        public final String getGiftName() {
            return giftName;
        }

        @Nullable
        public final Long getId() {
            return id;
        }

        @Nullable
        public final String getShowText() {
            return showText;
        }

        public final void setExpressCompany(@Nullable String s) {
            expressCompany = s;
        }

        public final void setExpressNo(@Nullable String s) {
            expressNo = s;
        }

        public final void setGiftName(@Nullable String s) {
            giftName = s;
        }

        public final void setId(@Nullable Long value) {
            // Accepts null, so getId may return null even though the field starts at 0L.
            id = value;
        }

        public final void setShowText(@Nullable String s) {
            showText = s;
        }
    }

    /**
     * Leaves every field at its declared starting value. No setter has to be called in any set
     * order before the getters can be used.
     */
    public OrderDetail() {
    }

    @Nullable
    public final String getButtonLinkUrl() {
        return buttonLinkUrl;
    }

    @Nullable
    public final String getButtonText() {
        return buttonText;
    }

    @Nullable
    public final Long getCoinAmount() {
        return coinAmount;
    }

    @Nullable
    public final Long getCreateTime() {
        return createTime;
    }

    @Nullable
    public final DeliveryStatus getDeliverInfo() {
        return deliverInfo;
    }

    @Nullable
    public final Long getDiscountAmount() {
        return discountAmount;
    }

    @Nullable
    public final Long getExpireSeconds() {
        return expireSeconds;
    }

    @Nullable
    public final Long getExpireTime() {
        return expireTime;
    }

    @Nullable
    public final List<GiftDelivery> getGiftDeliverInfoList() {
        // Returns the stored list itself, so adding to or removing from it changes this order.
        return giftDeliverInfoList;
    }

    @Nullable
    public final List<OrderItem> getItems() {
        // Null until setItems is called; after that it returns the same list object that was
        // passed in.
        return items;
    }

    @Nullable
    public final UserAddress getOrderAddress() {
        return orderAddress;
    }

    @Nullable
    public final Long getOrderAmount() {
        return orderAmount;
    }

    @Nullable
    public final String getOrderDisplayType() {
        return orderDisplayType;
    }

    @Nullable
    public final Long getOrderId() {
        return orderId;
    }

    @Nullable
    public final String getOrderNum() {
        return orderNum;
    }

    @Nullable
    public final Integer getOrderStatus() {
        // Returns null on a new object because the field has no initial value.
        return orderStatus;
    }

    @Nullable
    public final String getOrderStatusText() {
        return orderStatusText;
    }

    @Nullable
    public final Integer getOrderType() {
        return orderType;
    }

    @Nullable
    public final String getOuterPayId() {
        return outerPayId;
    }

    @Nullable
    public final String getPayChannel() {
        return payChannel;
    }

    @Nullable
    public final String getPayChannelText() {
        return payChannelText;
    }

    @Nullable
    public final Long getPayTime() {
        return payTime;
    }

    @Nullable
    public final Integer getProductDeliverType() {
        // Returns 4 on a new instance even though nothing has set it.
        return productDeliverType;
    }

    @Nullable
    public final String getProductImage() {
        return productImage;
    }

    @Nullable
    public final String getProductName() {
        return productName;
    }

    @Nullable
    public final Long getProductTotalAmount() {
        return productTotalAmount;
    }

    @Nullable
    public final String getQrCodeImage() {
        return qrCodeImage;
    }

    @Nullable
    public final String getQrCodeText() {
        return qrCodeText;
    }

    @Nullable
    public final Boolean getShowButton() {
        // May return null after setShowButton(null), despite the false default.
        return showButton;
    }

    @Nullable
    public final Integer getStarNum() {
        return starNum;
    }

    @Nullable
    public final String getTips() {
        return tips;
    }

    @Nullable
    public final String getTips2() {
        return tips2;
    }

    @Nullable
    public final Long getUserId() {
        return userId;
    }

    public final void setButtonLinkUrl(@Nullable String s) {
        buttonLinkUrl = s;
    }

    public final void setButtonText(@Nullable String s) {
        buttonText = s;
    }

    public final void setCoinAmount(@Nullable Long value) {
        coinAmount = value;
    }

    public final void setCreateTime(@Nullable Long value) {
        createTime = value;
    }

    /**
     * Stores the DeliveryStatus reference as given; later changes to that object show through
     * getDeliverInfo.
     */
    public final void setDeliverInfo(@Nullable DeliveryStatus deliveryStatus) {
        deliverInfo = deliveryStatus;
    }

    public final void setDiscountAmount(@Nullable Long value) {
        discountAmount = value;
    }

    public final void setExpireSeconds(@Nullable Long value) {
        expireSeconds = value;
    }

    /**
     * Does not recompute expireSeconds; set both when the expiry changes.
     */
    public final void setExpireTime(@Nullable Long value) {
        expireTime = value;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to it show up
     * here.
     */
    public final void setGiftDeliverInfoList(@Nullable List<GiftDelivery> list) {
        giftDeliverInfoList = list;
    }

    /**
     * Keeps the list reference as given; passing an empty list and passing null are stored as
     * different values.
     */
    public final void setItems(@Nullable List<OrderItem> list) {
        items = list;
    }

    public final void setOrderAddress(@Nullable UserAddress userAddress) {
        orderAddress = userAddress;
    }

    public final void setOrderAmount(@Nullable Long value) {
        orderAmount = value;
    }

    public final void setOrderDisplayType(@Nullable String str) {
        orderDisplayType = str;
    }

    public final void setOrderId(@Nullable Long value) {
        orderId = value;
    }

    public final void setOrderNum(@Nullable String s) {
        orderNum = s;
    }

    /**
     * Leaves orderStatusText unchanged, so the text may no longer match the code.
     */
    public final void setOrderStatus(@Nullable Integer value) {
        orderStatus = value;
    }

    public final void setOrderStatusText(@Nullable String s) {
        orderStatusText = s;
    }

    public final void setOrderType(@Nullable Integer value) {
        orderType = value;
    }

    public final void setOuterPayId(@Nullable String s) {
        outerPayId = s;
    }

    public final void setPayChannel(@Nullable String s) {
        payChannel = s;
    }

    public final void setPayChannelText(@Nullable String s) {
        payChannelText = s;
    }

    public final void setPayTime(@Nullable Long value) {
        payTime = value;
    }

    /**
     * Overwrites the default of 4; passing null leaves getProductDeliverType returning null.
     */
    public final void setProductDeliverType(@Nullable Integer value) {
        productDeliverType = value;
    }

    public final void setProductImage(@Nullable String s) {
        productImage = s;
    }

    public final void setProductName(@Nullable String s) {
        productName = s;
    }

    public final void setProductTotalAmount(@Nullable Long value) {
        productTotalAmount = value;
    }

    public final void setQrCodeImage(@Nullable String s) {
        qrCodeImage = s;
    }

    public final void setQrCodeText(@Nullable String s) {
        qrCodeText = s;
    }

    /**
     * Accepts null, which getShowButton then returns as is.
     */
    public final void setShowButton(@Nullable Boolean bool) {
        showButton = bool;
    }

    public final void setStarNum(@Nullable Integer value) {
        starNum = value;
    }

    public final void setTips(@Nullable String s) {
        tips = s;
    }

    public final void setTips2(@Nullable String s) {
        tips2 = s;
    }

    /**
     * Stores the value as given, with no check that it is positive or non-null.
     */
    public final void setUserId(@Nullable Long value) {
        userId = value;
    }
}
