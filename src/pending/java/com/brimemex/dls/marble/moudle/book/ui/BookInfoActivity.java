/*
 * Lists a book's properties as key/value rows from the serialized BookInfo passed through
 * actionStart. The name and author rows are fixed in the layout; the author string is run through
 * LinkParser and only its plain text is shown. Each entry of getInfos is inflated from a row
 * layout and added to info_parent only when it has a non-empty value, either a list of text parts
 * joined by spaces or a time description. A missing bookInfo leaves every row blank.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import app.util.CollectionUtils;
import com.brimemex.dls.marble.moudle.book.data.model.entity.BookInfo;
import com.brimemex.dls.marble.moudle.internalLink.LinkParser;
import com.brimemex.dls.marble.moudle.internalLink.model.LinkResult;

import java.util.List;

/**
 * 显示书籍信息，例如出版社、作者、出版时间等
 */
public class BookInfoActivity extends BaseActivity {

    private BookInfo bookInfo;
    @BindView(R.id.info_parent)
    ViewGroup info_parent;
    @BindView(R.id.item_bookName)
    ViewGroup item_bookName;
    @BindView(R.id.item_bookAuthor)
    ViewGroup item_bookAuthor;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_info;
    }

    @Override
    public final int getTopbarId() {
        return R.id.topbar;
    }

    @Override
    public final void initParams() {
        // A missing extra leaves this null, and initData then skips filling any rows.
        this.bookInfo = (BookInfo) getIntent().getSerializableExtra("bookInfo");
    }

    @Override
    public final void initData() {
        topbar.setOnTopbarClickListener(onTopbarClickListener);

        if (bookInfo != null) {
            // Only the parsed text is shown, so any link markup in the author string is dropped
            // from the display.
            LinkResult authorLinkResult = LinkParser.parse((CharSequence) bookInfo.getBookAuthorStr());

            setItemData(item_bookName, "书籍名称", bookInfo.getTitle());
            setItemData(item_bookAuthor, "作者", authorLinkResult.text);

            List<BookInfo.BookInfoItem> items = bookInfo.getInfos();
            // Returning here still leaves the name and author rows filled; only the extra rows are
            // skipped.
            if (CollectionUtils.isCollectionEmpty(items)) {
                return;
            }

            LayoutInflater inflater = getLayoutInflater();
            StringBuilder textValue = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                BookInfo.BookInfoItem bookInfoItem = items.get(i);
                // Inflated without attaching, so entries that end up with no value are never added
                // to the parent.
                ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.layout_book_detail_item, info_parent, false);
                ((TextView) itemView.findViewById(R.id.tv_key)).setText(bookInfoItem.getKey());
                if ("text".equals(bookInfoItem.getType()) && bookInfoItem.getText() != null) {
                    // One builder is reused across rows and emptied before each text entry.
                    textValue.delete(0, textValue.length());
                    for (String item : bookInfoItem.getText()) {
                        textValue.append(item).append(" ");
                    }
                    // 去掉末尾多余的空格
                    if (textValue.length() > 0) {
                        // For example, ["a", "b"] builds "a b ", and this cuts it to "a b".
                        textValue = new StringBuilder(textValue.substring(0, textValue.length() - 1));
                    }
                    // An entry whose parts all add up to an empty string gets no row.
                    if (!TextUtils.isEmpty(textValue.toString())) {
                        setItemData(itemView, bookInfoItem.getKey(), textValue.toString());
                        info_parent.addView(itemView);
                    }
                } else if ("time".equals(bookInfoItem.getType()) &&
                        !TextUtils.isEmpty(bookInfoItem.getTime().getTimeDesc())) {
                    setItemData(itemView, bookInfoItem.getKey(), bookInfoItem.getTime().getTimeDesc());
                    info_parent.addView(itemView);
                }
            }
        }
    }


    public static void actionStart(Context c, BookInfo bookInfo) {
        Intent intent = new Intent(c, BookInfoActivity.class);
        intent.putExtra("bookInfo", bookInfo);
        c.startActivity(intent);
        // The slide-in animation is applied only when the caller is an Activity, since other
        // contexts cannot override transitions.
        if (c instanceof Activity) {
            ((Activity) c).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    @Override
    public final void finishWithAnim() {
        super.finishWithAnim();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Both the fixed rows and the inflated rows must contain views with ids tv_key and tv_value.
     */
    private static void setItemData(ViewGroup viewGroup, String key, String value) {
        ((TextView) viewGroup.findViewById(R.id.tv_key)).setText(key);
        ((TextView) viewGroup.findViewById(R.id.tv_value)).setText(value);
    }
}
