/*
 * Holds one saved address as a mutable Serializable record whose accessors only read and write
 * their field; isDefault is the one field given a starting value.
 */
package com.brimemex.dls.marble.moudle.alleTor.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class UserAddress implements Serializable {
   public static final int $stable = 8;
   @Nullable
   private String addressText;
   @Nullable
   private String contact;
   @Nullable
   private String detailAddress;
   /**
    * id is a nullable Long, so an address object can exist before any id is set.
    */
   @Nullable
   private Long id;
   /**
    * Starts as Boolean.FALSE, so a freshly built address reads false rather than null, but
    * setDefault(null) can still make isDefault() return null.
    */
   @Nullable
   private Boolean isDefault = Boolean.FALSE;
   @Nullable
   private String phone;
   @Nullable
   private Long regionId;

   @Nullable
   public final String getAddressText() {
      return this.addressText;
   }

   @Nullable
   public final String getContact() {
      return this.contact;
   }

   @Nullable
   public final String getDetailAddress() {
      return this.detailAddress;
   }

   @Nullable
   public final Long getId() {
      return this.id;
   }

   @Nullable
   public final String getPhone() {
      return this.phone;
   }

   @Nullable
   public final Long getRegionId() {
      return this.regionId;
   }

   /**
    * Returns a Boolean, not a boolean. Use Boolean.TRUE.equals(address.isDefault()) in conditions
    * so that a null value counts as not default instead of throwing.
    */
   @Nullable
   public final Boolean isDefault() {
      return this.isDefault;
   }

   public final void setAddressText(@Nullable String addressText) {
      this.addressText = addressText;
   }

   public final void setContact(@Nullable String contact) {
      this.contact = contact;
   }

   public final void setDefault(@Nullable Boolean isDefault) {
      this.isDefault = isDefault;
   }

   public final void setDetailAddress(@Nullable String detailAddress) {
      this.detailAddress = detailAddress;
   }

   public final void setId(@Nullable Long id) {
      this.id = id;
   }

   public final void setPhone(@Nullable String phone) {
      this.phone = phone;
   }

   public final void setRegionId(@Nullable Long regionId) {
      this.regionId = regionId;
   }
}
