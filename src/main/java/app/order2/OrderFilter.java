package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.l_2;

/**
 *  Description:创建订单筛选请求参数数据类
 */
@StabilityInferred(parameters = 0)
public final class OrderFilter {
  public static final int $stable = 8;

  /**
   * orderNum: 订单号筛选
   * language: 语言
   */
  @l_2
  private String orderNum = "";
  /**
   * Both fields start as empty strings, not null; the setters do not check for null.
   */
  @l_2
  private String language = "";

  @l_2
  public final String getLanguage() {
    return language;
  }

  @l_2
  public final String getOrderNum() {
    return orderNum;
  }

  public final void setLanguage(@l_2 String language) {
    this.language = language;
  }

  public final void setOrderNum(@l_2 String orderNum) {
    this.orderNum = orderNum;
  }
}
