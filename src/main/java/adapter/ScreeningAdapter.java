package adapter;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import landeza.LandeZaViewModel;
import model.ItemInfo;

import java.util.List;

/**
 * The screening list: a group header (type -67108864) above the group's values (type -67108863).
 * A value shows its check mark when selected (status -66060287), can be tapped when selected or
 * still offered (-66060288), and is disabled otherwise; a tap toggles it in the view model's filter.
 */
public class ScreeningAdapter extends BaseRecyclerAdapter<ItemInfo> {
    public static final int TYPE_GROUP = -67108864;
    public static final int TYPE_VALUE = -67108863;
    public static final int STATUS_SELECTED = -66060287;
    public static final int STATUS_AVAILABLE = -66060288;

    private final LandeZaViewModel viewModel;

    public ScreeningAdapter(List<ItemInfo> items, LandeZaViewModel viewModel) {
        this.viewModel = viewModel;
        if (items != null) {
            mDatas = items;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_VALUE ? R.layout.item_allscreening_value : R.layout.item_allscreening_type;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, ItemInfo item, int position) {
        if (item.getType() != TYPE_VALUE) {
            holder.setText(R.id.txt_item_allscreening_type_title, item.getTitle());
            return;
        }
        boolean selected = item.getStatus() == STATUS_SELECTED;
        boolean enabled = selected || item.getStatus() == STATUS_AVAILABLE;
        holder.setText(R.id.txt_item_allscreening_value_title, item.getTitle());
        holder.setVisible(R.id.img_item_allscreening_value_check, selected);
        holder.getView(R.id.txt_item_allscreening_value_title).setEnabled(enabled);
        holder.itemView.setEnabled(enabled);
        holder.itemView.setOnClickListener(enabled ? v -> viewModel.toggleFilter(item.getTitle()) : null);
    }
}
