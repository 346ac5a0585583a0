/*
 * Mutable holder for one exchangeable product's data: text fields, boxed integer codes and prices,
 * and a star-mall flag. Each field is nullable and exposed through a plain getter and setter with
 * no validation or cross-field checks, so any mix of set and unset values can occur. Only
 * productId starts with a non-null value.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class ExchangeProduct {
   public static final int $stable = 8;
   @Nullable
   private String contentEndTime;
   /**
    * Start and end times are kept as raw strings; nothing here parses or compares them.
    */
   @Nullable
   private String contentStartTime;
   @Nullable
   private String coverImage;
   @Nullable
   private String deliverWay;
   /**
    * exchangeType, productType, productDeliverType and grade are bare Integer codes; this class
    * maps none of them to named values.
    */
   @Nullable
   private Integer exchangeType;
   @Nullable
   private Integer grade;
   @Nullable
   private Boolean isStarMall;
   @Nullable
   private String name;
   @Nullable
   private Integer num;
   /**
    * Prices are boxed Integers with no default, so callers that unbox originPrice or salePrice
    * must handle null first.
    */
   @Nullable
   private Integer originPrice;
   @Nullable
   private Integer productDeliverType;
   /**
    * productId starts at 0L rather than null, so a fresh instance reports 0 until set, while
    * setProductId(null) still makes it null.
    */
   @Nullable
   private Long productId = 0L;
   @Nullable
   private Integer productTime;
   @Nullable
   private Integer productType;
   @Nullable
   private Integer salePrice;
   /**
    * The price notes are stored apart from the numeric prices; neither is derived from the other.
    */
   @Nullable
   private String settleOriginPriceNote;
   @Nullable
   private String settleSalePriceNote;

   @Nullable
   public final String getContentEndTime() {
      return this.contentEndTime;
   }

   @Nullable
   public final String getContentStartTime() {
      return this.contentStartTime;
   }

   @Nullable
   public final String getCoverImage() {
      return this.coverImage;
   }

   @Nullable
   public final String getDeliverWay() {
      return this.deliverWay;
   }

   @Nullable
   public final Integer getExchangeType() {
      return this.exchangeType;
   }

   @Nullable
   public final Integer getGrade() {
      return this.grade;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final Integer getNum() {
      return this.num;
   }

   @Nullable
   public final Integer getOriginPrice() {
      return this.originPrice;
   }

   @Nullable
   public final Integer getProductDeliverType() {
      return this.productDeliverType;
   }

   @Nullable
   public final Long getProductId() {
      return this.productId;
   }

   @Nullable
   public final Integer getProductTime() {
      return this.productTime;
   }

   @Nullable
   public final Integer getProductType() {
      return this.productType;
   }

   @Nullable
   public final Integer getSalePrice() {
      return this.salePrice;
   }

   @Nullable
   public final String getSettleOriginPriceNote() {
      return this.settleOriginPriceNote;
   }

   @Nullable
   public final String getSettleSalePriceNote() {
      return this.settleSalePriceNote;
   }

   /**
    * The getter keeps the field's "is" name while its setter is setStarMall, so both names must
    * change together.
    */
   @Nullable
   public final Boolean isStarMall() {
      return this.isStarMall;
   }

   public final void setContentEndTime(@Nullable String contentEndTime) {
      this.contentEndTime = contentEndTime;
   }

   public final void setContentStartTime(@Nullable String contentStartTime) {
      this.contentStartTime = contentStartTime;
   }

   public final void setCoverImage(@Nullable String coverImage) {
      this.coverImage = coverImage;
   }

   public final void setDeliverWay(@Nullable String deliverWay) {
      this.deliverWay = deliverWay;
   }

   public final void setExchangeType(@Nullable Integer exchangeType) {
      this.exchangeType = exchangeType;
   }

   public final void setGrade(@Nullable Integer grade) {
      this.grade = grade;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setNum(@Nullable Integer num) {
      this.num = num;
   }

   public final void setOriginPrice(@Nullable Integer originPrice) {
      this.originPrice = originPrice;
   }

   public final void setProductDeliverType(@Nullable Integer productDeliverType) {
      this.productDeliverType = productDeliverType;
   }

   public final void setProductId(@Nullable Long productId) {
      this.productId = productId;
   }

   public final void setProductTime(@Nullable Integer productTime) {
      this.productTime = productTime;
   }

   public final void setProductType(@Nullable Integer productType) {
      this.productType = productType;
   }

   public final void setSalePrice(@Nullable Integer salePrice) {
      this.salePrice = salePrice;
   }

   public final void setSettleOriginPriceNote(@Nullable String settleOriginPriceNote) {
      this.settleOriginPriceNote = settleOriginPriceNote;
   }

   public final void setSettleSalePriceNote(@Nullable String settleSalePriceNote) {
      this.settleSalePriceNote = settleSalePriceNote;
   }

   public final void setStarMall(@Nullable Boolean isStarMall) {
      this.isStarMall = isStarMall;
   }
}
