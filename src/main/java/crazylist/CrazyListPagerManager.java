package crazylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.brimemex.dls.marble.R;
import app.netrx.BaseObserver;
import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.country.crazylist.model.CrazyListModel;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListInfo;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListItem;
import com.brimemex.dls.marble.moudle.country.crazylist.model.bean.CrazyListRequestParams;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.binding.CrazyListBinding;

/**
 * The crazy list's pages: one list per channel type, loaded page by page with the period and the
 * filter values chosen for that page (none chosen: all of the page's values).
 */
public class CrazyListPagerManager {
    private static final int PAGE_SIZE = 10;

    private final CrazyListModel model = new CrazyListModel();
    private final Map<Integer, Set<Integer>> selectedIndexes = new HashMap<>();
    private final Map<Integer, String[]> screens = new HashMap<>();
    private final Map<Integer, ListPage> pages = new HashMap<>();
    private final FragmentPagerAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private List<String> channelTypes = new ArrayList<>();
    private String periodId;
    private boolean allPeriod;

    public CrazyListPagerManager(FragmentManager fragmentManager) {
        adapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new PageFragment(CrazyListPagerManager.this, position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setPeriodData(String periodId, List<String> channelTypes) {
        this.periodId = periodId;
        this.channelTypes = channelTypes;
    }

    public void setAllPeriod(boolean allPeriod) {
        this.allPeriod = allPeriod;
    }

    public void setScreen(int position, String[] screen) {
        screens.put(position, screen);
    }

    public Set<Integer> getSelectedIndexes(int position) {
        Set<Integer> selected = selectedIndexes.get(position);
        return selected == null ? new HashSet<>() : selected;
    }

    public void setSelectedIndexes(int position, Set<Integer> indexes) {
        selectedIndexes.put(position, indexes);
    }

    public void clearList(int position) {
        ListPage page = page(position);
        page.items.clear();
        page.adapter.notifyDataSetChanged();
    }

    public void loadPage(int position, int pageNo) {
        ListPage page = page(position);
        String[] screen = screens.get(position);
        List<String> groups = new ArrayList<>();
        for (int i = 0; screen != null && i < screen.length; i++) {
            if (getSelectedIndexes(position).isEmpty() || getSelectedIndexes(position).contains(i)) {
                groups.add(screen[i]);
            }
        }
        CrazyListRequestParams params = new CrazyListRequestParams();
        params.setLanguage("cn");
        params.setPeriodId(periodId);
        params.setTag(channelTypes.get(position));
        params.setPage(pageNo);
        params.setSize(PAGE_SIZE);
        params.setGroupList(groups);
        params.setTimestamp(System.currentTimeMillis());
        model.getCrazyList(params).subscribe(new BaseObserver<CrazyListInfo>() {
            @Override
            public void onNext(CrazyListInfo info) {
                if (pageNo == 1) {
                    page.items.clear();
                }
                List<CrazyListItem> items = info.getListItems() == null ? new ArrayList<>() : info.getListItems();
                page.items.addAll(items);
                page.pageNo = pageNo;
                page.adapter.notifyDataSetChanged();
                if (page.binding != null) {
                    page.binding.refreshLayout.finishRefresh();
                    page.binding.refreshLayout.finishLoadMore();
                    page.binding.refreshLayout.setNoMoreData(items.size() < PAGE_SIZE);
                }
            }

            @Override
            public void onError(NetworkException error) {
                if (page.binding != null) {
                    page.binding.refreshLayout.finishRefresh(false);
                    page.binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private ListPage page(int position) {
        ListPage page = pages.get(position);
        if (page == null) {
            page = new ListPage();
            pages.put(position, page);
        }
        return page;
    }

    /** A page's list, kept while its view comes and goes. */
    private final class ListPage {
        final List<CrazyListItem> items = new ArrayList<>();
        final PreloadingRecyclerAdapter<CrazyListItem> adapter = new PreloadingRecyclerAdapter<CrazyListItem>(R.layout.item_crazylist_people, items) {
            @Override
            public void viewBindData(RecyclerViewHolder holder, CrazyListItem item, int position) {
                holder.setText(R.id.tv_crazylist_peopleName, item.getName());
                holder.setText(R.id.tv_crazylist_peopleDescribe, item.getReason());
                holder.setText(R.id.tv_crazylist_peopleProperty, allPeriod ? item.getPeriodName() : item.getTime());
                Glide.with(holder.itemView).load(item.getUrl()).into(holder.<android.widget.ImageView>getView(R.id.ci_crazylist_headIcon));
                holder.itemView.setOnClickListener(v -> RentaFenNodeDetailActivity.actionStart(v.getContext(), item.getItemId(), 162));
            }
        };
        int pageNo = 1;
        CrazyListBinding binding;
    }

    /** One tab's page: the refreshable list of its channel type. */
    public static class PageFragment extends Fragment {
        private CrazyListPagerManager manager;
        private int position;

        public PageFragment() {
        }

        PageFragment(CrazyListPagerManager manager, int position) {
            this.manager = manager;
            this.position = position;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
            CrazyListBinding binding = CrazyListBinding.inflate(inflater, container, false);
            if (manager == null) {
                return binding.getRoot();
            }
            ListPage page = manager.page(position);
            page.binding = binding;
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.setAdapter(page.adapter);
            binding.refreshLayout.setOnRefreshListener(layout -> manager.loadPage(position, 1));
            binding.refreshLayout.setOnLoadMoreListener(layout -> manager.loadPage(position, page.pageNo + 1));
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            if (manager != null) {
                ListPage page = manager.page(position);
                if (page.binding != null && page.binding.getRoot() == getView()) {
                    page.binding.list.setAdapter(null);
                    page.binding = null;
                }
            }
            super.onDestroyView();
        }
    }
}
