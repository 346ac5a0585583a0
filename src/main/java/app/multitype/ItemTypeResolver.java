package app.multitype;

/**
 * 类型处理类，为MultiTypeAdapter提供每个位置的页面类型
 *
 */
public interface ItemTypeResolver {

    /** 最大的页面类型 **/
    int getViewTypeCount();

    /** 获得页面 **/
    Class<? extends ItemViewHolder> getViewClass(int position);

    /** position位置的是否可以响应手势 **/
    boolean isPositionEnabled(int position);
}
