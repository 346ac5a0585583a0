package imagelist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.FragmentMediaImageBinding;
import app.netrx.BaseObserver;
import app.util.CollectionUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import image.ImageColorListProvider;
import image.list.ImageListContract;
import media.MediaImageHolder;

import java.util.List;

/**
 * The image tab of an entry's media page: the entry's images (argument "entryId") in two columns,
 * a page at a time; pull to refresh starts again at the first page, load more asks the next one.
 */
public class ImageListFragment extends LazyLoadFragment implements ImageListContract.ImageListView {

    public static final int PAGE_SIZE = 20;

    public String entryId = "";
    public int page = 1;
    public FragmentMediaImageBinding binding;
    public MediaImageHolder adapter;
    public ImageListContract.ImageListRepository repository = new ImageColorListProvider();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_image;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            entryId = getArguments().getString("entryId", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        repository.onDestroy();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        binding = FragmentMediaImageBinding.bind(view);
        adapter = new MediaImageHolder(R.layout.item_media_image);
        binding.rvImageMedia.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvImageMedia.setAdapter(adapter);
        binding.srlImageMedia.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(page + 1);
            }
        });
    }

    @Override
    public void loadData2() {
        showLoading();
        loadPage(1);
    }

    public void loadPage(final int pageToLoad) {
        repository.getImageList("cn", entryId, pageToLoad, PAGE_SIZE).subscribe(new BaseObserver<List<SingleImageInfo>>() {
            @Override
            public void onNext(@NonNull List<SingleImageInfo> images) {
                page = pageToLoad;
                if (pageToLoad == 1) {
                    adapter.setData(images);
                    binding.srlImageMedia.finishRefresh();
                } else {
                    adapter.addAll(images);
                }
                if (images.size() < PAGE_SIZE) {
                    binding.srlImageMedia.finishLoadMoreWithNoMoreData();
                } else {
                    binding.srlImageMedia.finishLoadMore();
                }
                if (CollectionUtils.isCollectionEmpty(adapter.getData())) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(NetworkException errorException) {
                binding.srlImageMedia.finishRefresh(false);
                binding.srlImageMedia.finishLoadMore(false);
                if (pageToLoad == 1) {
                    showError();
                }
            }
        });
    }
}
