/*
 * Mutable holder for a single order number string, null until setOrderNum stores a value, which it
 * does without any check.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class OrderInfo {
   public static final int $stable = 8;
   @Nullable
   private String orderNum;

   @Nullable
   public final String getOrderNum() {
      return this.orderNum;
   }

   public final void setOrderNum(@Nullable String orderNum) {
      this.orderNum = orderNum;
   }
}
