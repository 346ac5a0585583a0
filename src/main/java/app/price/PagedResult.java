/*
 * One page of StarTradeRecord results plus the cursor for requesting the next page. The list, the
 * nextPageParam cursor and the hasNext flag are independent nullable fields; nothing here keeps
 * them consistent with each other.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(
   parameters = 0
)
public final class PagedResult {
   public static final int $stable = 8;
   @Nullable
   private List<StarTradeRecord> list;
   @Nullable
   private String nextPageParam;
   /**
    * hasNext is an Integer rather than a Boolean and starts at 0, while the list and cursor start
    * null.
    */
   @Nullable
   private Integer hasNext = 0;

   @Nullable
   public final Integer getHasNext() {
      return this.hasNext;
   }

   @Nullable
   public final List<StarTradeRecord> getList() {
      return this.list;
   }

   @Nullable
   public final String getNextPageParam() {
      return this.nextPageParam;
   }

   public final void setHasNext(@Nullable Integer hasNext) {
      this.hasNext = hasNext;
   }

   public final void setList(@Nullable List<StarTradeRecord> list) {
      this.list = list;
   }

   public final void setNextPageParam(@Nullable String nextPageParam) {
      this.nextPageParam = nextPageParam;
   }
}
