/*
 * Creates and owns one CommentDialog and forwards show, dismiss, text and image-button requests to
 * it. The factories differ only in hint and word limit: create takes both, createWithDefaultType
 * passes 0 so no limit applies, and createWithCommentTitle uses the comment string with
 * MAX_LENGTH. The type constant selects which comment-library list the dialog suggests.
 * CommentListener is how the caller receives commits, text changes, image requests and the text
 * left at dismissal.
 */
package comment.dialog;

import app.util.ResUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.brimemex.dls.marble.R;

/**
 * 评论对话框对外接口
 */
public class CommentDialogController {

    /** 默认类型 */
    public static final int TYPE_ARTICLE = 0;
    /** 视频类型 */
    public static final int TYPE_VIDEO = 1;
    /** 精华感受类型 */
    public static final int TYPE_ESSENCE_INSPIRATION = 2;
    /** 精华自然类型 */
    public static final int TYPE_ESSENCE_NATURE = 3;
    /** 精华法则类型 */
    public static final int TYPE_ESSENCE_RULE = 4;
    /** 集体记忆 */
    public static final int TYPE_MEMORY = 5;
    /** 音频类型 */
    public static final int TYPE_AUDIO = 6;
    /** 最大字数 */
    public static final int MAX_LENGTH = 2000;

    private final CommentDialog dialog;

    /**
     * The dialog is built and its views inflated before the hint and listener are set. setHint
     * then applies the hint to the input that already exists.
     */
    public CommentDialogController(AppCompatActivity activity, String hint, int maxWordCount, CommentListener listener, int type) {
        dialog = new CommentDialog(activity, maxWordCount, type);
        dialog.setHint(hint);
        dialog.setListener(listener);
    }

    public static CommentDialogController create(AppCompatActivity activity, String hint, int maxWordCount, CommentListener listener, int type) {
        return new CommentDialogController(activity, hint, maxWordCount, listener, type);
    }

    /** 创建输入评论dialog，不限制字数*/
    public static CommentDialogController createWithDefaultType(AppCompatActivity activity, String hint, CommentListener listener, int type) {
        return new CommentDialogController(activity, hint, 0, listener, type);
    }

    /**
     * 创建输入评论dialog，限制字数2000字
     */
    public static CommentDialogController createWithCommentTitle(AppCompatActivity activity, CommentListener listener, int type) {
        return new CommentDialogController(activity, ResUtils.getString(R.string.comment), MAX_LENGTH, listener, type);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 设置默认输入文本。
     */
    public void setText(String text) {
        if (dialog != null) {
            dialog.setInputText(text);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 展示"选取图片"的按钮
     */
    public void showChooseImage() {
        if (dialog != null) {
            dialog.setChooseImageVisible(true);
        }
    }

    /**
     * onCommit receives the trimmed text, while onChooseImage and onDismiss receive the text as
     * typed.
     */
    public interface CommentListener {

        /** 选择图片事件*/
        void onChooseImage(CharSequence text);
        /** 点击评论按钮事件，并把输入浮层上面内容回调给外部*/
        void onCommit(CharSequence comment);
        /** 监听输入的字符变化*/
        void onTextChanged(CharSequence text);
        /** 输入浮层关闭时回调*/
        void onDismiss(CharSequence text);
    }
}
