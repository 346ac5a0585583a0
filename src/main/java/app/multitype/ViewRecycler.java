package app.multitype;

import android.view.View;

/**
 * 用于回收ItemViewHolder.
 *
 */
public interface ViewRecycler {

    /** 回收视图 **/
    void recycle(View view);
}
