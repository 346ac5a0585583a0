/*
 * Base for one kind of list row: subclasses supply the layout and bind an item, and can turn items
 * away through matchesItem. DelegateRegistry reads the sub-delegate list only at registration, so
 * sub-delegates must be added before the delegate is registered. The optional keyword highlighter
 * is shared by every highlight call on the delegate.
 */
package recyclerview.multitype;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.search.highlight.KeywordHighlighter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定义多样item的处理类
 *
 * @param <T> item类型
 */
public abstract class ItemDelegate<T> {
    public final List<ItemDelegate<T>> subDelegates = new ArrayList<>();

    @NonNull
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * 当多个Delegate共用同一个ItemModel，并且布局相似时，用此方法过滤item
     *
     * @param item     item
     * @param position 当前位置
     * @return true: 匹配
     */
    public boolean matchesItem(T item, int position) {
        // Because the default accepts every item, the first registered delegate for a class takes
        // all items of that class.
        return true;
    }

    /**
     * 绑定数据
     *
     * @param adapter    adapter
     * @param holder     H
     * @param item       item
     * @param position   当前位置
     * @param totalItems 所有item
     */
    public abstract void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull T item, int position, List<Object> totalItems);


    public void onViewAttached(RecyclerView.ViewHolder holder) {
        
    }

    public void onViewRecycled(@NonNull RecyclerViewHolder holder) {
        
    }

    /**
     * 设置review中可以被保留的pool大小
     *
     * @return pool size
     */
    public int getSpanSize() {
        // DelegateRegistry uses this value as the maximum size of the recycled view pool for the
        // delegate's view type, not as a grid span.
        return 5;
    }

    /**
     * 添加子Delegate
     */
    public ItemDelegate<T> addSubDelegate(ItemDelegate<T> subDelegate) {
        subDelegates.add(subDelegate);
        return this;
    }

    /**
     * 获取subDelegate
     */
    public List<ItemDelegate<T>> getSubDelegates() {
        return subDelegates;
    }

    /**
     * 判断是否含有subDelegate
     */
    public boolean hasSubDelegates() {
        return !subDelegates.isEmpty();
    }


    /*--------Highlight---------------------------------------------------------------------------------*/

    public KeywordHighlighter keywordMatcher;

    /**
     * 设置需要高亮的关键字
     */
    public void setKeywords(String... keywords) {
        keywordMatcher = KeywordHighlighter.create(Arrays.asList(keywords));
    }

    /**
     * 高亮显示关键字
     */
    public CharSequence highlight(String key) {
        // With no keywords set, the text comes back unchanged; otherwise the highlighter receives
        // the text and a fixed int argument.
        return keywordMatcher == null ? key : keywordMatcher.highlight(key, 11948626);
    }
    /*--------Highlight------end--------------------------------------------------------------------------*/


}
