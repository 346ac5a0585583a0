/*
 * Watches one RichEditText and keeps a list of EditorBean input states in step with its edits,
 * mainly the post tags and their offsets. beforeTextChanged collects the tag spans that the coming
 * edit touches into pendingSpans. onTextChanged then shifts later tag offsets and stores the new
 * text. afterTextChanged saves the cursor and deletes the whole text of each collected tag.
 * setCurrentIndex picks which bean the edits go to; until it is called, index 0 is used and no
 * cursor is saved.
 */
package app.editor4;

import log.Logger2;
import app.util.StringUtils;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.brimemex.dls.marble.ahcommon.rich.span.PostTagSpan;
import com.brimemex.dls.marble.ahcommon.rich.view.RichEditText;
import com.brimemex.dls.marble.moudle.community.bean.EditorBean;
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean;

import java.util.LinkedList;
import java.util.List;

import callback.EditorCallback;

public class PostTagWatcher implements TextWatcher, CurrentIndexListener {
    /**
     * 文本变化监听
     */

    public EditorCallback listener;
    public List<EditorBean> beans;// beans中保存的是所有的输入框的状态
    public EditorBean currentBean;// 当前编辑的输入框
    public int currentIndex;// 当前编辑的输入框的下标
    public RichEditText editText;
    public boolean ignoreNextChange;// 切换输入框后，下一次afterTextChanged不记录光标位置
    /**
     * Filled by beforeTextChanged, then drained and cleared by the following afterTextChanged.
     */
    public List<PostTagSpan> pendingSpans = new LinkedList<>();

    /**
     * Without a listener, onTextChanged skips the content-valid callback.
     */
    public PostTagWatcher(RichEditText editText, List<EditorBean> beans) {
        this.editText = editText;
        this.beans = beans;
    }

    public PostTagWatcher(RichEditText editText, List<EditorBean> beans, EditorCallback listener) {
        this.editText = editText;
        this.beans = beans;
        this.listener = listener;
    }
    @Override
    public void setCurrentIndex(int currentIndex) {
        // The index must be a valid position in beans, because get throws otherwise.
        this.currentIndex = currentIndex;
        this.currentBean = beans.get(currentIndex);
        ignoreNextChange = true;
    }

    /**
     * 通过对内容编写循环，将要去掉的标签都去掉
     */
    @Override
    public void afterTextChanged(Editable editText) {
        EditorBean editorBean = beans.get(currentIndex);

        if (ignoreNextChange) {
            ignoreNextChange = false;
        } else {
            if (currentBean != null) {//已经初始化
                // this.editText is the view field and is read only for the cursor; the bare
                // editText below is the Editable parameter, which shadows the field.
                int curIndex = this.editText.getSelectionStart();
                currentBean.curIndex = curIndex;
            }
        }

        if (pendingSpans != null && pendingSpans.size() > 0) {
            for (PostTagSpan rspan : pendingSpans) {// 这里的pendingSpans就是beforeTextChanged中所带的数据

                // The tag is dropped from the bean even when its span is already detached from the
                // text.
                editorBean.postTags.remove(rspan.getTag());
                int spanStart = editText.getSpanStart(rspan);
                int spanEnd = editText.getSpanEnd(rspan);
                // getSpanStart gives -1 once a span is no longer in the text, so only attached
                // spans have their whole range, for example 3 to 7, cut out.
                if (spanStart != -1) {
                    editText.replace(spanStart, spanEnd, "");
                    editText.removeSpan(rspan);
                }
            }
            // Clearing keeps each collected span from being handled again on a later edit.
            pendingSpans.clear();
        }
    }

    /**
     * 将会移动的标签放在准备删除的预缚list中
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logger2.info("@@", "start===" + start);
        // Edits made while the setting-text flag is up collect no spans.
        if (!editText.getSettingTextFlag()) {
            if (s instanceof Spannable) {// 变成了spanned
                Spanned spanned = (Spanned) s;
                int min = start;
                // The range about to be replaced runs from start to start plus count.
                int max = start + count;

                // 首先获取每一段 Start 和 end 处于读区间段的 含有的 PostTagSpan
                PostTagSpan[] spans = spanned.getSpans(min, max, PostTagSpan.class);

                for (PostTagSpan tagSpan : spans) {
                    int spanStart = spanned.getSpanStart(tagSpan);
                    int spanEnd = spanned.getSpanEnd(tagSpan);
                    // Overlap test with examples: deleting 2 chars at 6 gives 6 to 8, which
                    // catches a span from 3 to 7. A plain insert at 5 gives 5 to 5 and catches
                    // that span only because the point lies strictly inside it. An insert at 3 or
                    // at 7 leaves the span alone.
                    if (spanStart < max && spanEnd > min) {
                        pendingSpans.add(tagSpan);
                    }
                }

            }
        }

    }

    /**
     * 每发生的文字或者是样式或者是其他的一些改变，这个方法都会被调用
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditorBean data = beans.get(currentIndex);

        if (!editText.getSettingTextFlag()) {
            List<PostTagBean> tags = data.getPostTags();
            // 1， 如果有之前的，往下移动，增删同理
            for (PostTagBean tag : tags) {

                // Tags at or after the edit start move by count minus before; for example,
                // deleting 2 chars at 4 moves a tag at 10 to 8. Tags before start stay where they
                // are.
                if (start <= tag.getParamOffset()) {
                    tag.setParamOffset(tag.getParamOffset() + count - before);
                }
            }
        }else{
            // While the flag is up, offsets are left unchanged and setBySetText(false) is called
            // instead.
            editText.setBySetText(false);
        }

        // The source is stored on every call, whether or not the flag is up.
        data.setSource(s.toString());

        if (listener != null) {
            // Content counts as valid when the first bean's source is non-empty or
            // hasEditorContent reports content across all beans.
            listener.onContentValid(!StringUtils.nullToEmpty(beans.get(0).source).isEmpty() || EditorContentUtilsKt.hasEditorContent(beans));
        }
    }
}
