package app.shared.main.core.common.recycler;

import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One-layout list adapter over the given list (a new one when none is given); new data is shown at once.
 */
public abstract class SimpleRecyclerAdapter extends SimpleAdapter<Object> {

    @SuppressWarnings("unchecked")
    public SimpleRecyclerAdapter(int layoutId, List<?> data) {
        super(layoutId, data == null ? new ArrayList<>() : (List<Object>) data);
    }

    @Override
    public void setData(List items) {
        super.setData(items);
        notifyDataSetChanged();
    }
}
