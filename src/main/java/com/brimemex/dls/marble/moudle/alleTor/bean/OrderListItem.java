/*
 * Holds one order as a mutable Serializable record whose getters and setters only read and write
 * the matching field, with no validation or computed values. Address fields (addressText,
 * detailAddress, contact, phone, regionId, userAddressId) sit on the same object as product,
 * delivery and express fields. Nothing here keeps them in step with each other or with a
 * UserAddress. All reference fields start null, and the one primitive instance field,
 * hasSubmitDeliverInfo, starts false.
 */
package com.brimemex.dls.marble.moudle.alleTor.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class OrderListItem implements Serializable {
   /**
    * Static, so it is not part of any instance's serialized form.
    */
   public static final int $stable = 8;
   @Nullable
   private String addressText;
   @Nullable
   private String contact;
   /**
    * createTime is kept as a String exactly as set; this class does no date parsing or formatting.
    */
   @Nullable
   private String createTime;
   /**
    * deliverStatus, deliverType and exchangeType are nullable Integers. Compare them with equals
    * or after a null check, since unboxing a null, as in int s = item.getDeliverStatus(), throws
    * NullPointerException.
    */
   @Nullable
   private Integer deliverStatus;
   @Nullable
   private Integer deliverType;
   @Nullable
   private String detailAddress;
   @Nullable
   private Integer exchangeType;
   @Nullable
   private String expressCompany;
   @Nullable
   private String expressNo;
   /**
    * Primitive, so it reads false until setHasSubmitDeliverInfo(true) is called, and it can never
    * be null.
    */
   private boolean hasSubmitDeliverInfo;
   /**
    * orderAmount and starNum are nullable Integers with no range check, so zero or negative values
    * are stored as given.
    */
   @Nullable
   private Integer orderAmount;
   /**
    * orderId (a Long) and orderNum (a String) are independent, and setting one does not change the
    * other. Compare boxed Longs with equals: two separately boxed 1000L values may be distinct
    * objects, so == on them can give false.
    */
   @Nullable
   private Long orderId;
   @Nullable
   private String orderNum;
   @Nullable
   private String phone;
   @Nullable
   private String productImage;
   @Nullable
   private String productName;
   @Nullable
   private Long regionId;
   @Nullable
   private Integer starNum;
   /**
    * userAddressId is stored separately from the address text fields, so changing it does not
    * refresh them.
    */
   @Nullable
   private Long userAddressId;
   @Nullable
   private String userEnRealName;
   @Nullable
   private String userRealName;

   @Nullable
   public final String getAddressText() {
      return this.addressText;
   }

   @Nullable
   public final String getContact() {
      return this.contact;
   }

   @Nullable
   public final String getCreateTime() {
      return this.createTime;
   }

   @Nullable
   public final Integer getDeliverStatus() {
      return this.deliverStatus;
   }

   @Nullable
   public final Integer getDeliverType() {
      return this.deliverType;
   }

   @Nullable
   public final String getDetailAddress() {
      return this.detailAddress;
   }

   @Nullable
   public final Integer getExchangeType() {
      return this.exchangeType;
   }

   @Nullable
   public final String getExpressCompany() {
      return this.expressCompany;
   }

   @Nullable
   public final String getExpressNo() {
      return this.expressNo;
   }

   public final boolean getHasSubmitDeliverInfo() {
      return this.hasSubmitDeliverInfo;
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
   public final String getPhone() {
      return this.phone;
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
   public final Long getRegionId() {
      return this.regionId;
   }

   @Nullable
   public final Integer getStarNum() {
      return this.starNum;
   }

   @Nullable
   public final Long getUserAddressId() {
      return this.userAddressId;
   }

   /**
    * Each name getter returns only its own field; userEnRealName and userRealName are never filled
    * from one another.
    */
   @Nullable
   public final String getUserEnRealName() {
      return this.userEnRealName;
   }

   @Nullable
   public final String getUserRealName() {
      return this.userRealName;
   }

   public final void setAddressText(@Nullable String addressText) {
      this.addressText = addressText;
   }

   public final void setContact(@Nullable String contact) {
      this.contact = contact;
   }

   public final void setCreateTime(@Nullable String createTime) {
      this.createTime = createTime;
   }

   public final void setDeliverStatus(@Nullable Integer deliverStatus) {
      this.deliverStatus = deliverStatus;
   }

   public final void setDeliverType(@Nullable Integer deliverType) {
      this.deliverType = deliverType;
   }

   public final void setDetailAddress(@Nullable String detailAddress) {
      this.detailAddress = detailAddress;
   }

   public final void setExchangeType(@Nullable Integer exchangeType) {
      this.exchangeType = exchangeType;
   }

   public final void setExpressCompany(@Nullable String expressCompany) {
      this.expressCompany = expressCompany;
   }

   public final void setExpressNo(@Nullable String expressNo) {
      this.expressNo = expressNo;
   }

   public final void setHasSubmitDeliverInfo(boolean hasSubmitDeliverInfo) {
      this.hasSubmitDeliverInfo = hasSubmitDeliverInfo;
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

   public final void setPhone(@Nullable String phone) {
      this.phone = phone;
   }

   public final void setProductImage(@Nullable String productImage) {
      this.productImage = productImage;
   }

   public final void setProductName(@Nullable String productName) {
      this.productName = productName;
   }

   public final void setRegionId(@Nullable Long regionId) {
      this.regionId = regionId;
   }

   public final void setStarNum(@Nullable Integer starNum) {
      this.starNum = starNum;
   }

   public final void setUserAddressId(@Nullable Long userAddressId) {
      this.userAddressId = userAddressId;
   }

   public final void setUserEnRealName(@Nullable String userEnRealName) {
      this.userEnRealName = userEnRealName;
   }

   public final void setUserRealName(@Nullable String userRealName) {
      this.userRealName = userRealName;
   }
}
