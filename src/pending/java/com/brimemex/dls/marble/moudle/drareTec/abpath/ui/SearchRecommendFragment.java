/*
 * Sets up the search-recommendation grid: a three-column layout where items of view type 3 span a
 * whole row, with spacing added per column. No adapter is attached and no data is loaded here;
 * initData does nothing. When the fragment pauses, it logs the end of the "searchRecommend" page
 * with no extra arguments.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;

import app.main.source.core.common.analytics.Analytics;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.util.ResUtils;
public class SearchRecommendFragment extends BaseFragment {

  @BindView(R.id.rv_search_recommend)
  public RecyclerView rvSearchRecommend;
  public int position = 0;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_search_recommend;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	  return;
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
	  GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
	  layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // The adapter must be attached by the time layout runs, since getAdapter() is called on
        // every span lookup. View type 3 takes all three spans and every other type takes one.
        return rvSearchRecommend.getAdapter().getItemViewType(position)
            == 3 ? layoutManager.getSpanCount() : 1;
      }
    });
	  rvSearchRecommend.setLayoutManager(layoutManager);
    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
      /**
       * @param outRect 边界
       * @param view    recyclerView ItemView
       * @param parent  recyclerView
       * @param state   recycler 内部数据管理
       */
      @Override
      public void getItemOffsets(Rect outRect, View view,
          RecyclerView parent,
          RecyclerView.State state) {

        // Position 0 gets no offsets. Every other item gets 20dp below it and left and right
        // insets chosen by position % 3: 1 gives 24/7, 2 gives 7/7 and 0 gives 7/24. If position 0
        // fills a row, positions 1, 2 and 3 sit in the left, middle and right columns, so the
        // outer edges get 24dp and the inner edges 7dp.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
          return;
        }
        outRect.bottom = ResUtils.roundDpToPx(20f);
        switch (pos % 3) {
          case 0:
            outRect.left = ResUtils.roundDpToPx(7f);
            outRect.right = ResUtils.roundDpToPx(24f);
            break;
          case 1:
            outRect.left = ResUtils.roundDpToPx(24f);
            outRect.right = ResUtils.roundDpToPx(7f);
            break;
          case 2:
            outRect.left = ResUtils.roundDpToPx(7f);
            outRect.right = ResUtils.roundDpToPx(7f);
            break;
        }

      }

    };
    rvSearchRecommend.addItemDecoration(decoration);
  }

  @Override
  public void onPause() {
    super.onPause();
    FragmentActivity activity=mActivity;
    // An empty array, so the page-end event carries no extra parameters.
    String[] objects=new String[0];
    Analytics.Companion.logPageEnd(activity,"searchRecommend",objects);
  }
}
