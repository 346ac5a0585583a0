/*
 * Holds a list of UserAddress entries together with a selected address id and a tips string, as a
 * mutable Serializable record with plain accessors.
 */
package com.brimemex.dls.marble.moudle.alleTor.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;
import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class UserAddressResult implements Serializable {
   public static final int $stable = 8;
   @Nullable
   private List<UserAddress> addressList;
   /**
    * Nothing here checks that selectedAddressId matches the id of any entry in addressList.
    * Compare it with equals against UserAddress.getId(), since both are boxed Longs.
    */
   @Nullable
   private Long selectedAddressId;
   @Nullable
   private String tips;

   @Nullable
   public final List<UserAddress> getAddressList() {
      return this.addressList;
   }

   @Nullable
   public final Long getSelectedAddressId() {
      return this.selectedAddressId;
   }

   @Nullable
   public final String getTips() {
      return this.tips;
   }

   public final void setAddressList(@Nullable List<UserAddress> addressList) {
      this.addressList = addressList;
   }

   public final void setSelectedAddressId(@Nullable Long selectedAddressId) {
      this.selectedAddressId = selectedAddressId;
   }

   public final void setTips(@Nullable String tips) {
      this.tips = tips;
   }
}
