/*
 * Draws a comment bar that implements CommentBarView. The constructor inflates the layout, sets
 * padding and background, and wires clicks: the comment field, comment icon and share icon each
 * get a CommentBarClickListener holding this bar and a distinct code, and the desire icon gets a
 * shared singleton listener. setComment and setCommentNum update child views found through
 * findCachedView. setListener stores the listener the bar reports to.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import app.core.base.shared.common.ui.ViewUtils;
import app.util.ResUtils;
import app.core.base.shared.module.comment.bar.CommentBarView;
import app.core.base.shared.module.feature.future.widget.DesireClickListener;

import unnamed.CommentBarClickListener;

public final class GameCommentBar extends ConstraintLayout implements CommentBarView {

    public CommentBarView.Listener commentListener;
    public SparseArray viewCache;

    public GameCommentBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ViewUtils.inflate(this, R.layout.layout_game_comment_bar, true);
        // Relative padding gives 16dp at the start, 24dp at the end and 8dp above and below, and
        // swaps sides in right-to-left layouts.
        setPaddingRelative(ResUtils.dpToPx(16.0F), ResUtils.dpToPx(8.0F), ResUtils.dpToPx(24.0F), ResUtils.dpToPx(8.0F));
        setBackgroundColor(getResources().getColor(R.color.color_EDEDED));

        ((EditText) this.findCachedView(R.id.et_comment)).setOnClickListener(new CommentBarClickListener(0, this));
        ((ImageView) this.findCachedView(R.id.iv_comment)).setOnClickListener(new CommentBarClickListener(1, this));
        ((ImageView) this.findCachedView(R.id.iv_desire)).setOnClickListener(DesireClickListener.INSTANCE);
        ((ImageView) this.findCachedView(R.id.iv_share)).setOnClickListener(new CommentBarClickListener(2, this));
    }

    @Override
    public void setComment(CharSequence comment) {
        EditText editText = (EditText) this.findCachedView(R.id.et_comment);
        // findViewById returns null when the layout lacks the id, so nothing is written then.
        if (editText != null) {
            editText.setText(comment);
        }
    }

    @Override
    public void setCommentNum(long commentNum) {
        TextView numView;
        // Zero or a negative count hides the badge. A count of 12 shows it with the text "12".
        if (commentNum <= 0L) {
            numView = (TextView) this.findCachedView(R.id.tv_commentNum);
            if (numView != null) {
                numView.setVisibility(View.GONE);
            }
        } else {
            numView = (TextView) this.findCachedView(R.id.tv_commentNum);
            if (numView != null) {
                numView.setVisibility(View.VISIBLE);
            }

            // This repeat lookup is served from the view cache.
            numView = (TextView) this.findCachedView(R.id.tv_commentNum);
            if (numView != null) {
                numView.setText(String.valueOf(commentNum));
            }
        }

    }

    @Override
    public void setShareEnable(boolean enable) {
    }

    @Override
    public void setCollectEnable(boolean enable) {
    }

    @Override
    public void setLikeNum(long likeNum) {
    }

    @Override
    public void setLikeEnable(boolean enable) {
    }

    public void setShowCollect(boolean show) {
    }

    public void setShowShare(boolean show) {
    }

    @Override
    public void setListener(CommentBarView.Listener listener) {
        this.commentListener = listener;
    }

    /**
     * Lookups are memoized like in VoteItemView. A null result is stored but searched again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new SparseArray();
        }

        SparseArray viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
