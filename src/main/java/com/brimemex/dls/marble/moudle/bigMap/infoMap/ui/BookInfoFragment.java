/*
 * Panel content showing one book. newInstance stores the book id and a location string in the
 * fragment arguments, and loadData reads them back. initViews binds the views and requests the
 * book detail. On success bindData fills the views, and on success or error the host's loading
 * indicator is hidden through the callback. createPanelCallback lets the sliding panel read and
 * reset the scroll position, and the detail row opens BookDetailActivity.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import app.binding.FragmentBigmapInfoBookBinding;
import app.book.presenter.BookListPresenter;
import image3.ImageLoader;
import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import app.util.ResUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;

public class BookInfoFragment extends BaseInfoFragment<FragmentBigmapInfoBookBinding> {

    public ImageView coverImage;
    public TextView titleText;
    public LinkTextView authorText;
    public TextView locationText;
    public LinkTextView descText;
    public LinearLayout detailContainer;
    public ScrollView scrollView;

    public String bookId;
    public String locStr;

    public BookInfoFragment() {
    }

    /**
     * Arguments outlive the fragment being recreated, so the id and location are read from here in
     * loadData rather than kept only in fields.
     */
    public static BookInfoFragment newInstance(String bookId, String locStr) {
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        args.putString("locStr", locStr);

        BookInfoFragment fragment = new BookInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Without arguments, bookId and locStr stay null.
        if (getArguments() != null) {
            bookId = getArguments().getString("bookId");
            locStr = getArguments().getString("locStr");
        }
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        coverImage = bind.imgBookCover;
        titleText = bind.tvBookName;
        authorText = bind.tvBookAuthor;
        locationText = bind.tvBookLoc;
        detailContainer = bind.layoutViewDetail;
        descText = bind.tvBookDesc;
        scrollView = bind.scrollviewBookDesc;

        BookListPresenter presenter = new BookListPresenter();
        // Uses the bookId that loadData set, so loadData must run before this. The subscription is
        // tied to the fragment's destruction.
        presenter.getBookDetailNew(bookId).compose(RxViewUtils.bindUntilDestroy(this))
                .subscribe(new BaseObserver<BookNewInfo>() {
                    @Override
                    public void onNext(BookNewInfo value) {
                        bindData(value);

                        // Only hides loading when a host has set a callback; onInfoUpdated in the
                        // activity sets it.
                        if (hasCallback()) {
                            callback.hideLoading();
                        }
                    }

                    @Override
                    public void onError(NetworkException exception) {
                        // Loading is hidden before the error view is shown, the same as on
                        // success.
                        if (hasCallback()) {
                            callback.hideLoading();
                        }
                        showError();
                    }
                });
    }

    @Override
    public SimpleSlidingPanel.PanelCallback createPanelCallback() {
        // The panel uses the scroll offset to know whether the content is scrolled, and
        // scrollToTop resets it to 0.
        return new SimpleSlidingPanel.PanelCallback() {
            @Override
            public void scrollToTop() {
                scrollView.scrollTo(0, 0);
            }

            @Override
            public float getScrollOffset() {
                return scrollView.getScrollY();
            }
        };
    }

    public void bindData(BookNewInfo info) {
        titleText.setText(info.getTitle());
        authorText.setLinkText(info.getAuthor());
        // An empty or null location shows the no-spatial-info text with an edit link appended.
        // LinkMovementMethod makes that link clickable.
        if (TextUtils.isEmpty(locStr)) {
            locationText.setMovementMethod(LinkMovementMethod.getInstance());
            locationText.setText(TextFormatUtils.appendEditLink(ResUtils.getString(R.string.noSpatioInfo)));
        } else {
            locationText.setText(locStr);
        }
        descText.setLinkText(info.getDesc());
        detailContainer.setOnClickListener(this::onDetailClick);

        // On failure the loader is given the title and item id as fallback text.
        ImageLoader.newRequest(requireContext())
                .url(info.getImageUrl()).errorText(info.getTitle(), info.getItemId())
                .into(coverImage)
                .start();
    }

    /**
     * Opens the detail screen with the id from the arguments, not one taken from the loaded info.
     */
    public final void onDetailClick(View view) {
        BookDetailActivity.actionStart(requireContext(), bookId);
    }
}
