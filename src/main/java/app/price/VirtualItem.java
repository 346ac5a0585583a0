/*
 * Mutable description of one virtual item: its id, name, avatar frame string, duration and
 * obtain-note texts, and two integer type codes. No field has a default, so all are null until
 * set, and the class only stores values without checks or conversions.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class VirtualItem {
   public static final int $stable = 8;
   @Nullable
   private String avatarFrame;
   /**
    * Duration arrives as ready-made text, not a number, so it cannot be used for time arithmetic
    * without parsing.
    */
   @Nullable
   private String durationText;
   /**
    * This id is what UserVirtualItems.currentUseItemId is compared against; the matching itself is
    * left to callers.
    */
   @Nullable
   private Long id;
   @Nullable
   private String name;
   @Nullable
   private String obtainNote;
   /**
    * sourceType and virtualItemType are raw Integer codes; no mapping to named values exists in
    * this class.
    */
   @Nullable
   private Integer sourceType;
   @Nullable
   private Integer virtualItemType;

   @Nullable
   public final String getAvatarFrame() {
      return this.avatarFrame;
   }

   @Nullable
   public final String getDurationText() {
      return this.durationText;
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
   public final String getObtainNote() {
      return this.obtainNote;
   }

   @Nullable
   public final Integer getSourceType() {
      return this.sourceType;
   }

   @Nullable
   public final Integer getVirtualItemType() {
      return this.virtualItemType;
   }

   public final void setAvatarFrame(@Nullable String avatarFrame) {
      this.avatarFrame = avatarFrame;
   }

   public final void setDurationText(@Nullable String durationText) {
      this.durationText = durationText;
   }

   public final void setId(@Nullable Long id) {
      this.id = id;
   }

   public final void setName(@Nullable String name) {
      this.name = name;
   }

   public final void setObtainNote(@Nullable String obtainNote) {
      this.obtainNote = obtainNote;
   }

   public final void setSourceType(@Nullable Integer sourceType) {
      this.sourceType = sourceType;
   }

   public final void setVirtualItemType(@Nullable Integer virtualItemType) {
      this.virtualItemType = virtualItemType;
   }
}
