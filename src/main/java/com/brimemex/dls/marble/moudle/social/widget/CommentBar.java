/*
 * Builds a comment bar by inflating R.layout.layout_comment into this ConstraintLayout and reading
 * the CommentBar styled attributes into fields during construction. onFinishInflate then applies
 * those attributes to the child views. Taps on five child views all go to one click listener,
 * which switches on the view id and forwards to the registered CommentBarListener. The
 * CommentBarView setters update counts, like and collect icons and visibility. The null-guarded
 * ones do nothing until onFinishInflate has looked up the child view fields.
 */
package com.brimemex.dls.marble.moudle.social.widget;

import app.util.NumberFormatter;
import app.util.ResUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.event.EmptyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论栏头部，用于展示评论框、喜欢、收藏、分享
 *
 */

public class CommentBar extends ConstraintLayout implements CommentBarView {
    /**
     * view
     */
    public ViewGroup commentLayout;
    public EditText commentInput;
    public View divider;
    public ViewGroup rightLayout;
    public ImageView commentIcon;
    public ImageView likeIcon;
    public ImageView collectIcon;
    public ImageView shareIcon;
    public TextView commentNumText;
    public TextView likeNumText;

    /**
     * attr
     */
    public String commentHint;
    public int commentHintColor;
    /**
     * layout
     */
    public Drawable layoutBackground;
    /**
     * icon
     */
    public Drawable commentIconDrawable;
    public Drawable likeDrawable;
    public Drawable likedDrawable;
    public Drawable collectDrawable;
    public Drawable collectedDrawable;
    /**
     * number
     */
    public Drawable numBackground;

    /**
     * Boxed flag defaulting to true; initAttributes overwrites it with the attribute value, which
     * also defaults to true, and onFinishInflate hides the divider only when it is false.
     */
    public Boolean showDivider = true;
    public int rightPartMode;
    /**
     * Read on every click, so it can be set or replaced at any time; while it is null every tap is
     * ignored.
     */
    public CommentBarListener listener;
    /**
     * Shared by all five clickable views: the id switch sends R.id.layout_comment to
     * onCommentBarClick and each icon to its matching callback. A new clickable view needs both a
     * case here and a setOnClickListener call in onFinishInflate.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener == null) return;
            switch (v.getId()) {
                case R.id.layout_comment:
                    listener.onCommentBarClick();
                    break;
                case R.id.img_comment:
                    listener.onComment();
                    break;
                case R.id.img_collect:
                    listener.onCollect();
                    break;
                case R.id.img_like:
                    listener.onLike();
                    break;
                case R.id.img_share:
                    listener.onShare();
                    break;
            }
        }
    };

    public CommentBar(@NonNull Context context) {
        this(context, null);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Runs from the three-argument constructor before any child lookup: it attaches the inflated
     * layout to this view, then only stores attribute values in fields for onFinishInflate to
     * apply.
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_comment, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentBar);
        if (typedArray == null) {
            return;
        }

        // The integer indexes are positions in R.styleable.CommentBar, so adding or reordering
        // attributes in that styleable changes which value each read returns.
        rightPartMode = typedArray.getInt(7, 0);

        commentHint = typedArray.getString(5);
        // An unset hint color falls back to R.color.text_9, while an unset hint leaves commentHint
        // null.
        commentHintColor = typedArray.getColor(6, ResUtils.getColor(R.color.text_9));

        layoutBackground = typedArray.getDrawable(0);

        // These two drawables act as a pair: setLiked uses them only when both are set, and
        // otherwise switches between the built-in like icons.
        likeDrawable = typedArray.getDrawable(9);
        likedDrawable = typedArray.getDrawable(10);

        collectDrawable = typedArray.getDrawable(2);
        collectedDrawable = typedArray.getDrawable(3);
        commentIconDrawable = typedArray.getDrawable(1);

        numBackground = typedArray.getDrawable(8);

        showDivider = typedArray.getBoolean(4, true);

        // The TypedArray must not be used after recycling; the fields keep the values already
        // read.
        typedArray.recycle();
    }

    /**
     * 设置暗黑主题下的数字背景
     */
    public void applyNumStyle() {
        // Gives both counters 3dp of left and bottom padding and the dark number background,
        // replacing any numBackground from attributes; the counters must already have been found
        // by onFinishInflate.
        likeNumText.setPadding((int) ResUtils.dpToPx(3.0F), 0, 0, (int) ResUtils.dpToPx(3.0F));
        likeNumText.setBackground(ResUtils.getDrawable(R.drawable.shape_comment_num_dark));

        commentNumText.setPadding((int) ResUtils.dpToPx(3.0F), 0, 0, (int) ResUtils.dpToPx(3.0F));
        commentNumText.setBackground(ResUtils.getDrawable(R.drawable.shape_comment_num_dark));
    }

    /**
     * Looks up every child, applies the stored attributes and registers the click listener; any
     * attribute drawable that is null leaves the layout's own value in place.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        commentLayout = findViewById(R.id.layout_comment);
        commentInput = findViewById(R.id.et_comment);
        divider = findViewById(R.id.line);

        rightLayout = findViewById(R.id.layout_rightPart);
        commentIcon = findViewById(R.id.img_comment);

        likeIcon = findViewById(R.id.img_like);
        collectIcon = findViewById(R.id.img_collect);
        commentNumText = findViewById(R.id.tv_commentNum);
        likeNumText = findViewById(R.id.tv_likeNum);

        shareIcon = findViewById(R.id.img_share);

        // mode 0 shows the right part, mode 1 hides it
        if (rightPartMode == 0) {
            // Mode values other than 0 and 1 match neither branch and leave the visibility defined
            // in the layout.
            rightLayout.setVisibility(VISIBLE);
        } else if (rightPartMode == 1) {
            rightLayout.setVisibility(GONE);
        }

        commentInput.setHint(commentHint);
        commentInput.setHintTextColor(commentHintColor);

        if (layoutBackground != null) {
            commentLayout.setBackground(layoutBackground);
        }

        if (commentIconDrawable != null) {
            commentIcon.setImageDrawable(commentIconDrawable);
        }

        // Only the un-liked and un-collected drawables are applied here; the liked and collected
        // versions appear once setLiked or setCollected is called.
        if (likeDrawable != null) {
            likeIcon.setImageDrawable(likeDrawable);
        }

        if (collectDrawable != null) {
            collectIcon.setImageDrawable(collectDrawable);
        }

        // One drawable object becomes the background of both counters.
        if (numBackground != null) {
            likeNumText.setBackground(numBackground);
            commentNumText.setBackground(numBackground);
        }

        if (!showDivider) {
            divider.setVisibility(GONE);
        }

        // The counter texts and the input field get no listener of their own.
        commentLayout.setOnClickListener(clickListener);
        commentIcon.setOnClickListener(clickListener);
        likeIcon.setOnClickListener(clickListener);
        collectIcon.setOnClickListener(clickListener);
        shareIcon.setOnClickListener(clickListener);
    }

    @Override
    public void setComment(CharSequence str) {
        if (commentInput == null) return;
        commentInput.setText(str);
    }

    /**
     * 设置评论数量的显示
     */
    @Override
    public void setCommentNum(long num) {
        if (commentNumText == null) return;
        // Zero or negative counts hide the counter with INVISIBLE, which keeps its space so
        // neighbouring views do not shift: 0 hides it, and 12 shows the
        // NumberFormatter.formatCount text.
        if (num <= 0) {
            commentNumText.setVisibility(View.INVISIBLE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
            commentNumText.setText(NumberFormatter.formatCount(num));
        }
    }

    /**
     * 设置喜欢数量的显示
     */
    @Override
    public void setLikeNum(long num) {
        // Follows the same rules as setCommentNum, applied to the like counter.
        if (likeNumText == null) return;
        if (num <= 0) {
            likeNumText.setVisibility(View.INVISIBLE);
        } else {
            likeNumText.setVisibility(View.VISIBLE);
            likeNumText.setText(NumberFormatter.formatCount(num));
        }
    }

    @Override
    public void setListener(CommentBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShareEnable(boolean enable) {
        shareIcon.setEnabled(enable);
    }

    @Override
    public void setShowCollect(boolean show) {
        // Unlike the counters' INVISIBLE, GONE frees the icon's space in the layout.
        collectIcon.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setShowShare(boolean show) {
        shareIcon.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setLiked(boolean liked) {
        if (likeIcon == null) return;
        // If only one of the two attribute drawables was given, both states use the built-in
        // icon_liked and icon_like resources.
        if (likeDrawable != null && likedDrawable != null) {
            likeIcon.setImageDrawable(liked ? likedDrawable : likeDrawable);
        } else {
            likeIcon.setImageResource(liked ? R.drawable.icon_liked : R.drawable.icon_like);
        }
    }

    @Override
    public void setCollected(boolean collected) {
        if (collectIcon == null) return;
        if (collectDrawable != null && collectedDrawable != null) {
            collectIcon.setImageDrawable(collected ? collectedDrawable : collectDrawable);
        } else {
            collectIcon.setImageResource(collected ? R.drawable.icon_collected : R.drawable.icon_collect);
        }
        // Posted on the default EventBus after every call that passes the null check, including
        // when the collected state is unchanged; the event carries no payload.
        EventBus.getDefault().post(new EmptyEvent());

    }
}
