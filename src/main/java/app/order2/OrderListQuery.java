package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.l_2;

/**
 *Description:订单列表请求参数数据类
 */
@StabilityInferred(parameters = 0)
public final class OrderListQuery {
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
  @l_2
  private Integer count = 20;
  /**
   * The defaults match the sample above: 20 items, empty strings and zero types.
   */
  @l_2
  private String nextPageParam = "";
  @l_2
  private String orderBy = "";
  @l_2
  private String orderStatus = "";
  @l_2
  private Integer orderType = 0;
  @l_2
  private Integer queryType = 0;

  @l_2
  public final Integer getCount() {
    return count;
  }

  @l_2
  public final String getNextPageParam() {
    return nextPageParam;
  }

  @l_2
  public final String getOrderBy() {
    return orderBy;
  }

  @l_2
  public final String getOrderStatus() {
    return orderStatus;
  }

  @l_2
  public final Integer getOrderType() {
    return orderType;
  }

  @l_2
  public final Integer getQueryType() {
    return queryType;
  }

  /**
   * Fields are boxed Integers, so a setter can store null where the defaults never do.
   */
  public final void setCount(@l_2 Integer count) {
    this.count = count;
  }

  /**
   * A new query starts with an empty page token; nothing here advances it between pages.
   */
  public final void setNextPageParam(@l_2 String nextPageParam) {
    this.nextPageParam = nextPageParam;
  }

  public final void setOrderBy(@l_2 String orderBy) {
    this.orderBy = orderBy;
  }

  public final void setOrderStatus(@l_2 String orderStatus) {
    this.orderStatus = orderStatus;
  }

  public final void setOrderType(@l_2 Integer orderType) {
    this.orderType = orderType;
  }

  public final void setQueryType(@l_2 Integer queryType) {
    this.queryType = queryType;
  }
}
