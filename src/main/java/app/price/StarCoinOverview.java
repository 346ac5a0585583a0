/*
 * Holds two nullable counts, a star coin number and a number of orders lacking delivery info, each
 * starting at 0.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class StarCoinOverview {
   public static final int $stable = 8;
   @Nullable
   private Integer starCoinNum = 0;
   @Nullable
   private Integer unFillDeliverInfoOrderNum = 0;

   @Nullable
   public final Integer getStarCoinNum() {
      return this.starCoinNum;
   }

   @Nullable
   public final Integer getUnFillDeliverInfoOrderNum() {
      return this.unFillDeliverInfoOrderNum;
   }

   /**
    * The setters accept null, so callers unboxing either count must still check for null despite
    * the 0 defaults.
    */
   public final void setStarCoinNum(@Nullable Integer starCoinNum) {
      this.starCoinNum = starCoinNum;
   }

   public final void setUnFillDeliverInfoOrderNum(@Nullable Integer unFillDeliverInfoOrderNum) {
      this.unFillDeliverInfoOrderNum = unFillDeliverInfoOrderNum;
   }
}
