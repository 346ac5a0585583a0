/*
 * Binds DradaRenItem rows to one shared layout and sends taps to the CountryLoadView callback
 * together with countryId. Rows 0 and 1 show title and value and open the regime and leader
 * entries through fixed resource strings. Any later row shows only its title and passes that title
 * instead. Every row reports view type 0, and taps do nothing while callback is null.
 */
package app.dradaren;

import app.util.ResUtils;

import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.R;

import country.CountryContract;

import java.util.List;

public class DradaRenAdapter extends SingleLayoutAdapter<DradaRenItem> {

    public List<String> infoNames;
    public CountryContract.CountryLoadView callback;
    public String countryId;
    public String label;

    public DradaRenAdapter(List<DradaRenItem> itemList, CountryContract.CountryLoadView callback, List<String> infoNames, String countryId) {
        super(itemList);
        this.callback = callback;
        this.infoNames = infoNames;
        this.countryId = countryId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_country_outline_basicinfoitem;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final List<DradaRenItem> list, final int position) {
        // Only the first two rows set the right-hand value; later rows set just the left text.
        if (position == 0 || position == 1) {
            holder.setText(com.folioreader.R.id.tv_left, list.get(position).getTitle());
            holder.setText(com.folioreader.R.id.tv_right, list.get(position).getValue());
        } else {
            holder.setText(com.folioreader.R.id.tv_left, list.get(position).getTitle());
        }

        // A new listener is set on every bind, replacing the one from any earlier row this holder
        // showed.
        if (position == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.showNameAndCode(countryId, ResUtils.getString(R.string.nationalpage_outline_regime));
                    }
                }
            });
        } else if (position == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.showNameAndCode(countryId, ResUtils.getString(R.string.nationalpage_outline_leader));
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured from this bind, and the title is read from the list at
                    // click time.
                    if (callback != null) {
                        callback.showNameAndCode(countryId, list.get(position).getTitle());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position, DradaRenItem dradaRenItem) {
        return 0;
    }

    /**
     * Counts mDatas, the list held by the base adapter.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
