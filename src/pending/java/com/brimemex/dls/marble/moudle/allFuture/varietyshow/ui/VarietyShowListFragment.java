/*
 * Shows one category page of variety listings in a refreshable RecyclerView and drives its loading
 * through a VarietyShowViewModel. onCreate restores the category id and tag from the arguments,
 * obtains the ViewModel and registers observers on its items, state, tag and board data. loadData,
 * pull-to-refresh and load-more then start requests whose results come back through those
 * observers or through callbacks. Every request reads the category id and the tag, and changeTag
 * replaces the tag and writes it back into the arguments.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.h5.AllFutureH5Activity;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MyLinearLayoutManager;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Tag;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.brimemex.dls.marble.common.base.BaseFragment;
import app.main.shared.core.base.repository.RepositoryManager;
import app.util.ResUtils;
import app.main.shared.core.modules.future.common.api.VarietyApi;
import com.brimemex.dls.marble.moudle.allFuture.common.bean.Board;
import app.main.shared.core.modules.future.common.bean.Concert;
import app.main.shared.core.modules.future.common.bean.ConcertQuery;
import app.main.shared.core.modules.future.common.bean.ListItem;
import app.main.shared.core.modules.future.common.decoration.SpaceItemDecoration;
import app.main.shared.core.modules.future.common.presenter.RxPresenter;
import app.main.shared.core.modules.future.common.recycler.quick.base.BaseQuickAdapter;
import app.main.shared.core.modules.future.common.recycler.quick.base.listener.ItemClickListener;
import app.main.shared.core.modules.future.common.util.DateUtils;
import app.main.shared.core.modules.future.variety.model.VarietyShowPresenter;
import app.main.shared.core.modules.future.variety.ui.VarietyBoardObserver;
import app.main.shared.core.modules.future.variety.ui.VarietyItemsObserver;
import app.main.shared.core.modules.future.variety.ui.VarietyStateObserver;
import app.main.shared.core.modules.future.variety.ui.VarietyTagObserver;
import app.main.shared.core.modules.future.variety.ui.adapter.VarietyListAdapter;
import app.main.shared.core.modules.future.variety.viewmodel.ListLoadCallback;
import app.main.shared.core.modules.future.variety.viewmodel.RefreshCallback;
import app.main.shared.core.modules.future.variety.viewmodel.VarietyShowViewModel;
import app.screen.ScreenUtils;
import support.lifecycle.model.provider.ProviderHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 综艺列表
 *
 */
public class VarietyShowListFragment extends BaseFragment {

   @BindView(R.id.rv_items)
   public RecyclerView rvItems;
   @BindView(R.id.refreshLayout)
   public SimpleRefreshLayout refreshLayout;

   public VarietyListAdapter adapter;

   /**
    * Category id taken from the "sub_channel" argument; it is 0 when the argument is missing,
    * because Bundle.getInt defaults to 0.
    */
   public int subChannel;
   public Tag tag;
   public VarietyShowViewModel viewModel;

   public ListItem listItem;

   @Override
   public int getLayoutId() {
      return R.layout.all_future_fragment_channel_card;
   }

   @Override
   public void loadData() {
      // Category 0 together with a tag whose id is 0 takes its own path: the common presenter
      // subscribes directly to the byType("variety") endpoint with a ListLoadCallback. Every other
      // combination calls loadVarieties from the current time.
      if(subChannel == 0 && tag != null && tag.getId() == 0){
         RxPresenter presenter = viewModel.commonPresenter;
         ListLoadCallback callback = new ListLoadCallback(viewModel, subChannel, tag, DateUtils.getCurrentTime());
         presenter.subscribe(((RepositoryManager) presenter.mRepositoryManager).obtainApi(VarietyApi.class).byType("variety"), callback);
      }else {
         // Initial and tag-change loads pass true here, while load-more passes false.
         viewModel.loadVarieties(subChannel, tag, DateUtils.getCurrentTime(), true);
      }
   }

   @Override
   public void onLazyInit(Bundle savedInstanceState) {

   }

   /**
    * 更新Tag
    *
    * @param tag 标签
    * @param notifyQuery 是否请求数据
    */
   public void changeTag(Tag tag, boolean notifyQuery) {
      // The tags are compared by reference, so an equal but distinct Tag object still counts as a
      // change and triggers a reload.
      if (this.tag == tag) {
         return;
      }
      this.tag = tag;
      if (notifyQuery) {
         viewModel.loadVarieties(subChannel, tag, DateUtils.getCurrentTime(), true);
      }

      // The tag is written back into the arguments, so onCreate, which reads "tag" from them,
      // restores it if the fragment is created again.
      Bundle b = getArguments();
      if (b == null) {
         b = new Bundle();
      }
      b.putSerializable("tag", tag);
      setArguments(b);
      // Sets the inherited needRefresh flag after every real tag change, whether or not a query
      // was sent.
      needRefresh = true;
   }

   @Override
   public void initViews(View view, Bundle savedInstanceState) {
      if(isViewReady) {
         rvItems.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

         SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                  ResUtils.roundDpToPx(1),
                  ResUtils.getColor(R.color.color_3975f6_ALPHA),
                  ResUtils.roundDpToPx(20.5f),
                  ResUtils.roundDpToPx(18),
                  ResUtils.roundDpToPx(24),
                  null);

         rvItems.addItemDecoration(itemDecoration);

         rvItems.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if(view.getId() == R.id.btn_remind){
                  ScreenUtils.showToast(R.string.in_developing);
               }

               if(view.getId() == R.id.layout_leaderboard){
                  // The tapped row is cast to Concert, so this branch expects a Concert item; a
                  // row whose board is null leaves the tap without effect.
                  Concert concert = (Concert) VarietyShowListFragment.this.adapter.getData().get(position).getItem();
                  Board board = concert.getBoard();
                  if(board != null){
                     AllFutureH5Activity.actionStartList(getContext(), "variety", board.getBoardId(), 0);
                  }
               }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               ListItem item = VarietyShowListFragment.this.adapter.getData().get(position);
               // Type 1 rows hold a Concert and open its H5 detail page with the id and the item
               // serialized to JSON. Type 2 rows are collapsed groups.
               if(item.getItemType() == 1){
                  //进入H5详情页
                  Concert concert = (Concert) item.getItem();
                  AllFutureH5Activity.actionStartDetailWithInfo(getContext(),
                        "variety", concert.getId(), 0, JSON.toJSONString(item.getItem()));
               }
               else if(item.getItemType() == 2){
                  VarietyListAdapter listAdapter = VarietyShowListFragment.this.adapter;
                  ListItem collapsed = listAdapter.getData().get(position);
                  if(collapsed.getItemType() == 2){
                     // Expands the group in place by removing the placeholder and inserting its
                     // hidden items at the same index. For a group at position 3 holding four
                     // items, those items then fill 3 to 6 and every later row moves down by
                     // three.
                     listAdapter.remove(position);
                     listAdapter.addData(position, collapsed.getCollapseItems());
                  }
               }
            }
         });

         refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               List<ListItem> data = adapter.getData();
               if(data != null){
                  // 从最后一条普通条目的结束时间所在月的下个月一号开始加载
                  for(int i = data.size() - 1; i >= 0; i--){
                     ListItem item = data.get(i);
                     if(item.getItemType() == 1){
                        long endTime = DateUtils.parseTime(((Concert) item.getItem()).getActivityTime().getEndTime(), true);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(endTime);
                        // Only the day is reset, so the time of day from endTime is kept. An end
                        // on day 15 gives day 1 of the following month, and a December end rolls
                        // over into January of the next year.
                        calendar.add(Calendar.MONTH, 1);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        viewModel.loadVarieties(subChannel, tag, calendar.getTimeInMillis(), false);
                        return;
                     }
                  }
               }
               // Reached when the adapter has no data or no type 1 row, so loading falls back to
               // the current time.
               viewModel.loadVarieties(subChannel, tag, DateUtils.getCurrentTime(), false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // By default the query uses the TIME filter over this category's history up to now
               // and asks for the page after viewModel.page.
               ConcertQuery.Builder builder = new ConcertQuery.Builder().setFilterOption("TIME").setCategoryId(subChannel)
                     .setHistory(true).setEndTime(DateUtils.getCurrentTime()).setPage(viewModel.page + 1);
               if(tag != null){
                  // A tag with id 0 replaces the filter with IMPORTANCE and sends no tag name. Any
                  // other tag keeps TIME and adds its name, and a null tag adds nothing.
                  if(tag.getId() == 0){
                     builder.setFilterOption("IMPORTANCE");
                  }else {
                     builder.setTag(tag.getName());
                  }
               }
               ConcertQuery query = builder.build();
               VarietyShowPresenter presenter = viewModel.presenter;
               RefreshCallback callback = new RefreshCallback(viewModel);
               Object params = JSON.toJSON(query);
               presenter.subscribe(((RepositoryManager) presenter.mRepositoryManager).obtainApi(VarietyApi.class).queryList(params), callback);
            }
         });
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle b = getArguments();
      if (b != null) {
         subChannel = b.getInt("sub_channel");
         tag = (Tag) b.getSerializable("tag");
      }

      // The ViewModel is scoped to this fragment, so each page instance has its own. loadData and
      // the listeners in initViews dereference it, so they depend on onCreate having run first.
      viewModel = ProviderHelper.getFragmentProvider(this).get(VarietyShowViewModel.class);

      viewModel.itemsData.observe(this, new VarietyItemsObserver(this));
      viewModel.stateData.observe(this, new VarietyStateObserver(this));
      viewModel.tagData.observe(this, new VarietyTagObserver(this));
      viewModel.boardData.observe(this, new VarietyBoardObserver(this));
   }
}
