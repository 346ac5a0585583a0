package app.emojispan;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;
import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static androidx.annotation.RestrictTo.Scope.TESTS;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.RestrictTo;
import androidx.emoji2.text.f_2;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import emojimetadata.EmojiMetadata;

/**
 * 表情在Span中的代理.
 *
 * <p>由元数据仓库和表情在其中的索引组成, 使用给定的{@link android.graphics.Paint}绘制.
 */
@Keep
@RequiresApi(19)
public class EmojiSpan {

    /**
     * 默认样式
     */
    @RestrictTo(LIBRARY)
    public static final int STYLE_DEFAULT = 0;

    /**
     * 文本展现样式
     *
     * @see #getStyleFlags()
     */
    @RestrictTo(LIBRARY)
    public static final int STYLE_TEXT = 1;

    /**
     * 表情展现样式
     *
     * @see #getStyleFlags()
     */
    @RestrictTo(LIBRARY)
    public static final int STYLE_EMOJI = 1 << 1;

    /**
     * One reader per thread, reused across all spans; getCachedMetadata refills it on every call,
     * so a returned reader is only valid until the next call on the same thread.
     */
    public static final ThreadLocal<EmojiMetadata> readerCache = new ThreadLocal<>();
    @NonNull
    public final f_2 metadata;
    public final int index;
    /**
     * Bits 0-1 hold the style (STYLE_TEXT or STYLE_EMOJI) and bit 2 (value 4) holds the mark; each
     * setter rewrites only its own part.
     */
    public volatile int flags = 0;

    /**
     * 实例化EmojiSpan
     *
     * @param metadata 元数据仓库
     * @param index    emoji在元数据中的索引
     */
    @RestrictTo(LIBRARY)
    public EmojiSpan(@NonNull f_2 metadata, @IntRange(from = 0) int index) {
        this.metadata = metadata;
        this.index = index;
    }

    /**
     * 绘制Emoji到给定的画布上
     *
     * @param canvas 在上面画emoji
     * @param x      emoji的点x
     * @param y      emoji的点y
     * @param paint  image的渲染模式
     */
    public void draw(@NonNull Canvas canvas, float x, float y, @NonNull Paint paint) {
        final Typeface origTypeface = paint.getTypeface();
        final Typeface emojiTypeface = metadata.j();
        paint.setTypeface(emojiTypeface);

        // Each index owns two consecutive chars in the metadata text, so index 3 draws chars 6 and
        // 7.
        final int start = index * 2;
        canvas.drawText(metadata.f(), start, 2, x, y, paint);

        // Restore the caller's typeface so the shared paint is left as it was passed in.
        paint.setTypeface(origTypeface);
    }

    /**
     * 返回Emoji Code Point。
     *
     * <p>返回索引i [0, getCodepointCount()) 的 code point.
     *
     * @return the code point at the index
     */
    public int getCodepointAt(int index) {
        // The parameter shadows the field: here index is a code point position within this emoji,
        // not the metadata index.
        return getCachedMetadata().getCodepointAt(index);
    }

    /**
     * 返回CopePoint数
     *
     * @return the number of code point
     */
    public int getCodepointCount() {
        return getCachedMetadata().getCodepointCount();
    }

    /**
     * 返回创建的API等级
     *
     * @return API value
     */
    @RestrictTo(LIBRARY)
    public short getSdkAdded() {
        return getCachedMetadata().getSdkAdded();
    }

    /**
     * 获取标志样式
     *
     * @return {@link #STYLE_EMOJI}, {@link #STYLE_TEXT}
     */
    @RestrictTo(LIBRARY)
    @SuppressLint("KotlinPropertyAccess")
    @StyleFlag
    public int getStyleFlags() {
        // Mask 3 keeps the style bits and drops the mark bit; for flags 6 this returns 2
        // (STYLE_EMOJI).
        return flags & 3;
    }

    /**
     * 获取在字符串的位移
     *
     * @return the offset of this emoji
     */
    public int getOffset() {
        return getCachedMetadata().getOffset();
    }

    /**
     * 返回表情的ID
     *
     * @return id of a emoji.
     */
    @RestrictTo(LIBRARY)
    public int getId() {
        return getCachedMetadata().getId();
    }

    /**
     * Loads the entry at this span's index into the thread's shared reader. Callers must read what
     * they need before calling again on the same thread.
     */
    public final EmojiMetadata getCachedMetadata() {
        ThreadLocal<EmojiMetadata> l = readerCache;
        EmojiMetadata reader = l.get();
        if (reader == null) {
            reader = new EmojiMetadata();
            l.set(reader);
        }
        // 用当前索引的元数据填充线程内复用的读取器
        metadata.g().J(reader, index);
        return reader;
    }

    /**
     * 获取兼容性版本
     *
     * @return Compat added android version
     */
    @RestrictTo(LIBRARY)
    public short getCompatAdded() {
        return getCachedMetadata().getCompatAdded();
    }

    /**
     * 返回Emoji的Typeface
     *
     * @return typeface for this Emoji
     */
    @NonNull
    public Typeface getTypeface() {
        return metadata.j();
    }

    /**
     * emoji的宽度
     *
     * @return width of emoji
     */
    public int getAdvance() {
        return getCachedMetadata().getAdvance();
    }

    /**
     * 判断emoji是否为默认的彩色样式。
     *
     * @return {@code true} 默认为彩色的Emoji.
     */
    public boolean isDefaultEmoji() {
        return getCachedMetadata().isDefaultEmoji();
    }

    /**
     * 若当前Span已经被标记检测则返回true
     *
     * @return mark状态是否被标记。
     */
    public boolean isMarked() {
        // Mark is bit 2; flags 5 (marked, text style) gives true.
        return (flags & (1 << 2)) > 0;
    }

    /**
     * 重置标志位，仅保留mark状态。
     */
    @RestrictTo(TESTS)
    public void syncMarkFlag() {
        // Clears the style bits and keeps only the mark.
        if (isMarked()) flags = (1 << 2);
        else flags = 0;
    }

    /**
     * 设置这个span是否被标记, 样式标志位保持不变。
     *
     * @param marked 是否被标记
     */
    @RestrictTo(LIBRARY)
    public void setMarked(boolean marked) {
        // Style bits are kept; only bit 2 changes.
        int ignoreStyleMask = getStyleFlags(); // only save styles flag
        if (marked) {
            flags = ignoreStyleMask | (1 << 2);
        } else {
            flags = ignoreStyleMask;
        }
    }

    /**
     * 设置样式, mark标志位保持不变
     *
     * @param emoji 若为真，表情展示样式为 {@link #STYLE_EMOJI};
     *              否则为 {@link #STYLE_TEXT}
     */
    @RestrictTo(LIBRARY)
    @SuppressLint("KotlinPropertyAccess")
    public void setStyle(boolean emoji) {
        // Mark bit is kept; the style bits are replaced, so text and emoji never both stay set.
        int ignoreStyleMask = flags & (1 << 2);
        if (emoji) {
            flags = ignoreStyleMask | STYLE_EMOJI;
        } else {
            flags = ignoreStyleMask | STYLE_TEXT;
        }
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        sb.append(Integer.toHexString(getId()));
        sb.append(", codepoints:");
        // Every getCodepointAt call refills the shared reader; the count is read once beforehand.
        final int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }

    @RestrictTo(LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface StyleFlag {
    }
}
