/*
 * Shows one of the top-k paths between entries as a grid of entry and relation cells, and opens
 * detail popups when cells are tapped. Before the view exists, the hosting activity sets the path
 * index, the highlighted ids and the empty mode. loadData fetches the activity-scoped view model.
 * initViews then either shows the blank-edit prompt or builds the adapter and observes the view
 * model's state. Each qualifying state runs showPath, which flattens the chosen path into
 * alternating entry and relation items, lays them out as a serpentine three-column list with null
 * gaps, and refills the adapter's list in place. Entry taps are handed to the activity, while
 * relation taps build a bottom popup in this class.
 */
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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.scrollRelated.ObservableScrollView;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.brimemex.dls.marble.R;

import app.binding.AbPathFragmentBinding;
import app.path.relation.PathRelationAdapter;
import app.popup2.PopupWindowHelper;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.base.PageSlot;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathItem;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathResult;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.EntryNode;
import viewmodel.ABPathViewModel;

import java.util.ArrayList;
import java.util.List;

public class PathFragment extends BaseFragment {

  /**
   * Inflated in createContentView. initViews copies five of its views into the fields below, so
   * those fields stay null until initViews runs.
   */
  public AbPathFragmentBinding binding;
  public TextView tvPathLength;
  public RecyclerView rvPath;
  public TextView tvBlankEdit;
  public LinearLayout llBlankEdit;
  public LinearLayout llPathLen;
  /**
   * Zero-based index into the result's top-k path list; an index at or past the end makes showPath
   * show the blank-edit prompt instead of a path.
   */
  public int pathIndex = 0;
  public ABPathViewModel viewModel;
  /**
   * Flat path items in path order, with entries and relations alternating; each showPath call
   * rebuilds it.
   */
  public List<ABPathItem> items = new ArrayList<>();
  /**
   * Grid cells in display order, three per row, with null for an empty cell; the adapter holds
   * this very list instance.
   */
  public List<ABPathItem> sortedItems = new ArrayList<>();
  public PathRelationAdapter adapter;
  /**
   * Touch coordinates shared by the popup container's listener and its scroll view's listener; a
   * downward swipe is measured as moveY minus downY.
   */
  public float downX;
  public float downY;
  public float moveX;
  public float moveY;
  /**
   * The most recently shown relation popup, assigned only after it is shown. The touch and
   * blank-place listeners read this field, not the local of the same name.
   */
  public PopupWindowHelper popupWindow;
  public String startId;
  public String endId;
  public String passId;
  /**
   * Only read in initViews to pick the first visible state, so set it before the view is created.
   * An empty-mode page shows the blank-edit prompt and no path.
   */
  public boolean emptyMode = false;

  /**
   * Set by the hosting activity before the page is added: which of the top-k paths it shows and the
   * ids whose nodes are highlighted.
   */
  public void setPathParams(int pathIndex, String startId, String endId, String passId) {
    this.pathIndex = pathIndex;
    this.startId = startId;
    this.endId = endId;
    this.passId = passId;
  }

  public void setEmptyMode(boolean emptyMode) {
    this.emptyMode = emptyMode;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_abpath_path;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AbPathFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void loadData(Bundle savedInstanceState) {
    // The view model is the hosting activity's, so every path page reads the same result.
    viewModel = new ViewModelProvider(requireActivity()).get(ABPathViewModel.class);
  }

  @Override
  public void initViews(View view, Bundle savedInstanceState) {
    tvPathLength = binding.tvPathLength;
    rvPath = binding.rvPath;
    tvBlankEdit = binding.tvBlankEdit;
    llBlankEdit = binding.llBlankEdit;
    llPathLen = binding.llPathLen;
    tvBlankEdit.setOnClickListener(this::onBlankEditClick);
    // Returning here leaves adapter null and registers no observer, so showPath is never reached
    // on an empty-mode page.
    if (emptyMode) {
      llPathLen.setVisibility(View.GONE);
      rvPath.setVisibility(View.GONE);
      llBlankEdit.setVisibility(View.VISIBLE);
      return;
    }
    llBlankEdit.setVisibility(View.GONE);
    llPathLen.setVisibility(View.VISIBLE);
    rvPath.setVisibility(View.VISIBLE);
    // The adapter gets the sortedItems list itself, and showPath refills that same list in place.
    adapter = new PathRelationAdapter(getContext(), sortedItems, startId, endId, passId);
    adapter.setListener(new PathRelationAdapter.Listener() {
      @Override
      public void onEntryClick(EntryNode item) {
        AnalysisApi.clickModItem(PathFragment.this, "pathResult", "item", "itemID", item.getEntryId());
        ABPathActivity activity = (ABPathActivity) getActivity();
        if (activity != null) {
          // The first popup only fills the panel, so it is opened here. Later popups swap the
          // content and slide the panel up themselves.
          boolean first = activity.firstPanel;
          activity.showEntryPopup(item);
          if (first) {
            activity.revealPanel();
          }
        }
      }

      @SuppressLint("ClickableViewAccessibility")
      @Override
      public void onRelationClick(ABPathResult.ABPathEdge.ABPathRelation relation, String startName, String endName, String direction) {
        AnalysisApi.clickModItem(PathFragment.this, "pathResult", "relation", "relationID", relation.getId());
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
        // Consumes every touch on the popup body so nothing falls through; a release more than
        // 100dp below the press calls enableDismissible.
        popWindow.setOnTouchListener((v, event) -> {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downX = event.getX();
              downY = event.getY();
              moveX = downX;
              moveY = downY;
              break;
            case MotionEvent.ACTION_UP:
              if (moveY - downY > ResUtils.roundDpToPx(100f))
                popupWindow.enableDismissible();
              break;
            case MotionEvent.ACTION_MOVE:
              // 滑动过程中没有抬起，持续更新移动的位置
              moveX = event.getX();
              moveY = event.getY();
              break;
          }
          return true;
        });
        // Returns false so the scroll view keeps scrolling; a downward swipe reaches
        // enableDismissible only when the content is scrolled to the top.
        sv.setOnTouchListener((v, event) -> {
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downX = event.getX();
              downY = event.getY();
              moveX = downX;
              moveY = downY;
              break;
            case MotionEvent.ACTION_UP:
              if (moveY - downY > ResUtils.roundDpToPx(100f)) {
                if (sv.isAtTop()) {
                  sv.requestDisallowInterceptTouchEvent(true);
                  popupWindow.enableDismissible();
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
        // direction must not be null, since a switch on a null string throws. "left" swaps the
        // names so the popup reads from the end entry to the start entry, and "twoway" also swaps
        // in the two-way arrow. Every other value, "right" included, keeps the order and the
        // layout's own arrow.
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
        // A relation of ten or more characters gets a fixed 120dp box with no practical line
        // limit; a shorter or empty one wraps to a single line.
        if (!TextUtils.isEmpty(relation.getRelation()) && relation.getRelation().length() >= 10) {
          setHeight(tvRelation, ResUtils.roundDpToPx(120f));
          tvRelation.setMaxLines(999);
        } else {
          setHeight(tvRelation, ViewGroup.LayoutParams.WRAP_CONTENT);
          tvRelation.setMaxLines(1);
        }
        tvRelation.setText(relation.getRelation());
        // The place-and-time row is hidden only when there is neither a place description nor a
        // formatted time. With a time but no place, only the place icon and text are hidden and
        // the time still shows. getTimepoint() must not be null here.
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
        // The popup fills the screen width and height and shows from the bottom.
        PopupWindowHelper popupWindow = new PopupWindowHelper.Builder(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentView(view)
                .setSimpleMode(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.sharePopupwindow)
                .build()
                .showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        PathFragment.this.popupWindow = popupWindow;
        // Tapping the blank place calls enableDismissible on the popup just stored in the field.
        blankPlace.setOnClickListener(v -> {
          PathFragment.this.popupWindow.enableDismissible();
        });
      }
    });
    rvPath.setAdapter(adapter);
    // Three columns, matching the three-cell rows built in showPath.
    rvPath.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // Observed last, after the adapter exists, because onPathState leads to showPath, which
    // notifies the adapter. The view lifecycle owner stops updates once the view is destroyed.
    viewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::onPathState);
  }

  /**
   * The view must already have layout params, as views inflated from a layout do; otherwise lp is
   * null.
   */
  private static void setHeight(View view, int height) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    lp.height = height;
    view.setLayoutParams(lp);
  }

  /**
   * Back to the entry inputs, where the start, end and pass entries can be changed.
   */
  public void onBlankEditClick(View view) {
    AnalysisApi.clickModItem(this, "pathResult", "edit");
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * Modes 2, 7 and 9 carry the paths; loading, error and empty states are shown by the activity.
   */
  public void onPathState(PageSlot<?> state) {
    int mode = state.getMode();
    if ((mode == 2 || mode == 7 || mode == 9) && state.getValue() != null) {
      // The value is cast without a check, so any state with one of these modes must carry an
      // ABPathResult.
      showPath((ABPathResult) state.getValue());
    }
  }

  public void showPath(ABPathResult data) {
    // getTopkPaths() must not be null. An index at or past its size swaps the path views for the
    // blank-edit prompt and leaves the old grid contents untouched.
    if (data.getTopkPaths().size() <= pathIndex) {
      llBlankEdit.setVisibility(View.VISIBLE);
      llPathLen.setVisibility(View.GONE);
      rvPath.setVisibility(View.GONE);
      return;
    }
    llBlankEdit.setVisibility(View.GONE);
    llPathLen.setVisibility(View.VISIBLE);
    rvPath.setVisibility(View.VISIBLE);
    // The shown length is the path's element count minus one; for example, four elements show 3.
    tvPathLength.setText(String.valueOf(data.getTopkPaths().get(pathIndex).size() - 1));
    ArrayList<ABPathResult.ABPathEdge> pathItems = data.getTopkPaths().get(pathIndex);
    items.clear();
    // Each element adds its from-entry and then its first relation. The loop stops after the first
    // element that has no relation, so that element's entry ends the list.
    for (ABPathResult.ABPathEdge item : pathItems) {
      EntryNode entry = new EntryNode();
      entry.setEntryId(item.getFromId());
      entry.setEntryName(item.getFromName());
      entry.setImageUrl(item.getImageUrl());
      entry.setSummary(item.getSummary());
      if (item.getTypePaths() != null && !item.getTypePaths().isEmpty()) {
        entry.setType(item.getTypePaths().get(0).getName());
      }
      items.add(new ABPathItem(entry));
      if (item.getAllRelations() != null && item.getAllRelations().size() > 0) {
        items.add(new ABPathItem(item.getAllRelations().get(0)));
      } else {
        break;
      }
    }
    sortedItems.clear();
    List<ABPathItem> result = new ArrayList<>();
    // Lay the path out in a three-column serpentine grid, with single connector rows between
    for (int i = 0, index = 1, pos = 0; pos < items.size(); index++) {
      switch (index % 4) {
        case 0:
          result.add(items.get(pos++));
          result.add(null);
          result.add(null);
          break;
        case 1:
          // Left-to-right row: the items at pos, pos+1 and pos+2 fill the cells in order.
          result.add(items.get(pos));
          i = pos + 1;
          if (i <= items.size() - 1) {
            result.add(items.get(i));
            i = pos + 2;
            if (i <= items.size() - 1) {
              result.add(items.get(i));
              pos += 3;
            } else {
              // Only two items were left, so pos moves to the end and this last row stays two
              // cells long, without padding.
              pos = i;
            }
          } else {
            // Only one item was left, so the last row is a single cell.
            pos = i;
          }
          break;
        case 2:
          result.add(null);
          result.add(null);
          result.add(items.get(pos++));
          break;
        // Right-to-left row: items are added in reverse so the item at pos lands in the right
        // column, under the connector above. With only two items left, a null pads the left cell.
        case 3:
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
    // Same list instance the adapter was built with (setData would clear it before copying it back),
    // so the list is filled here and the adapter told.
    sortedItems.addAll(result);
    adapter.notifyDataSetChanged();
  }
}
