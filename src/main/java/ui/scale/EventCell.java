/*
 * One node of a singly linked list of event cells, each pairing an event's data with the View that
 * shows it and the row, column, width and height given to it. The next field links to the
 * following cell. Fields are public and the accessors add no logic, so either path reads and
 * writes the same state.
 */
package ui.scale;

import android.view.View;

import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;

public class EventCell {


    // 事件数据
    public PeriodEventInfoBean.EventListBean eventInfo;

    /**
     * 子View，实际显示的item
     */
    public View itemView;

    /**
     * 行
     */

    public int row;

    /**
     * 列
     */
    public int column;


    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;


    /**
     * 下一个，链表结构
     */
    public EventCell next;


    /**
     * Returns null at the last cell, so a traversal loop ends when getNext() yields null.
     */
    public EventCell getNext() {
        return next;
    }

    public PeriodEventInfoBean.EventListBean getEventInfo() {
        return eventInfo;
    }

    public View getItemView() {
        return itemView;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public void setEventInfo(PeriodEventInfoBean.EventListBean eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Replacing next detaches every cell after this one from this chain unless the new node links
     * to them.
     */
    public void setNext(EventCell next) {
        this.next = next;
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
