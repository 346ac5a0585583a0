/*
 * Lets the user pick one volume of a book and returns that volume's position to the caller. A
 * caller starts it through either actionStart overload, which stores the book under the "bookInfo"
 * extra and launches the screen for a result. initDatas reads that extra back, and initViews binds
 * the list, adds a header with title and author, and adds one row for each print-index entry.
 * Tapping a row sets RESULT_OK with the row's position in "volumnPosition" and finishes the
 * screen.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import app.util.ResUtils;
import app.util.BarUtils;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.brimemex.dls.marble.common.recyclerview.xrecyclerview.XRecyclerView;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

public class BookSelectVolumnActivity extends BaseActivity {
    @BindView(R.id.rv_selectVolumn)
    XRecyclerView rv_selectVolumn;

    @Override
    public int getContentViewID() {
        return R.layout.activity_book_selectvolumn;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // initViews depends on this field. If the extra is absent, the field stays null and
        // initViews leaves the list empty.
        bookInfo = (BookNewInfo) getIntent().getSerializableExtra("bookInfo");
    }

    private BookNewInfo bookInfo;

    /**
     * Both overloads store the book under the same key, so initDatas reads it the same way. The
     * chosen volume comes back to the caller's onActivityResult under the given requestCode.
     */
    public static void actionStart(Activity activity, BookInfo bookInfo, int requestCode) {
        Intent intent = new Intent(activity, BookSelectVolumnActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionStart(Activity activity, BookNewInfo bookInfo, int requestCode) {
        Intent intent = new Intent(activity, BookSelectVolumnActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Binding runs before the null check, so rv_selectVolumn is assigned even when there is no
        // book to show.
        new BookSelectVolumnActivity_ViewBinding(this, getWindow().getDecorView());
        if (bookInfo == null) {
            return;
        }
        enterFullscreenLayout();
        rv_selectVolumn.setLayoutManager(new LinearLayoutManager(this));
        View catalogHeader = LayoutInflater.from(this).inflate(R.layout.header_book_catalog, null, false);
        ((TextView) catalogHeader.findViewById(R.id.tv_bookCatalogTitle)).setText(bookInfo.getTitle());
        ((TextView) catalogHeader.findViewById(R.id.tv_bookCatalogAuthor)).setText(bookInfo.getAuthor());
        rv_selectVolumn.addHeaderView(catalogHeader);
        // Each row is one BookIndex from getPrintIndex(). The position that convert receives is
        // what the result later passes back.
        rv_selectVolumn.setAdapter(new SimpleAdapter(R.layout.item_book_catalog, bookInfo.getPrintIndex()) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, Object item, int position) {
                viewHolder.setText(R.id.tv_bookCatalogName, (CharSequence) ((BookIndex) item).getName());
                // The page column is hidden because this screen chooses whole volumes, not pages.
                viewHolder.setVisibility(R.id.tv_bookCatalogPage, View.GONE);
                viewHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        // BookReadActivity reads this with a default of 0 and loads the volume at
                        // that position from page 1.
                        data.putExtra("volumnPosition", position);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Lets content lay out under the status bar, then has BarUtils colour the status bar white and
     * set its icon style.
     */
    private void enterFullscreenLayout() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        BarUtils.setStatusBarColor(getWindow(), ResUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightIcons(getWindow());
    }
}
