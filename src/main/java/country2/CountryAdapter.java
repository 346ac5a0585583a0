/*
 * Binds a list that mixes header rows (item type 0) and country rows (item type 1). Each entry's
 * item type is used as its view type, which selects the layout. A header at position 0 is
 * collapsed to zero size. A tapped country row opens the country screen using the country's id and
 * name.
 */
package country2;

import app.util.DisplayUtils;
import app.util.ResUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;

import java.util.List;

import entry.CountryListEntry;

//国家适配器
public class CountryAdapter extends SingleLayoutAdapter<CountryListEntry> {

   /**
    * Used as the context when the country screen is started.
    */
   public Activity activity;

    public CountryAdapter(List<CountryListEntry> list, Activity activity) {
        super(list);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_allcountry_type;
            case 1:
                return R.layout.item_allcountry_value;
            // Any view type other than 0 or 1 gets layout id 0.
            default:
                return 0;
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<CountryListEntry> datas, int pos) {
        CountryListEntry screeningModel = datas.get(pos);
        switch (screeningModel.getItemType()) {
            case 0:
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Visibility and size are set in both branches because holders are recycled. A
                // header view that was collapsed at position 0 would otherwise stay hidden when it
                // is reused for a later header.
                if (pos == 0) {
                    //noinspection ConstantConditions
                    holder.itemView.setVisibility(View.GONE);
                    params.height = 0;
                    params.width = 0;
                } else {
                    //noinspection ConstantConditions
                    holder.itemView.setVisibility(View.VISIBLE);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = DisplayUtils.dpToPx(16f);
                }
                holder.itemView.setBackgroundColor(ResUtils.getColor(com.folioreader.R.color.noBackgroundColor));
                holder.itemView.setLayoutParams(params);
                holder.setText(R.id.txt_item_allscreening_type_title, screeningModel.getTypeName());
                break;
            case 1:
                holder.setText(R.id.txt_item_allscreening_value_title, screeningModel.getCountry().getName());
                // pos is captured when the row is bound, so the click reads that index from the
                // list it was bound with.
                holder.itemView.setOnClickListener(view -> onCountryClick(datas, pos,view));
        }
    }
    @Override
    public int getItemViewType(int position, CountryListEntry screeningModel) {
        return screeningModel.getItemType();
    }

    /**
     * 查看该国家数据
     */
    public final void onCountryClick(List<CountryListEntry> countryModelList,int position, View v) {
        // Passes the country id, an empty string and the country name.
        CountryActivity.actionStart(
                activity,
                countryModelList.get(position).getCountry().getCountryId(),
                "",
                countryModelList.get(position).getCountry().getName()
        );
    }
}
