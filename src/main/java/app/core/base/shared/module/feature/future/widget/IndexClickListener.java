package app.core.base.shared.module.feature.future.widget;

import android.view.View;
import android.view.ViewParent;

import com.brimemex.dls.marble.moudle.allFuture.common.myview.SimpleIndexRecyclerView;

/**
 * A tapped index of a SimpleIndexRecyclerView (the list that holds the tapped view): it becomes
 * the current index.
 */
public final class IndexClickListener implements View.OnClickListener {

    private final SimpleIndexRecyclerView.IndexAdapter adapter;
    private final int position;

    public IndexClickListener(SimpleIndexRecyclerView.IndexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = v.getParent();
        while (!(parent instanceof SimpleIndexRecyclerView)) {
            parent = parent.getParent();
        }
        ((SimpleIndexRecyclerView) parent).setCurIndex(position);
    }
}
