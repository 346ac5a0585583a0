/*
 * Groups a product's description items, a PagedResult of trade records and the user's star count
 * into one mutable object. Paging data stays nested in the PagedResult, so callers reach the
 * record list and next-page cursor through getDetailResponse().
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(
   parameters = 0
)
public final class ProductDetail {
   public static final int $stable = 8;
   @Nullable
   private List<ContentItem> descriptionList;
   @Nullable
   private PagedResult detailResponse;
   /**
    * Starts at 0 while the other two fields start null; setUserStarNum(null) still makes it null.
    */
   @Nullable
   private Integer userStarNum = 0;

   @Nullable
   public final List<ContentItem> getDescriptionList() {
      return this.descriptionList;
   }

   @Nullable
   public final PagedResult getDetailResponse() {
      return this.detailResponse;
   }

   @Nullable
   public final Integer getUserStarNum() {
      return this.userStarNum;
   }

   public final void setDescriptionList(@Nullable List<ContentItem> descriptionList) {
      this.descriptionList = descriptionList;
   }

   public final void setDetailResponse(@Nullable PagedResult detailResponse) {
      this.detailResponse = detailResponse;
   }

   public final void setUserStarNum(@Nullable Integer userStarNum) {
      this.userStarNum = userStarNum;
   }
}
