/*
 * Shows one book's details in a map info panel. newInstance stores the book id and an optional
 * location text in the arguments, and initData copies them into fields. initView then requests the
 * book from BookApi with "cn" and the stored id, and fills the cover, title, author, location and
 * description when the result arrives. The panel scroll callback reads the description scroll view
 * so its scroll position can be checked and reset.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.lib.core.shared.common.mvp.BaseModel;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import app.lib.core.shared.common.rx.ResponseChecker;
import app.lib.core.shared.common.rx.ResultCallback;
import app.lib.core.shared.common.rx.ResultMapper;
import app.lib.core.shared.common.rx.ThreadSwitcher;
import app.util.ResUtils;
import app.util.StringUtils;
import app.lib.core.shared.module.bigmap.ui.base.MapEventDispatcher;
import app.lib.core.shared.module.bigmap.ui.base.ViewDetailClickListener;
import app.lib.core.shared.module.book.model.BookInfoMapper;
import app.lib.core.shared.module.book.model.BookInfoModel;
import app.lib.core.shared.module.bookapi.BookApi;
import app.netrx.RxViewUtils;

public class NodeBookFragment extends MapEventDispatcher {

    @BindView(R.id.img_bookCover)
    public ImageView img_bookCover;
    @BindView(R.id.tv_bookName)
    public TextView tv_bookName;
    @BindView(R.id.tv_bookAuthor)
    public LinkTextView tv_bookAuthor;
    @BindView(R.id.tv_bookLoc)
    public TextView tv_bookLoc;
    @BindView(R.id.layout_viewDetail)
    public LinearLayout layout_viewDetail;
    @BindView(R.id.tv_bookDesc)
    public LinkTextView tv_bookDesc;
    @BindView(R.id.scrollview_bookDesc)
    public ScrollView scrollview_bookDesc;
    public String bookId;
    public String locStr;

    /**
     * bookLoc may be null or empty; the panel then shows a linked notice instead of a location.
     */
    public static NodeBookFragment newInstance(String bookId, String bookLoc) {
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        args.putString("locStr", bookLoc);
        NodeBookFragment fragment = new NodeBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigmap_info_book;
    }

    /**
     * getScrollOffset reports the description's vertical scroll in pixels, which is 0 at the top,
     * so any value above 0 means the text has been scrolled; both methods read the bound scroll
     * view at call time.
     */
    @Override
    public SimpleSlidingPanel.ScrollCallback createPanelCallback() {
        return new SimpleSlidingPanel.ScrollCallback() {
            @Override
            public float getScrollOffset() {
                return scrollview_bookDesc.getScrollY();
            }

            @Override
            public void scrollToTop() {
                scrollview_bookDesc.scrollTo(0, 0);
            }
        };
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        BaseModel model = new BookInfoModel();
        // Reads the field set by initData, so initData must have run first; a null id is sent to
        // getBookInfo as it is.
        String bookId = this.bookId;
        ((RetrofitManager) model.mRepositoryManager).getService(BookApi.class)
                .getBookInfo("cn", bookId)
                .i(ResponseChecker.INSTANCE)
                .i(ResultMapper.INSTANCE)
                .r(BookInfoMapper.INSTANCE)
                .i(ThreadSwitcher.INSTANCE)
                .i(RxViewUtils.bindUntilDestroy(this))
                .e(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes the chained steps deliver a BookNewInfo; any other type
                        // here throws ClassCastException.
                        BookNewInfo result = (BookNewInfo) o;

                        tv_bookName.setText(result.getTitle());
                        tv_bookAuthor.setLinkText(result.getAuthor());

                        // Null and empty both count as missing; the notice is HTML from a string
                        // resource, and the link movement method is set so the links in it respond
                        // to taps.
                        if (TextUtils.isEmpty(locStr)) {
                            tv_bookLoc.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_bookLoc.setText(StringUtils.fromHtml(ResUtils.getString(R.string.noSpatioInfo)));
                        } else tv_bookLoc.setText(locStr);

                        tv_bookDesc.setLinkText(result.getDesc());
                        layout_viewDetail.setOnClickListener(new ViewDetailClickListener(NodeBookFragment.this));

                        // The cover request loads into img_bookCover and is also given the book
                        // title and item id through errorText.
                        ImageRequestBuilder builder = ImageLoader.newRequest(getContext());
                        builder.url(result.getImageUrl());
                        builder.errorText(result.getTitle(), result.getItemId());
                        builder.target = img_bookCover;
                        builder.load();

                        // The loading host is optional, so both outcomes check hasLoadingHost
                        // before hiding the indicator.
                        if (hasLoadingHost()) loadingHost.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (hasLoadingHost()) loadingHost.hideLoading();
                        // On failure only the error state is shown, and the text views keep
                        // whatever they held before.
                        stateView.showError();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be built through
        // newInstance or otherwise given arguments; a missing key leaves its field null.
        this.bookId = getArguments().getString("bookId");
        this.locStr = getArguments().getString("locStr");
    }
}
