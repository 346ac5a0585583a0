package adapter;

import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import landeza.LandeZaViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods of one filter group. A selected period shows its check mark; a period that is
 * neither selected nor among the values still offered is disabled. A tap toggles the period in
 * the view model's filter.
 */
public class PeriodAdapter extends BaseRecyclerAdapter<String> {
    private final LandeZaViewModel viewModel;
    private List<String> values = new ArrayList<>();
    private List<String> selectedValues = new ArrayList<>();

    public PeriodAdapter(int layoutId, List<String> periods, LandeZaViewModel viewModel) {
        super(layoutId);
        this.viewModel = viewModel;
        if (periods != null) {
            mDatas = periods;
        }
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setSelectedValues(List<String> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, String period, int position) {
        boolean selected = selectedValues.contains(period);
        boolean enabled = selected || values.contains(period);
        TextView name = holder.getView(R.id.tv_allpainting_allperiod_period);
        name.setText(period);
        holder.setVisible(R.id.img_selected_right, selected);
        holder.itemView.setEnabled(enabled);
        name.setEnabled(enabled);
        holder.itemView.setOnClickListener(enabled ? v -> viewModel.toggleFilter(period) : null);
    }
}
