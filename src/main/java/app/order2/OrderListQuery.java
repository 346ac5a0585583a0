/*
 * Request parameters for one page of the order list, with defaults of 20 items, empty strings for
 * the page token, sort field and status, and 0 for order type and query type. Every field is a
 * nullable box, and the setters replace the defaults without checks.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 *Description:订单列表请求参数数据类
 */
@StabilityInferred(parameters = 0)
public final class OrderListQuery {
  /**
   * Stability value for the Compose runtime; unused by this class.
   */
  public static final int $stable = 8;

  /**
   * count	int	请求数据条数
   * nextPageParam	string	翻页符
   * orderBy	string	排序字段
   * orderStatus	string	订单状态
   * orderType	int	订单类型
   * queryType	int	查询类型
   */
  /**"count": 20,
   * "nextPageParam": "",
   * "orderBy": "",
   * "orderStatus": "",
   * "orderType": 0,
   * "queryType": 0*/
  @Nullable
  private Integer count = 20;
  /**
   * Empty by default, as for a first page.
   */
  @Nullable
  private String nextPageParam = "";
  @Nullable
  private String orderBy = "";
  @Nullable
  private String orderStatus = "";
  @Nullable
  private Integer orderType = 0;
  @Nullable
  private Integer queryType = 0;

  @Nullable
  public final Integer getCount() {
    return count;
  }

  @Nullable
  public final String getNextPageParam() {
    return nextPageParam;
  }

  @Nullable
  public final String getOrderBy() {
    return orderBy;
  }

  @Nullable
  public final String getOrderStatus() {
    return orderStatus;
  }

  @Nullable
  public final Integer getOrderType() {
    return orderType;
  }

  @Nullable
  public final Integer getQueryType() {
    return queryType;
  }

  /**
   * Passing null removes the default of 20 rather than restoring it.
   */
  public final void setCount(@Nullable Integer count) {
    this.count = count;
  }

  public final void setNextPageParam(@Nullable String nextPageParam) {
    this.nextPageParam = nextPageParam;
  }

  public final void setOrderBy(@Nullable String orderBy) {
    this.orderBy = orderBy;
  }

  public final void setOrderStatus(@Nullable String orderStatus) {
    this.orderStatus = orderStatus;
  }

  /**
   * Null is accepted here as well, replacing the default 0 code.
   */
  public final void setOrderType(@Nullable Integer orderType) {
    this.orderType = orderType;
  }

  public final void setQueryType(@Nullable Integer queryType) {
    this.queryType = queryType;
  }
}
