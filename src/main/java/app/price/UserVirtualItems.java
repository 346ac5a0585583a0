/*
 * Describes a user by name and avatar together with the VirtualItem entries they own and the id of
 * the one currently in use.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(
   parameters = 0
)
public final class UserVirtualItems {
   public static final int $stable = 8;
   /**
    * Has the same Long type as VirtualItem.getId(); nothing here checks that it matches an entry
    * in items.
    */
   @Nullable
   private Long currentUseItemId;
   @Nullable
   private List<VirtualItem> items;
   @Nullable
   private String userAvatar;
   @Nullable
   private String username;

   @Nullable
   public final Long getCurrentUseItemId() {
      return this.currentUseItemId;
   }

   @Nullable
   public final List<VirtualItem> getItems() {
      return this.items;
   }

   @Nullable
   public final String getUserAvatar() {
      return this.userAvatar;
   }

   @Nullable
   public final String getUsername() {
      return this.username;
   }

   public final void setCurrentUseItemId(@Nullable Long currentUseItemId) {
      this.currentUseItemId = currentUseItemId;
   }

   /**
    * Stores the caller's list reference as given, so later changes to that list show through
    * getItems().
    */
   public final void setItems(@Nullable List<VirtualItem> items) {
      this.items = items;
   }

   public final void setUserAvatar(@Nullable String userAvatar) {
      this.userAvatar = userAvatar;
   }

   public final void setUsername(@Nullable String username) {
      this.username = username;
   }
}
