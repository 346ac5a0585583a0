package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.ObservableScrollView;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import app.main.source.core.common.analytics.Analytics;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.main.source.core.common.base.StatusState;
import app.main.source.core.common.popup.CustomPopupWindow;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.cards.entry.EntryBean;
import app.main.source.core.module.relation.abpath.data.bean.PathItem;
import app.main.source.core.module.relation.abpath.data.bean.PathResult;
import app.main.source.core.module.relation.abpath.ui.adapter.PathAdapter;
import app.main.source.core.module.relation.abpath.viewmodel.PathViewModel;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one path, chosen by pathIndex, out of the top-k paths between the start, end and optional
 * pass entries. Tapping a relation opens a bottom popup with its details.
 */
public class PathFragment extends BaseFragment {

  @BindView(R.id.tv_path_length)
  public TextView tvPathLength;
  @BindView(R.id.rv_path)
  public RecyclerView rvPath;
  @BindView(R.id.tv_blank_edit)
  public TextView tvBlankEdit;
  @BindView(R.id.ll_blank_edit)
  public LinearLayout llBlankEdit;
  @BindView(R.id.ll_path_len)
  public LinearLayout llPathLen;
  /**
   * If the result holds no path at this index, the blank-edit prompt is shown instead of the grid.
   */
  public int pathIndex = 0;
  public PathViewModel pathViewModel;
  public List<PathItem> items = new ArrayList<>();
  public List<PathItem> sortedItems = new ArrayList<>();
  public PathAdapter adapter;
  public float downX;
  public float downY;
  public float moveX;
  public float moveY;
  public CustomPopupWindow popupWindow;
  public String startId;
  public String endId;
  public String passId;
  /**
   * Only read in initView to pick the first visible state, so set it before the view is created.
   */
  public boolean showBlankEdit = false;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_abpath_path;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    tvBlankEdit.setOnClickListener(this::onBlankEditClick);
    if (showBlankEdit) {
      llPathLen.setVisibility(View.GONE);
      rvPath.setVisibility(View.GONE);
      llBlankEdit.setVisibility(View.VISIBLE);
    } else {
      llBlankEdit.setVisibility(View.GONE);
      llPathLen.setVisibility(View.VISIBLE);
      rvPath.setVisibility(View.VISIBLE);
    }
    // Returning here leaves pathViewModel and adapter null. The observer is never registered.
    if (getActivity() == null) {
      return;
    }
    pathViewModel = r2.a.a.a.a.Z(getActivity()).a(PathViewModel.class);
    // The adapter gets the sortedItems list itself, and onPathResult refills that same list in
    // place.
    adapter = new PathAdapter(getContext(), sortedItems, startId, endId, passId);
    adapter.listener = new PathAdapter.OnRelationClickListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public void onRelationClick(PathResult.PathNode.Relation relation, String startName, String endName, String direction) {
        FragmentActivity activity=mActivity;
        String[] objects=new String[]{"relationID",relation.getId()};
        Analytics.Companion.logEvent(activity,"pathResult","relation",objects);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_path_relation, null);
        TextView tvStartname = view.findViewById(R.id.tv_pop_startname);
        View blankPlace = view.findViewById(R.id.view_blank_place);
        TextView tvEndname = view.findViewById(R.id.tv_pop_endname);
        ImageView ivArrow = view.findViewById(R.id.view_relation);
        ImageView ivPlace = view.findViewById(R.id.img_pop_relation_loc);
        TextView tvRelation = view.findViewById(R.id.tv_pop_relationname);
        TextView tvPlace = view.findViewById(R.id.tv_pop_relation_place);
        TextView tvTiming = view.findViewById(R.id.tv_pop_relation_time);
        LinkTextView ltvSummary = view.findViewById(R.id.tv_pop_relation_summary);
        LinearLayout popWindow = view.findViewById(R.id.ll_main_pop_window);
        LinearLayout llPlaceTime = view.findViewById(R.id.ll_place_and_time);
        ObservableScrollView sv = view.findViewById(R.id.sv_content);
        // Swipe down to dismiss: a drop of more than 100dp from the down point to the last move
        // point closes the popup. Returning true consumes the whole gesture. The coordinates are
        // fragment fields shared with the scroll view listener below.
        popWindow.setOnTouchListener((v, event) -> {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downX = event.getX();
              downY = event.getY();
              break;
            case MotionEvent.ACTION_UP:
              if (moveY - downY > ResUtils.roundDpToPx(100f))
                popupWindow.dismiss();
              break;
            case MotionEvent.ACTION_MOVE:
              // 滑动过程中没有抬起，持续更新移动的位置
              moveX = event.getX();
              moveY = event.getY();
              break;
          }
          return true;
        });
        // Inside the scroll view, the same 100dp drag dismisses only when it is scrolled to the
        // top. Returning false leaves normal scrolling to the view.
        sv.setOnTouchListener((v, event) -> {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downX = event.getX();
              downY = event.getY();
              break;
            case MotionEvent.ACTION_UP:
              if (moveY - downY > ResUtils.roundDpToPx(100f)) {
                if (sv.atTop) {
                  sv.requestDisallowInterceptTouchEvent(true);
                  popupWindow.dismiss();
                } else {
                  sv.requestDisallowInterceptTouchEvent(false);
                }
              }
              break;
            case MotionEvent.ACTION_MOVE:
              moveX = event.getX();
              moveY = event.getY();
              break;
          }
          return false;
        });
        // "left" swaps the two names so the fixed arrow reads the other way. "twoway" keeps the
        // order but swaps in the two-way arrow. Any other value is shown like "right".
        switch (direction) {
          case "left":
            tvStartname.setText(endName);
            tvEndname.setText(startName);
            break;
          case "right":
            tvStartname.setText(startName);
            tvEndname.setText(endName);
            break;
          case "twoway":
            tvStartname.setText(startName);
            tvEndname.setText(endName);
            ivArrow.setImageDrawable(ResUtils.getDrawable(R.drawable.arrow_themecolor_twoway));
            break;
          default:
            tvStartname.setText(startName);
            tvEndname.setText(endName);
            break;
        }
        //判断虚拟按键
        Context context = getContext();
        // A navigation bar counts as present when, in landscape, the real width differs from the
        // content width. In portrait it is present when the visible frame's bottom differs from
        // the real height. For example, real height 2340 with bottom 2214 keeps the spacer, which
        // is hidden otherwise.
        Window window = PathFragment.this.getActivity().getWindow();
        boolean haveSoftBar = false;

        Display display = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = window.getDecorView();
        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
          View contentView = decorView.findViewById(android.R.id.content);
          if (point.x != contentView.getWidth()) {
            haveSoftBar = true;
          }
        } else {
          Rect rect = new Rect();
          decorView.getWindowVisibleDisplayFrame(rect);
          if (rect.bottom != point.y) {
            haveSoftBar = true;
          }
        }
        if (!haveSoftBar) {
          blankPlace.setVisibility(View.GONE);
        }
        // Text of 10 or more characters gets a fixed 120dp box with unlimited lines. Shorter text
        // stays one line at wrap height.
        if (!TextUtils.isEmpty(relation.getRelation()) && relation.getRelation().length() >= 10) {
          ScreenUtils.setHeight(tvRelation, ResUtils.roundDpToPx(120f));
          tvRelation.setMaxLines(999);
        } else {
          ScreenUtils.setHeight(tvRelation, ViewGroup.LayoutParams.WRAP_CONTENT);
          tvRelation.setMaxLines(1);
        }
        tvRelation.setText(relation.getRelation());
        // getTimepoint() is used without a null check, so it must never be null. The row hides
        // only when both the place description and the formatted time are empty.
        if ((relation.getGeometry() == null || TextUtils.isEmpty(relation.getGeometry().getDesc())) && TextUtils.isEmpty(relation.getTimepoint().formatTime())) {
          llPlaceTime.setVisibility(View.GONE);
        } else {

          if (relation.getGeometry() == null || TextUtils.isEmpty(relation.getGeometry().getDesc())) {
            ivPlace.setVisibility(View.GONE);
            tvPlace.setVisibility(View.GONE);
            tvTiming.setText(relation.getTimepoint().formatTime());
          } else {
            tvPlace.setText(relation.getGeometry().getDesc());
            tvTiming.setText(relation.getTimepoint().formatTime());
          }
        }

        ltvSummary.setLinkText(relation.getDescription());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is then forced to -1, so the
        // popup fills the screen height.
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(getContext(), -1, -2);
        CustomPopupWindow params = builder.popup;
        params.contentView = view;
        params.height = -1;
        params.outsideTouchable = true;
        params.animationStyle = R.style.sharePopupwindow;
        CustomPopupWindow popupWindow = builder.build();
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Kept on the fragment so the touch listeners and the spacer dismiss the latest popup.
        PathFragment.this.popupWindow = popupWindow;
        blankPlace.setOnClickListener(v -> {
          PathFragment.this.popupWindow.dismiss();

        });
      }
    };
    rvPath.setAdapter(adapter);
    // Three columns, matching the three-cell rows built in onPathResult.
    rvPath.setLayoutManager(new GridLayoutManager(getContext(), 3));
    pathViewModel.pathLiveData.observeResult(this, this::onPathResult);
  }

  public void onBlankEditClick(View view) {
    FragmentActivity activity=mActivity;
    String[] strings=new String[0];
    Analytics.Companion.logEvent(activity,"pathResult","edit",strings);
    ScreenUtils.openPathEdit();
  }

  @Override
  public void loadData() {
    pathViewModel.requestPath(startId, endId, passId, pathViewModel.searchType);
  }

  /**
   * Status 5 is error, 6 is loading, and 2, 7 and 9 carry a PathResult. Other codes change
   * nothing.
   */
  public void onPathResult(StatusState value) {
    int status = value.status;
    switch (status) {
      case 5:
        llBlankEdit.setVisibility(View.GONE);
        stateLayout.showError();
        break;
      case 6:
        stateLayout.showLoading();
        break;
      case 2:
      case 7:
      case 9:
        stateLayout.showContent();
        PathResult data = (PathResult) value.data;
        if (data.getTopkPaths().size() <= pathIndex) {
          llBlankEdit.setVisibility(View.VISIBLE);
          llPathLen.setVisibility(View.GONE);
          rvPath.setVisibility(View.GONE);
          break;
        }
        // Length counts hops, which is nodes minus one. A path of 4 nodes shows 3.
        tvPathLength.setText(String.valueOf(data.getTopkPaths().get(pathIndex).size() - 1));
        ArrayList<PathResult.PathNode> pathItems = data.getTopkPaths().get(pathIndex);
        items.clear();
        // Flattens to node, relation, node, relation and so on, using only each node's first
        // relation. A node without relations ends the list, so the last node adds no relation.
        for (PathResult.PathNode item : pathItems) {
          EntryBean entry = new EntryBean();
          entry.setEntryId(item.getFromId());
          entry.setEntryName(item.getFromName());
          entry.setImageUrl(item.getImageUrl());
          entry.setSummary(item.getSummary());
          // The type is the first type path's name, and stays unset when there are none.
          if(!ScreenUtils.isEmpty(item.getTypePaths())){
            entry.setType(item.getTypePaths().get(0).getName());
          }
          items.add(new PathItem(entry));
          if (item.getAllRelations() != null && item.getAllRelations().size() > 0) {
            items.add(new PathItem(item.getAllRelations().get(0)));
          } else {
            break;
          }
        }
        sortedItems.clear();
        List<PathItem> result = new ArrayList<>();
        // Lay the path out in a three-column serpentine grid, with single connector rows between
        for (int i = 0, index = 1, pos = 0; pos < items.size(); index++) {
          switch (index % 4) {
            // Connector row with the item in the left column, where the next left-to-right row
            // starts.
            case 0:
              result.add(items.get(pos++));
              result.add(null);
              result.add(null);
              break;
            case 1:
              i = g.f.a.a.a.e0(items, pos, result, pos, 1);
              if (i <= items.size() - 1) {
                i = g.f.a.a.a.e0(items, i, result, pos, 2);
                if (i <= items.size() - 1) {
                  result.add(items.get(i));
                  pos += 3;
                } else {
                  pos = i;
                }
              } else {
                pos = i;
              }
              break;
            // Connector row with the item in the right column.
            case 2:
              result.add(null);
              result.add(null);
              result.add(items.get(pos++));
              break;
            case 3:
              // Right-to-left row: the items at pos+2, pos+1 and pos fill the cells from left to
              // right. With only E and F left, the row is null, F, E, and with only E it is null,
              // null, E.
              i = pos + 1;
              if (i <= items.size() - 1) {
                if (i + 1 > items.size() - 1) {
                  result.add(null);
                  result.add(items.get(i));
                  result.add(items.get(pos));
                  pos += 2;
                } else {
                  result.add(items.get(i + 1));
                  result.add(items.get(i));
                  result.add(items.get(pos));
                  pos += 3;
                }

              } else {
                result.add(null);
                result.add(null);
                result.add(items.get(pos));
                pos += 1;
              }
              break;
          }
        }
        // Same list instance the adapter was built with, so setData receives its own list back.
        sortedItems.addAll(result);
        adapter.setData(sortedItems);
        break;
    }
  }
}
