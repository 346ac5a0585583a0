/*
 * Binds a country's timeline rows to layouts chosen by each item's integer type code: historical
 * periods, figure group titles, plain figure entries, group "more" rows, and loading or ending
 * rows. The constructor looks up this country's period positions in the shared map held by
 * CountryModel, and bindPeriod paints rows at those positions in the theme color. Clicks go to the
 * PeriodSelectListener passed in. An entry row reports its item, and a group's "more" text reports
 * its adapter position.
 */
package app.country.figure;

import app.country.TimelineItem;
import app.util.ResUtils;
import country.CountryContract;

import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import image3.ImageLoader;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.model.CountryModel;

import java.util.HashMap;
import java.util.List;

public class CountryFigureAdapter extends SingleLayoutAdapter<TimelineItem> {

    /**
     * Adapter positions of period rows to highlight. This stays null when the shared map is
     * missing or has no entry for countryId.
     */
    public List<Integer> periodPositions = null;
    public CountryContract.PeriodSelectListener listener = null;

    public CountryFigureAdapter(List<TimelineItem> data, String countryId, CountryContract.PeriodSelectListener listener) {
        super(data);
        // Only the list reference is taken here, so replacing the map entry later does not reach
        // this adapter.
        HashMap<String, List<Integer>> map = CountryModel.getMap_PeriodPositions();
        if (map != null) {
            this.periodPositions = map.get(countryId);
        }
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position, TimelineItem t) {
        // The view type is the item's own type code, so getLayoutId and viewBindData switch on the
        // same values.
        return t.getItemType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // An unrecognised code falls through to layout id 0.
        switch (viewType) {
            case 1444347904: //国家的一个历史阶段
                return R.layout.item_figurelist_period;
            case 1444347905://国家人物title
                return R.layout.item_figurelist_group1;
            case 1444347906://普通列表项
                return R.layout.item_common_content;
            case 1444347907://国家人物更多列表项
                return R.layout.item_figurelist_group2;
            case 1444347908://点击加载更多
                return R.layout.item_common_gettingmore;
            case 1444347909://已结束
                return R.layout.item_common_ending;
            default:
                return 0;
        }
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<TimelineItem> data, final int position) {
        // The ending type has no case here, so its row keeps its layout exactly as inflated.
        switch (data.get(position).getItemType()) {
            case 1444347904: //国家的一个历史阶段
                // Example: with periodPositions [3, 7], position 7 binds as selected and position
                // 3 does too. Without a list, every period row binds as unselected.
                if (periodPositions != null) {
                    bindPeriod(holder, data.get(position), periodPositions.contains(position));
                } else {
                    bindPeriod(holder, data.get(position), false);
                }
                break;
            case 1444347905://国家人物title
                bindGroupTitle(holder, data.get(position));
                break;
            case 1444347906://国家人物普通列表项
                bindCommonContent(holder, data.get(position));
                break;
            case 1444347907://国家人物更多列表项
                bindGroupMore(holder, data.get(position), position);
                break;
            case 1444347908://点击加载更多
                bindLoadingMore(holder, data.get(position));
                break;
            default:
                break;

        }
    }

    public final void bindCommonContent(RecyclerViewHolder holder, final TimelineItem item) {
        String mainTitle = item.getItemMainTitle();
        // A null or empty title becomes a single space only for the image's error text. The main
        // title TextView still receives the raw value.
        if (mainTitle == null || mainTitle.length() == 0) {
            mainTitle = " ";
        }
        ImageLoader.newRequest(holder.getContext()).url(item.getItemPicUrl()).errorText(mainTitle, item.getUniqueId()).into(holder.getView(R.id.triv_item_common_content_pic)).start();
        ((TextView) holder.itemView.findViewById(R.id.txt_item_common_content_maintitle)).setText(item.getItemMainTitle());
        ((TextView) holder.itemView.findViewById(R.id.txt_item_common_content_subtitle)).setText(item.getItemSubTitle());
        LinkTextView content = holder.itemView.findViewById(R.id.txt_item_common_content_content);
        content.setLinkText(item.getItemContent());
        // A tap on the link text body is passed on as a click on the whole row, so it selects the
        // item like any other tap on the row.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.performClick();
            }
        });

        // A row tap reports the item itself, not its position, to onPeriodSelected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPeriodSelected(item);
                }
            }
        });
    }

    public final void bindGroupTitle(RecyclerViewHolder holder, TimelineItem item) {
        ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_group1_maintitle)).setText(item.getItemMainTitle());
    }

    /**
     * The position is captured at bind time, and the "more" click hands exactly that adapter
     * position to setSelectedIndex.
     */
    public final void bindGroupMore(RecyclerViewHolder holder, TimelineItem item, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_group2_maintitle)).setText(item.getItemMainTitle());
        ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_group2_more)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSelectedIndex(position);
                }
            }
        });
    }

    public final void bindLoadingMore(RecyclerViewHolder holder, TimelineItem item) {

    }

    public final void bindPeriod(RecyclerViewHolder holder, TimelineItem item, boolean selected) {
        ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_maintitle)).setText(item.getItemMainTitle());
        ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_subtitle)).setText(item.getItemSubTitle());
        // Both title lines switch together: the theme color when selected, otherwise opaque dark
        // grey 0xff333333. Setting the color in both branches matters because a recycled holder
        // keeps whatever color it was given last.
        if (selected) {
            ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_maintitle)).setTextColor(ResUtils.getColor(R.color.themecolor));
            ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_subtitle)).setTextColor(ResUtils.getColor(R.color.themecolor));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_maintitle)).setTextColor(0xff333333);
            ((TextView) holder.itemView.findViewById(R.id.txt_item_figurelist_period_subtitle)).setTextColor(0xff333333);
        }
    }


}
