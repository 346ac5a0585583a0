package app.main.code.marble.module.timeline.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeLine.ui.OldIndexCommentActivity;

/**
 * Posted after a new comment was inserted at the top: scrolls the list smoothly to it.
 */
public final class CommentAddedTask implements Runnable {
    private final OldIndexCommentActivity activity;

    public CommentAddedTask(OldIndexCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((RecyclerView) activity._$_findCachedViewById(R.id.rv_commentList)).smoothScrollToPosition(0);
    }
}
