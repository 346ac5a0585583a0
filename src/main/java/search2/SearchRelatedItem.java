/*
 * Adapter for the suggestion rows in SearchSugFragment. It builds each entry's label the same way
 * SearchHistoryItem does, highlights the current query inside it, picks a type icon, and routes a
 * row tap to the activity's SearchListener with an analytics event. query must be set through
 * setQuery before updateAll so the highlight matches the rows being bound; SearchSugFragment calls
 * them in that order.
 */
package search2;

import app.search2.SearchListener;
import app.util.ResUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

/**
 * 联想词
 */

public class SearchRelatedItem extends PreloadingRecyclerAdapter<SearchRelatedInfo> {
    /**
     * Starts as an empty string rather than null, so rows bound before any setQuery still pass a
     * non-null term.
     */
    public String query = "";
    public SearchListener listener;
    public boolean showSugIcon;

    public SearchRelatedItem(int layoutId, SearchListener listener, boolean showSugIcon) {
        super(layoutId);
        this.listener = listener;
        this.showSugIcon = showSugIcon;
    }

    /**
     * Only stores the term; rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void viewBindData(final RecyclerViewHolder holder, final SearchRelatedInfo info, int position) {

        // Both lists use item_search_related, which has a delete icon; suggestion rows keep it
        // hidden.
        holder.setVisibility(com.folioreader.R.id.img_delete, View.GONE);

        String text;
        // Same label rules as SearchHistoryItem: a year label for searchType 11, the name with its
        // disambiguation in parentheses, or the bare name.
        if (info.getSearchType() == 11) {
            if (TextUtils.isEmpty(info.getEntryId())) {
                text = info.getYear() + "年地图";
            } else {
                text = info.getName() + "(" + info.getYear() + "年)";
            }
        } else if (!TextUtils.isEmpty(info.getDisambiguation())) {
            text = info.getName() + "(" + info.getDisambiguation() + ")";
        } else {
            text = info.getName();
        }

        // setSpanText receives the label, the stored query and the theme color, so the highlight
        // follows the last setQuery.
        holder.setSpanText(R.id.tv_search_related,
                text,
                query,
                ResUtils.getColor(R.color.themecolor));
        if (!showSugIcon) {
            holder.setVisibility(R.id.img_searchType, View.GONE);
        } else {
            // Same icon table as the history rows; unlisted types keep the magnifier.
            int iconId = R.drawable.magnifier_gray;
            switch (info.getSugType()) {
                case 1:
                    iconId = R.drawable.document;
                    break;
                case 2:
                    iconId = R.drawable.loc_gray;
                    break;
                case 3:
                    iconId = R.drawable.sug_image;
                    break;
                case 4:
                    iconId = R.drawable.sug_person;
                    break;
                case 5:
                    iconId = R.drawable.sug_book;
                    break;
                case 6:
                    iconId = R.drawable.sug_person;
                    break;
                case 7:
                    iconId = R.drawable.icon_sug_tag;
                    break;
                case 8:
                    iconId = R.drawable.icon_sug_tag;
                    break;
            }

            holder.setImageResource(R.id.img_searchType, iconId);
        }


        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes false here, while SearchHistoryItem passes true, so the listener can
                    // tell the two lists apart.
                    listener.updateRelatedInfo(false, info);
                    // Event names follow the history ones but use a sug prefix under searchBar.
                    // Type 11 instead reports to its own searchtimepillar module. Types 2 and 8
                    // send nothing.
                    switch (info.getSugType()) {
                        case 0:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugSearch", "query", text);
                            break;
                        case 1:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugItem", "query", text);
                            break;
                        case 9:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugMap", "query", text);
                            break;
                        case 3:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugPaint", "query", text);
                            break;
                        case 10:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugMap", "query", text);
                            break;
                        case 4:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugWriter", "query", text);
                            break;
                        case 5:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugBook", "query", text);
                            break;
                        case 6:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugWriter", "query", text);
                            break;
                        case 7:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchBar", "sugTag", "query", text);
                            break;
                        case 11:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchtimepillar", "searchtimepillar", "query", text);
                            break;
                    }
                }
            }
        });
    }
}
