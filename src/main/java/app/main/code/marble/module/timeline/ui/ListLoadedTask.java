package app.main.code.marble.module.timeline.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeLine.ui.OldIndexCommentActivity;

/**
 * Posted after a fresh first page replaced the comment rows: brings the list back to its first item,
 * since the RecyclerView would otherwise keep the scroll offset of the old rows.
 */
public final class ListLoadedTask implements Runnable {
    private final OldIndexCommentActivity activity;

    public ListLoadedTask(OldIndexCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((RecyclerView) activity._$_findCachedViewById(R.id.rv_commentList)).scrollToPosition(0);
    }
}
