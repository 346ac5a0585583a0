/*
 * Holds one exchangeable product as a plain mutable record: each field has a getter and setter
 * that only read or write it, with no checks, defaults or derived values. The class is
 * Serializable, so an instance can be written out whole, and every non-null object reachable from
 * its fields, including the contents list and the ModifyPrompt and LevelLocation values, must
 * itself be serializable or writing fails with NotSerializableException. Callers fill it through
 * the setters and read it through the getters, and nothing here ties one field to another: for
 * example, canBuy and hasEnoughStar are stored independently.
 */
package com.brimemex.dls.marble.moudle.alleTor.bean;

import app.price.LevelLocation;
import app.price.ContentItem;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.util.List;

import app.annotation2.Nullable;

import app.certificate.ModifyPrompt;

@StabilityInferred(
   parameters = 0
)
public final class ExchangeItem implements Serializable {
   /**
    * Being static, this constant belongs to the class and is left out of each instance's
    * serialized form.
    */
   public static final int $stable = 8;
   @Nullable
   private String avatarFrame;
   @Nullable
   private String buyTips;
   /**
    * canBuy and hasEnoughStar are primitive booleans, so they start false and can never be null.
    * The boxed Boolean fields hasPrivilege and hasStock below have three states: true, false and
    * null.
    */
   private boolean canBuy;
   @Nullable
   private String canNotBuyToast;
   @Nullable
   private ModifyPrompt certificateUserInfo;
   @Nullable
   private LevelLocation certificationCondition;
   @Nullable
   private Integer certificationObtainStatus;
   @Nullable
   private List<ContentItem> contents;
   @Nullable
   private String coverImage;
   @Nullable
   private Integer deliverType;
   @Nullable
   private List<String> detailImages;
   @Nullable
   private Integer exchangeType;
   private boolean hasEnoughStar;
   @Nullable
   private Boolean hasPrivilege;
   @Nullable
   private Boolean hasStock;
   @Nullable
   private Long id;
   @Nullable
   private String name;
   @Nullable
   private String productTimeText;
   @Nullable
   private String purchasedText;
   @Nullable
   private Long salePrice;
   /**
    * The Integer and Long fields start null. Unboxing one that was never set, as in int n =
    * item.getStarNum(), throws NullPointerException, so check for null or compare with equals
    * first.
    */
   @Nullable
   private Integer starNum;
   @Nullable
   private Long virtualItemId;
   @Nullable
   private String waitingToast;

   @Nullable
   public final String getAvatarFrame() {
      return this.avatarFrame;
   }

   @Nullable
   public final String getBuyTips() {
      return this.buyTips;
   }

   public final boolean getCanBuy() {
      return this.canBuy;
   }

   @Nullable
   public final String getCanNotBuyToast() {
      return this.canNotBuyToast;
   }

   @Nullable
   public final ModifyPrompt getCertificateUserInfo() {
      return this.certificateUserInfo;
   }

   @Nullable
   public final LevelLocation getCertificationCondition() {
      return this.certificationCondition;
   }

   @Nullable
   public final Integer getCertificationObtainStatus() {
      return this.certificationObtainStatus;
   }

   /**
    * Returns the same list reference that setContents stored, not a copy, so adding to or removing
    * from the result changes this item. It is null when never set.
    */
   @Nullable
   public final List<ContentItem> getContents() {
      return this.contents;
   }

   @Nullable
   public final String getCoverImage() {
      return this.coverImage;
   }

   @Nullable
   public final Integer getDeliverType() {
      return this.deliverType;
   }

   @Nullable
   public final List<String> getDetailImages() {
      return this.detailImages;
   }

   @Nullable
   public final Integer getExchangeType() {
      return this.exchangeType;
   }

   public final boolean getHasEnoughStar() {
      return this.hasEnoughStar;
   }

   @Nullable
   public final Boolean getHasPrivilege() {
      // May return null as well as true or false, so use
      // Boolean.TRUE.equals(item.getHasPrivilege()) in conditions rather than unboxing it.
      return this.hasPrivilege;
   }

   @Nullable
   public final Boolean getHasStock() {
      return this.hasStock;
   }

   @Nullable
   public final Long getId() {
      return this.id;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getProductTimeText() {
      return this.productTimeText;
   }

   @Nullable
   public final String getPurchasedText() {
      return this.purchasedText;
   }

   @Nullable
   public final Long getSalePrice() {
      return this.salePrice;
   }

   @Nullable
   public final Integer getStarNum() {
      return this.starNum;
   }

   @Nullable
   public final Long getVirtualItemId() {
      return this.virtualItemId;
   }

   @Nullable
   public final String getWaitingToast() {
      return this.waitingToast;
   }

   public final void setAvatarFrame(@Nullable String avatarFrame) {
      this.avatarFrame = avatarFrame;
   }

   public final void setBuyTips(@Nullable String buyTips) {
      this.buyTips = buyTips;
   }

   /**
    * Does not change canNotBuyToast or hasEnoughStar; each of those is written only by its own
    * setter.
    */
   public final void setCanBuy(boolean canBuy) {
      this.canBuy = canBuy;
   }

   public final void setCanNotBuyToast(@Nullable String canNotBuyToast) {
      this.canNotBuyToast = canNotBuyToast;
   }

   public final void setCertificateUserInfo(@Nullable ModifyPrompt certificateUserInfo) {
      this.certificateUserInfo = certificateUserInfo;
   }

   public final void setCertificationCondition(@Nullable LevelLocation certificationCondition) {
      this.certificationCondition = certificationCondition;
   }

   public final void setCertificationObtainStatus(@Nullable Integer certificationObtainStatus) {
      this.certificationObtainStatus = certificationObtainStatus;
   }

   public final void setContents(@Nullable List<ContentItem> contents) {
      this.contents = contents;
   }

   public final void setCoverImage(@Nullable String coverImage) {
      this.coverImage = coverImage;
   }

   public final void setDeliverType(@Nullable Integer deliverType) {
      this.deliverType = deliverType;
   }

   /**
    * The list is kept by reference, so later changes the caller makes to it also appear through
    * getDetailImages.
    */
   public final void setDetailImages(@Nullable List<String> detailImages) {
      this.detailImages = detailImages;
   }

   public final void setExchangeType(@Nullable Integer exchangeType) {
      this.exchangeType = exchangeType;
   }

   public final void setHasEnoughStar(boolean hasEnoughStar) {
      this.hasEnoughStar = hasEnoughStar;
   }

   public final void setHasPrivilege(@Nullable Boolean hasPrivilege) {
      this.hasPrivilege = hasPrivilege;
   }

   public final void setHasStock(@Nullable Boolean hasStock) {
      this.hasStock = hasStock;
   }

   public final void setId(@Nullable Long id) {
      this.id = id;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setProductTimeText(@Nullable String productTimeText) {
      this.productTimeText = productTimeText;
   }

   public final void setPurchasedText(@Nullable String purchasedText) {
      this.purchasedText = purchasedText;
   }

   public final void setSalePrice(@Nullable Long salePrice) {
      this.salePrice = salePrice;
   }

   public final void setStarNum(@Nullable Integer starNum) {
      this.starNum = starNum;
   }

   public final void setVirtualItemId(@Nullable Long virtualItemId) {
      this.virtualItemId = virtualItemId;
   }

   public final void setWaitingToast(@Nullable String waitingToast) {
      this.waitingToast = waitingToast;
   }
}
