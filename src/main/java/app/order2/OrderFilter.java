/*
 * Request parameters for filtering orders by order number and language. Both fields start as empty
 * strings rather than null, but the setters accept null.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 *  Description:创建订单筛选请求参数数据类
 */
@StabilityInferred(parameters = 0)
public final class OrderFilter {
  /**
   * Stability value for the Compose runtime; unused by this class.
   */
  public static final int $stable = 8;

  /**
   * orderNum: 订单号筛选
   * language: 语言
   */
  @Nullable
  private String orderNum = "";
  @Nullable
  private String language = "";

  @Nullable
  public final String getLanguage() {
    return language;
  }

  @Nullable
  public final String getOrderNum() {
    return orderNum;
  }

  public final void setLanguage(@Nullable String language) {
    this.language = language;
  }

  public final void setOrderNum(@Nullable String orderNum) {
    this.orderNum = orderNum;
  }
}
