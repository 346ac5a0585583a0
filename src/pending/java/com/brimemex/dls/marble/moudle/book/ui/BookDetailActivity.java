/*
 * Shows a book's details, taking the data from a serialized BookInfo in the intent when startMode
 * is 0, or loading it by bookId through BookViewModel and observing its LiveData when startMode is
 * 1; any other mode shows the empty view. Once bookInfo is set, bindData fills the title, author,
 * publisher, publish time and description, showing or hiding each row group. It also calls
 * loadCover, which draws the remote cover and tints the background from a Palette swatch, or falls
 * back to a local cover image and colour with the title written over it. Tapping the show-more
 * area opens BookInfoActivity, and the retry button on the error view reloads by bookId.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProviders;
import androidx.palette.graphics.Palette;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import listener.ImageLoadListener;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import app.util.CollectionUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.brimemex.dls.marble.moudle.book.data.model.BookCoverUtils;
import com.brimemex.dls.marble.moudle.book.data.model.BookState;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.book.viewmodel.BookViewModel;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.share.ui.ShareBaseActivity;

/**
 * 书籍详情页
 */
@Deprecated
public class BookDetailActivity extends ShareBaseActivity {

    @BindView(R.id.layout_coverBackground)
    View layout_cover_background;
    @BindView(R.id.img_bookCover)
    ImageView img_book_cover;
    @BindView(R.id.tv_bookCover)
    TextView tv_book_cover;
    @BindView(R.id.tv_bookTitle)
    TextView tv_book_title;
    @BindView(R.id.img_readBook)
    ImageView img_read_book;
    @BindView(R.id.layout_bookAuthor)
    Group layout_book_author;
    @BindView(R.id.tv_bookAuthor)
    LinkTextView tv_book_author;
    @BindView(R.id.layout_publisher)
    Group layout_publisher;
    @BindView(R.id.tv_publisher)
    TextView tv_publisher;
    @BindView(R.id.layout_publishTime)
    Group layout_publish_time;
    @BindView(R.id.tv_publishTime)
    TextView tv_publish_time;
    @BindView(R.id.layout_showMore)
    View layout_showMore;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.layout_bookDesc)
    Group layout_book_desc;
    @BindView(R.id.tv_bookDesc)
    LinkTextView tv_book_desc;
    @BindView(R.id.lable)
    TextView tv_lable;
    @BindView(R.id.tmp)
    View view_tmp;

    /**
     * Set only in startMode 1, so in other modes it stays null when onRetry passes it on.
     */
    private String bookId;
    private BookInfo bookInfo;
    /**
     * Cover colour and image resource from the intent, where 0 means not supplied; handleState
     * applies them only when both are non-zero.
     */
    private int bgColor;
    private int coverImage;

    /**
     * Defaults to -1 when the extra is missing, which falls to the default branch in initData and
     * shows the empty view.
     */
    private int startMode;

    private BookViewModel viewModel;

    @Override
    public final void initEmpty() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public final void initParams() {

        ErrorViewWithTopBar statusView = new ErrorViewWithTopBar(BookDetailActivity.this);
        // Retry re-runs the bookId load, and its result arrives again through handleState.
        statusView.setLoadingListener(this::onRetry);
        setStatusView(statusView);

        startMode = getIntent().getIntExtra("startMode", -1);
    }

    @Override
    public final int getTopbarId() {
        return R.id.topbar;
    }

    @Override
    public final void initData() {
        // The read button gets a click listener but is hidden two lines below, so it cannot be
        // tapped unless something makes it visible.
        WindowUtils.setupWindow(getWindow());
        topbar.setOnTopbarClickListener(onTopbarClickListener);

        layout_showMore.setOnClickListener(this::openBookInfo);
        img_read_book.setOnClickListener(this::openBookRead);
        topbar.setRightVisibility(View.GONE);
        img_read_book.setVisibility(View.GONE);

        // Scoped to this activity, so the same BookViewModel and its LiveData survive a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(BookViewModel.class);

        switch (startMode) {
            case 0:
                //传入BookInfo来加载
                this.bookInfo = (BookInfo) getIntent().getSerializableExtra("bookInfo");
                if (this.bookInfo != null) {
                    showContent();
                    bindData();
                } else {
                    showEmpty();
                }
                break;
            case 1:
                //传入bookId加载
                bookId = getIntent().getStringExtra("bookId");
                bgColor = getIntent().getIntExtra("bgColor", 0);
                coverImage = getIntent().getIntExtra("coverImage", 0);
                viewModel.loadBookInfo(bookId);
                // Observing with this activity as owner means updates stop after it is destroyed;
                // each update goes through handleState.
                viewModel.bookLiveData.observe(this, this::handleState);
                break;
            default:
                showEmpty();
                break;

        }
    }

    /**
     * Checks run in a fixed order: loading, then data, then error, then empty. For example, a
     * state that carries both a BookInfo and a throwable shows the content, not the error.
     */
    private void handleState(BookState state) {
        if (state == null) {
            return;
        }

        if (state.isLoading()) {
            showLoading();
            return;
        }

        if (state.getBookInfo() != null) {
            this.bookInfo = state.getBookInfo();
            // With bgColor 0xFF336699 and coverImage 0, BookCoverUtils picks the cover; only when
            // both extras are non-zero are they copied onto the book.
            if (bgColor == 0 || coverImage == 0) {
                BookCoverUtils.addCustomCover(bookInfo);
            } else {
                this.bookInfo.setBgColor(bgColor);
                this.bookInfo.setCoverImg(coverImage);
            }
            // The content view is shown before the views are filled, so bindData writes into views
            // that are already visible.
            showContent();
            bindData();
            return;
        }

        if (state.getThrowable() != null) {
            showError();
            return;
        }

        showEmpty();

    }


    private void bindData() {
        //加载封面
        loadCover();

        //标题
        tv_book_title.setText(bookInfo.getTitle());

        //作者
        if (!CollectionUtils.isCollectionEmpty(bookInfo.getBookAuthor())) {
            // Authors are joined by spaces. For example, ["A", "B"] builds " A B", and trim gives
            // "A B".
            String bookAuthor = "";
            for (String item : bookInfo.getBookAuthor()) {
                bookAuthor += " " + item;
            }
            bookAuthor = bookAuthor.trim();
            tv_book_author.setLinkText(bookAuthor);
            layout_book_author.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the author rows keep their space in the layout while
            // blank.
            layout_book_author.setVisibility(View.INVISIBLE);
        }

        //出版社
        if (!TextUtils.isEmpty(bookInfo.getPublisher())) {
            tv_publisher.setText(bookInfo.getPublisher());
            layout_publisher.setVisibility(View.VISIBLE);
        } else {
            layout_publisher.setVisibility(View.GONE);
        }

        //出版时间
        if (!TextUtils.isEmpty(bookInfo.getPubDateStr())) {
            tv_publish_time.setText(bookInfo.getPubDateStr());
            layout_publish_time.setVisibility(View.VISIBLE);
        } else {
            layout_publish_time.setVisibility(View.GONE);
        }

        //摘要
        if (!TextUtils.isEmpty(bookInfo.getDesc())) {
            tv_book_desc.setLinkText(bookInfo.getDesc());
            layout_book_desc.setVisibility(View.VISIBLE);
        } else {
            layout_book_desc.setVisibility(View.GONE);
        }
    }

    private void openBookInfo(View view) {
        BookInfoActivity.actionStart(context, bookInfo);
    }

    private void openBookRead(View view) {
        BookReadActivity.actionStart(context, bookInfo);
    }

    private void loadCover() {
        ImageRequestBuilder request = ImageLoader.newRequest(context)
                .load(bookInfo.getCoverUrl());
        request.listener = new ImageLoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bm) {
                // The text cover is hidden on any success, even if the bitmap turns out to be null
                // or recycled.
                tv_book_cover.setVisibility(View.GONE);
                // A null or recycled bitmap is never drawn or sampled, which leaves the image view
                // unchanged.
                if (bm != null && !bm.isRecycled()) {
                    img_book_cover.setImageDrawable(new BitmapDrawable(bm));
                    // Palette builds the swatches in the background and calls back later, so the
                    // tint can appear after the cover is already shown.
                    Palette.from(bm).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette p) {
                            Palette.Swatch swatch = p.a();
                            if (swatch != null) {
                                layout_cover_background.setBackgroundColor(swatch.a);
                                // The 0.7 alpha is set only on the swatch path; the default-colour
                                // path keeps whatever alpha the view already has.
                                layout_cover_background.setAlpha(0.7f);
                            } else {
                                layout_cover_background.setBackgroundColor(ResUtils.getColor(R.color.bookBGDefault));
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                //设置封面
                layout_cover_background.setBackgroundColor(bookInfo.getBgColor());
                img_book_cover.setImageResource(bookInfo.getCoverImg());

                //设置文字
                tv_book_cover.setVisibility(View.VISIBLE);
                tv_book_cover.setText(bookInfo.getTitle());
            }
        };
        request.start();
    }

    @Override
    public final void finishWithAnim() {
        super.finishWithAnim();
        // Slide-back animation, applied after the parent class finishes the activity.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void onRetry(View v) {
        // Uses the bookId saved by initData; the load result comes back through the LiveData
        // observer.
        viewModel.loadBookInfo(bookId);
    }

}
