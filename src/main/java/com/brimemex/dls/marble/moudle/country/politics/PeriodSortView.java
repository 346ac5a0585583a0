/*
 * Builds a slide-in list of selectable rows from PeriodSortItem entries and reports taps through
 * PeriodSortListener. The constructor inflates view_slideinlist once and binds straight away.
 * setItems and setListener replace their field and bind again, so items and listener can be
 * supplied after construction. A row tap reports that item's index in the list, and the cancel
 * text reports onCancelClick.
 */
package com.brimemex.dls.marble.moudle.country.politics;

import app.util.DisplayUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import java.util.List;

/**
 * 显示滑入的时期排序列表。
 *
 */
public class PeriodSortView {

  /**
   * Mutable row model whose setters return this, so an item can be built in one chained
   * expression.
   */
  public static class PeriodSortItem {
    public String title = null;
    public boolean selected = false;

    public static String getTitle(PeriodSortItem that) {
      return that.title;
    }

    public static boolean isSelected(PeriodSortItem that) {
      return that.selected;
    }

    public PeriodSortItem setSelected(boolean selected) {
      this.selected = selected;
      return this;
    }

    public PeriodSortItem setTitle(String title) {
      this.title = title;
      return this;
    }
  }

  // 事件处理接口。
  public interface PeriodSortListener {
    // 取消。
    void onCancelClick();

    // 某一项被点击事件。
    void onItemClick(int i);
  }

  public Context context = null;
  public List<PeriodSortItem> items = null;
  public PeriodSortListener listener = null;
  public View view = null;

  public LinearLayout container = null;

  public PeriodSortView(Context context) {
    this(context, null);
  }

  public PeriodSortView(Context context, List<PeriodSortItem> items) {
    this(context, items, null);
  }

  /**
   * The shorter constructors pass null for items and listener. With null items only the cancel
   * handler is bound, and no rows are built.
   */
  public PeriodSortView(Context context, List<PeriodSortItem> items, PeriodSortListener listener) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    initContainer();
  }

  public final void initContainer() {
    view = LayoutInflater.from(context).inflate(R.layout.view_slideinlist, null);
    container = view.findViewById(R.id.ll_slideinlist);
    bindItems();
  }

  /**
   * Can run any number of times, because each call first strips the rows and dividers left by the
   * previous bind before building new ones.
   */
  public final void bindItems() {
    TextView cancelView = view.findViewById(R.id.txt_slideinlist_cancel);
    // 点击取消按钮。
    cancelView.setOnClickListener(new OnClickListener() {
      public void onClick(View view) {
        // The listener is read when the click happens, so a listener set after binding is still
        // reached.
        if (listener != null) {
          listener.onCancelClick();
        }
      }
    });
    if (items != null) {
      // 清除以前绑定的数据。
      while (container.getChildCount() > 2) {
        container.removeViewAt(0);
      }
      for (int i = 0; i < items.size(); i++) {
        PeriodSortItem item = items.get(i);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_paintingperiod_sort, null);
        TextView titleView = itemView.findViewById(R.id.tv_allPainting_paintingPeriod_sort);
        ImageView selectedView = itemView.findViewById(R.id.img_sort_selected);
        titleView.setText(PeriodSortItem.getTitle(item));
        selectedView.setVisibility(PeriodSortItem.isSelected(item) ? View.VISIBLE : View.GONE);
        titleView.setLetterSpacing(0.05f);
        // Each row captures its own loop index, so a click reports the item's position in items
        // rather than its position on screen.
        final int index = i;
        // Inserting at 0 reverses the order. For items [A, B] the container ends as [line, B,
        // line, A, ...], so the last item shows on top, and each row has a 1 dp divider above it.
        container.addView(itemView, 0);
        itemView.setOnClickListener(new OnClickListener() {
          public void onClick(View view) {
            if (listener != null) {
              listener.onItemClick(index);
            }
          }
        });
        View vLine = new View(context);
        vLine.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1f)));
        vLine.setBackgroundColor(0xffe9e9eb);
        container.addView(vLine, 0);
      }
    }
  }

  public View getView() {
    return view;
  }

  public void setListener(PeriodSortListener listener) {
    this.listener = listener;
    // 设置监听后重新绑定数据。
    bindItems();
  }

  public void setItems(List<PeriodSortItem> items) {
    this.items = items;
    // 当进行设置数据时、直接进行数据绑定和显示。
    bindItems();
  }
}
