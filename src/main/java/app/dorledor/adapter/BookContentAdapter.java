/*
 * Feeds a RecyclerView with one title row followed by a book's paragraphs, shown alone or
 * interleaved with a second per-paragraph list (translation or English) depending on displayMode.
 * getItemCount and getItemViewType derive the row layout from the sizes of content's lists, and
 * onBindViewHolder reverses the same position arithmetic to find the paragraph index for each row.
 * setDisplayMode and changeMode switch modes while attached and send RecyclerView notifications,
 * computed by the notify helpers, that turn the old layout into the new one. The RecyclerView
 * reference stored on attach is what allows those notifications to be sent.
 */
package app.dorledor.adapter;

import android.app.Activity;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.folioreader.R;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;

import androidx.annotation.NonNull;

import app.config4.NetConfigManager;
import app.util.ResUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Every count, type and index calculation reads content's current lists and displayMode, so list
 * sizes must not change without a matching notification.
 */
public class BookContentAdapter extends GroupItem<BookContentAdapter.ContentViewHolder> {
    public static final int TYPE_TITLE = 0; //标题栏
    public static final int TYPE_TEXT = 1; //原文
    /**
     * TYPE_TRANSLATION rows show either the translation list or the English list, chosen by
     * displayMode at bind time.
     */
    public static final int TYPE_TRANSLATION = 2; //翻译

    /**
     * MODE_ORIGINAL shows the title plus original paragraphs only; MODE_TRANSLATION and
     * MODE_ENGLISH pair each original paragraph with the entry at the same index of
     * getTranslation() or getEnText().
     */
    public static final int MODE_ORIGINAL = 0;
    public static final int MODE_TRANSLATION = 2;
    public static final int MODE_ENGLISH = 3;


    /**
     * Starts at 0, which is MODE_ORIGINAL. Assigning it directly sends no notifications;
     * setDisplayMode and changeMode update it and tell the attached list what changed. Any value
     * other than the three modes makes getItemCount return 0.
     */
    public int displayMode;

    /**
     * Source of every row: getText() holds the original paragraphs, getTranslation() and
     * getEnText() the paired lists, plus the find index and highlight range used when binding.
     */
    @NonNull
    public BookContentNew content;

    /**
     * Installed on the LinkTextView of every non-title holder when the holder is created.
     */
    public final LinkTextView.OnLinkClickListener linkClickListener;

    /**
     * Called with this adapter at the start of every bind with no null check, so it must be
     * non-null.
     */
    public final BindListener bindListener;

    /**
     * Non-null only between attach and detach.
     */
    public RecyclerView recyclerView;


    public BookContentAdapter(@NonNull BookContentNew content, BindListener bindListener, LinkTextView.OnLinkClickListener linkClickListener) {
        this.bindListener = bindListener;
        this.linkClickListener = linkClickListener;
        this.content = content;
    }

    public static LinkTextView.OnLinkClickListener getLinkClickListener(BookContentAdapter adapter) {
        return adapter.linkClickListener;
    }


    /**
     * Title rows inflate the title layout; text and translation rows share the content layout and
     * differ only in background and, for translation rows, a click handler.
     */
    @Override
    @NonNull
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(com.brimemex.dls.marble.R.layout.item_read_book_title, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(com.brimemex.dls.marble.R.layout.item_read_book_content, parent, false);
            if (viewType == TYPE_TRANSLATION) {
                // Opens a web page built from the configured base URL; the view's context is cast
                // to Activity, so the list must be hosted in an Activity context. onBindViewHolder
                // makes the row clickable only when its translation is blank.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        H5Builder.from((Activity) view.getContext())
                                .mainTitle(ResUtils.getString(com.brimemex.dls.marble.R.string.old_book_translate))
                                .url(NetConfigManager.getInstance().getNetConfig().getNormalBaseUrl() + "/staticpage/bookinvite")
                                .start();
                    }
                });
            }
        }

        return new ContentViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        // Runs before any row is filled, for every row type.
        bindListener.onBindAdapter(this);
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            ContentViewHolder.getTextView(holder).setText(content.getVolumnName());
            // English mode gives the title the translation background and the other two modes the
            // paper background, so switching into or out of English needs position 0 rebound.
            if (displayMode == MODE_ORIGINAL || displayMode == MODE_TRANSLATION) {
                holder.itemView.setBackgroundColor(ResUtils.getColor(R.color.book_paper_back));
            } else {
                holder.itemView.setBackgroundColor(ResUtils.getColor(R.color.book_translate_back));
            }
        } else if (type == TYPE_TEXT) {
            LinkTextView textView = (LinkTextView) ContentViewHolder.getTextView(holder);
            if (displayMode == MODE_ORIGINAL) {
                List<String> contentList = content.getText().getContent();
                // In original mode rows follow the title one to one, so position 3 shows paragraph
                // 2.
                int idx = position - 1;
                textView.setLinkText(contentList.get(idx));
                //高亮显示
                if (idx == content.getFindIndex()) {
                    // Highlights the matched paragraph from getFindTextIndexOfParagraph() up to
                    // getEndOfText(); the span is only added when the view's text is a
                    // SpannableString, otherwise nothing is highlighted.
                    CharSequence charSequence = textView.getText();
                    if (charSequence instanceof SpannableString) {
                        BackgroundColorSpan colorSpan = new BackgroundColorSpan(0xffeee8e3);
                        ((SpannableString) charSequence).setSpan(colorSpan, content.getFindTextIndexOfParagraph(), content.getEndOfText(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                // While both lists still have entries, a text row's index is (position - 1) >> 1;
                // past the shorter paired list, the tail holds only text rows at index position -
                // 1 - transSize. Example with 3 text and 2 translation paragraphs: position 5
                // gives 4 >> 1 = 2, not below 2, so index 5 - 2 - 1 = 2.
                int idx = position - 1;
                idx = idx >> 1;
                // transSize must come from the list paired in the current mode, because that
                // list's length decides where the interleaving ends.
                int transSize = displayMode == MODE_ENGLISH ? content.getEnText().getContent().size() : content.getTranslation().getContent().size();
                if (idx >= transSize) {
                    idx = position - transSize - 1;
                }
                // An index beyond the original list is caught and logged, and setLinkText is
                // skipped, so the recycled view keeps its previous text.
                try {
                    String text = content.getText().getContent().get(idx);
                    textView.setLinkText(text);
                    //高亮显示
                    if (idx == content.getFindIndex()) {
                        CharSequence charSequence = textView.getText();
                        if (charSequence instanceof SpannableString) {
                            BackgroundColorSpan colorSpan = new BackgroundColorSpan(0xffeee8e3);
                            ((SpannableString) charSequence).setSpan(colorSpan, content.getFindTextIndexOfParagraph(), content.getEndOfText(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        } else if (type == TYPE_TRANSLATION) {
            LinkTextView textView = (LinkTextView) ContentViewHolder.getTextView(holder);
            String text;
            if (displayMode == MODE_ENGLISH) {
                ContentViewHolder.getIconView(holder).setVisibility(View.VISIBLE);
                // Same arithmetic as text rows with roles swapped: past the end of the text list
                // the index is position - 1 - textSize. Example with 2 text and 3 English
                // paragraphs: position 5 gives 4 >> 1 = 2, not below 2, so English entry 5 - 1 - 2
                // = 2.
                int idx = position - 1;
                idx = idx >> 1;
                if (idx >= content.getText().getContent().size()) {
                    idx = position - 1 - content.getText().getContent().size();
                }
                text = content.getEnText().getContent().get(idx);
            } else {
                ContentViewHolder.getIconView(holder).setVisibility(View.VISIBLE);
                int idx = position - 1;
                idx = idx >> 1;
                if (idx >= content.getText().getContent().size()) {
                    idx = position - 1 - content.getText().getContent().size();
                }
                text = content.getTranslation().getContent().get(idx);
            }
            // A null or blank entry shows the empty-translation hint and makes the row clickable
            // so the handler set in onCreateViewHolder can fire; a filled entry hides the hint and
            // turns clicking off.
            if (text == null || StringsKt.isBlank(text)) {
                ContentViewHolder.getEmptyTranslateView(holder).setVisibility(View.VISIBLE);
                holder.itemView.setClickable(true);
            } else {
                ContentViewHolder.getEmptyTranslateView(holder).setVisibility(View.INVISIBLE);
                holder.itemView.setClickable(false);
            }
            textView.setLinkText(text);
        }
    }

    /**
     * One title row plus the original paragraphs, plus the paired list in the interleaved modes; 3
     * text and 2 translation paragraphs in MODE_TRANSLATION give 6. getTranslation() and
     * getEnText() are dereferenced in every mode, so both must be non-null even in original mode.
     * An unknown mode yields 0, with no title row.
     */
    @Override
    public int getItemCount() {
        List<String> content = this.content.getText().getContent();
        List<String> translation = this.content.getTranslation().getContent();
        List<String> englishTransLation = this.content.getEnText().getContent();

        int count;

        switch (displayMode) {
            case MODE_ORIGINAL:
                count = content.size();
                break;
            case MODE_TRANSLATION:
                count = (content.size() + translation.size());
                break;
            case MODE_ENGLISH:
                count = (content.size() + englishTransLation.size());
                break;
            default:
                return 0;
        }
        return count += 1;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * Position 0 is always the title. In the interleaved modes, while both lists have an entry at
     * (position - 1) >> 1, even values of position - 1 are text and odd ones translation; once the
     * shorter list is used up, the remaining rows all belong to the longer list. Example with 3
     * text and 2 translation paragraphs: positions 1 to 5 give text, translation, text,
     * translation, text. An unknown mode returns 0, the title type.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        int i;
        int idx = position - 1;
        switch (displayMode) {
            case MODE_ORIGINAL:
                i = TYPE_TEXT;
                break;
            case MODE_TRANSLATION:
                idx = idx >> 1;
                if (idx >= content.getText().getContent().size() || idx >= content.getTranslation().getContent().size()) { //其中一方已排完
                    if (content.getText().getContent().size() > content.getTranslation().getContent().size()) {//译文已排完
                        i = TYPE_TEXT;
                    } else {
                        i = TYPE_TRANSLATION;
                    }
                } else {
                    int itemType = TYPE_TEXT;
                    if ((idx << 1) + 1 == position - 1) {
                        itemType = TYPE_TRANSLATION;
                    }
                    i = itemType;
                }

                //对于原文来说 (idx*2)==(position-1)
                break;
            case MODE_ENGLISH:
                idx = idx >> 1;
                if (idx >= content.getText().getContent().size() || idx >= content.getEnText().getContent().size()) { //其中一方已排完
                    if (content.getText().getContent().size() > content.getEnText().getContent().size()) {//译文已排完
                        i = TYPE_TEXT;
                    } else {
                        i = TYPE_TRANSLATION;
                    }
                } else {
                    int itemType = TYPE_TEXT;
                    if ((idx << 1) + 1 == position - 1) {
                        itemType = TYPE_TRANSLATION;
                    }
                    i = itemType;
                }
                break;
            default:
                i = 0;
                break;
        }

        return i;
    }


    /**
     * Non-static so each holder can fetch its adapter's link listener. Title holders have only a
     * text view; iconView and emptyTranslateView stay null for them, so the static getters return
     * null for title rows.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView textView;

        /**
         * empty_translate
         */
        public final TextView emptyTranslateView;

        public final ImageView iconView;

        public final int viewType;

        public ContentViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == TYPE_TITLE) {
                //只有一个文本
                textView = (AppCompatTextView) itemView;
                iconView = null;
                emptyTranslateView = null;
            } else {
                // Non-title layouts must hold a LinkTextView under this id, since it is cast to
                // LinkTextView here and in onBindViewHolder.
                textView = itemView.findViewById(com.lihang.R.id.text);
                iconView = itemView.findViewById(com.brimemex.dls.marble.R.id.img_icon);
                emptyTranslateView = itemView.findViewById(com.brimemex.dls.marble.R.id.tv_empty_translate);
                ((LinkTextView) textView).setOnLinkClickListener(BookContentAdapter.getLinkClickListener(BookContentAdapter.this));
                // Background is fixed once per holder by view type, which holds because
                // RecyclerView only reuses a holder for the same view type; text rows also hide
                // the icon here and binding never shows it for them.
                if (viewType == TYPE_TEXT) {
                    iconView.setVisibility(View.GONE);
                    itemView.setBackgroundColor(ResUtils.getColor(R.color.book_paper_back));
                } else if (viewType == TYPE_TRANSLATION) {
                    itemView.setBackgroundColor(ResUtils.getColor(R.color.book_translate_back));
                }
            }

        }

        public static AppCompatTextView getTextView(ContentViewHolder holder) {
            return holder.textView;
        }

        public static ImageView getIconView(ContentViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getEmptyTranslateView(ContentViewHolder holder) {
            return holder.emptyTranslateView;
        }

        /**
         * 获取从y处所在行开始的两行文本
         *
         * @param y 相对textView顶部的纵坐标
         */
        public String getLineTextAt(int y) {
            if (viewType == TYPE_TITLE) {
                return null;
            }
            // getLayout() is only available after the text view has been laid out.
            Layout layout = textView.getLayout();
            int paddingTop = textView.getPaddingTop();
            //抛弃掉不在textView内的点
            if (y > paddingTop + layout.getHeight()) {
                return null;
            }
            y -= paddingTop;
            int line = layout.getLineForVertical(y);
            int endLine = Math.min(layout.getLineCount() - 1, line + 1);
            int start = layout.getLineStart(line);
            int end = layout.getLineEnd(endLine);
            return textView.getText().toString().substring(start, end);

        }
    }

    /**
     * Lets the owner receive the adapter each time a row is bound.
     */
    public interface BindListener {
        void onBindAdapter(BookContentAdapter adapter);
    }

    /**
     * Switches mode with row-level notifications so paired rows animate in and out instead of the
     * whole list rebinding. When unattached, only the mode is stored. Original to an interleaved
     * mode inserts the paired rows, the reverse removes them, and switching between the two
     * interleaved modes swaps only the paired rows through notifyModeSwitched, with the text list
     * size as the boundary.
     */
    public void setDisplayMode(int mode) {
        if (displayMode == mode) {
            return;
        }

        int oldMode = displayMode;
        displayMode = mode;

        if (recyclerView == null) {
            return;
        }

        if (oldMode == MODE_ORIGINAL) {
            if (mode == MODE_TRANSLATION) {
                // Paired rows go in right after each text row, at positions 2, 4, and so on while
                // both lists last, with any surplus at the end.
                notifyItemsInserted(
                        content.getText().getContent().size(),
                        content.getTranslation().getContent().size(), true);
            } else if (mode == MODE_ENGLISH) {
                notifyItemChanged(0);
                notifyItemsInserted(
                        content.getText().getContent().size(),
                        content.getEnText().getContent().size(), true);
            }
        } else if (oldMode == MODE_TRANSLATION) {
            if (mode == MODE_ORIGINAL) {
                notifyItemChanged(0);
                notifyItemsRemoved(content.getText().getContent().size(),
                        content.getTranslation().getContent().size(), true);
            } else if (mode == MODE_ENGLISH) {
                notifyItemChanged(0);
                // Old and new paired counts are compared against the text size, which marks where
                // the interleaving stops.
                notifyModeSwitched(content.getTranslation().getContent().size(),
                        content.getEnText().getContent().size(),
                        content.getText().getContent().size(), true);
            }
        } else if (oldMode == MODE_ENGLISH) {
            if (mode == MODE_ORIGINAL) {
                notifyItemChanged(0);
                notifyItemsRemoved(content.getText().getContent().size(),
                        content.getEnText().getContent().size(), true);
            } else if (mode == MODE_TRANSLATION) {
                notifyItemChanged(0);
                notifyModeSwitched(content.getEnText().getContent().size(),
                        content.getTranslation().getContent().size(),
                        content.getText().getContent().size(), true);
            }
        }

    }

    /**
     * Coarser alternative to setDisplayMode: rebinds the title and every row position present in
     * both layouts, then inserts or removes rows only at the end. Example: original to translation
     * with 3 text and 2 translation paragraphs changes positions 1 to 3 and inserts 2 rows at 4.
     */
    public void changeMode(int mode) {
        if (displayMode == mode) {
            return;
        }

        int oldMode = displayMode;
        displayMode = mode;

        if (recyclerView == null) {
            return;
        }
        // countItemsForMode excludes the title on both sides.
        notifyItemChanged(0);
        notifyContentChanged(countItemsForMode(oldMode),
                countItemsForMode(mode));
    }

    public void notifyHeaderCountChanged(int itemCount, int newCount) {
        if (itemCount > newCount) {
            notifyItemRangeRemoved(0, itemCount - newCount);
        } else if (newCount > itemCount) {
            notifyItemRangeInserted(0, newCount - itemCount);
        }
    }

    /**
     * Each insert shifts later rows, so the i-th paired row lands at 2i + 2 with the header, right
     * after its text row. Example with 3 text and 2 new rows: inserts at 2, then 4, giving title,
     * t0, p0, t1, p1, t2. If the new list is longer than the text list, the surplus is inserted as
     * one block at 1 + 2 * max.
     */
    public final void notifyItemsInserted(int itemCount, int newItemCount, boolean appendHeader) {

        int max = itemCount > newItemCount ? newItemCount : itemCount;
        for (int i = 0; i < max; i++) {
            notifyItemInserted(i + 1 + i + (appendHeader ? 1 : 0));
        }
        if (newItemCount > itemCount) {
            notifyItemRangeInserted(1 + max + max, newItemCount - itemCount);
        }
    }

    /**
     * Removing at i + 2 in ascending order works because each removal pulls the next paired row
     * down to that slot. Example with title, t0, p0, t1, p1, t2: removing 2, then 3 leaves title,
     * t0, t1, t2. A paired list longer than the text list leaves a tail that starts at max + 1 and
     * is removed as one block.
     */
    public final void notifyItemsRemoved(int itemCount, int newItemCount, boolean appendHeader) {
        int max = itemCount > newItemCount ? newItemCount : itemCount;
        for (int i = 0; i < max; i++) {
            notifyItemRemoved(i + 1 + (appendHeader ? 1 : 0));
        }
        if (newItemCount > itemCount) {
            notifyItemRangeRemoved(max + 1, newItemCount - max);
        }
    }


    /**
     * Counts exclude the title, so ranges start at position 1: the overlap is marked changed and
     * any difference is inserted or removed at the end.
     */
    public final void notifyContentChanged(int itemCount, int newCount) {
        if (itemCount < newCount) {
            notifyItemRangeChanged(1, itemCount);
            notifyItemRangeInserted(1 + itemCount, newCount - itemCount);
        } else if (itemCount > newCount) {
            notifyItemRangeChanged(1, newCount);
            notifyItemRangeRemoved(1 + newCount, itemCount - newCount);
        } else {
            notifyItemRangeChanged(1, newCount);

        }
    }

    //处理模式切换引起的刷新
    public final void notifyModeSwitched(int itemCount, int newCount, int transPos, boolean appendHeader) {
        // itemCount and newCount are the old and new paired sizes and transPos the text size;
        // commonCount and newCommonCount are how many paired rows sit interleaved before and
        // after. If either list is shorter than the text list, interleaved rows are removed from
        // the highest position down or inserted from the lowest up, so each position refers to the
        // current layout, and a tail starting at 2 * transPos + 1 is removed or inserted as a
        // block. Example with 3 text, 4 old and 1 new: remove position 7, then 6 and 4.
        int commonCount = Math.min(transPos, itemCount);
        int newCommonCount = Math.min(transPos, newCount);
        if (itemCount < transPos || newCount < transPos) {
            if (itemCount > transPos) { //直接删除所有多余项
                notifyItemRangeRemoved(transPos + 1 + transPos, itemCount - transPos);
                for (int i = commonCount - 1; i >= newCommonCount; i--) {
                    notifyItemRemoved(i + 1 + i + (appendHeader ? 1 : 0));
                }
            } else if (newCount > transPos) {
                for (int i = commonCount; i < newCommonCount; i++) {
                    notifyItemInserted(i + 1 + i + (appendHeader ? 1 : 0));
                }
                notifyItemRangeInserted(transPos + 1 + transPos, newCount - transPos);
            } else {
                if (itemCount > newCount) {
                    for (int i = commonCount - 1; i >= newCommonCount; i--) {
                        notifyItemRemoved(i + 1 + i + (appendHeader ? 1 : 0));
                    }
                } else if (newCount > itemCount) {
                    for (int i = commonCount; i < newCommonCount; i++) {
                        notifyItemInserted(i + 1 + i + (appendHeader ? 1 : 0));
                    }
                }
            }

        } else {
            // Both lists cover every text row, so only the tails starting at 2 * transPos + 1
            // differ: the overlap is changed and extra rows are removed or inserted after the
            // shorter tail, which ends just before transPos + 1 + its count.
            notifyItemRangeChanged(transPos + 1 + transPos, Math.min(itemCount - transPos, newCount - transPos));

            if (itemCount > newCount) {
                notifyItemRangeRemoved(transPos + 1 + newCount, itemCount - newCount);
            } else if (newCount > itemCount) {
                notifyItemRangeInserted(transPos + 1 + itemCount, newCount - itemCount);
            }

        }


        // Interleaved rows present in both layouts keep their position but now show the other
        // list, so they are rebound.
        for (int i = 0; i < Math.min(commonCount, newCommonCount); i++) {
            notifyItemChanged(i + 1 + i + (appendHeader ? 1 : 0));
        }
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Stored before delegating so the mode setters can tell whether notifications are needed.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * Rows excluding the title, equal to getItemCount minus one for the three known modes; any
     * other value is counted like MODE_TRANSLATION.
     */
    public final int countItemsForMode(int mode) {
        switch (mode) {
            case MODE_ENGLISH:
                return content.getText().getContent().size() + content.getEnText().getContent().size();
            case MODE_TRANSLATION:
                return content.getText().getContent().size() + content.getTranslation().getContent().size();
            case MODE_ORIGINAL:
                return content.getText().getContent().size();
            default:
                return content.getText().getContent().size() + content.getTranslation().getContent().size();
        }
    }


    public BookContentNew getContent3() {
        return content;
    }

}
