/*
 * Binds one saved-search entry per row. It builds the entry's display label, picks an icon from
 * its sug type, and wires a delete button and a row tap to the SearchListener that
 * SearchHistoryFragment hands in. The label is computed once per bind and reused by the row-tap
 * analytics event, so the reported query matches the shown text. With a null listener both taps do
 * nothing, and no analytics are sent either.
 */
package search2;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.search2.SearchListener;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

/**
 * 搜索历史
 */
public class SearchHistoryItem extends PreloadingRecyclerAdapter<SearchRelatedInfo> {

    /**
     * May be null; both click handlers check it before doing anything.
     */
    public SearchListener listener;


    /**
     * When false, the type icon is hidden entirely rather than shown as the default magnifier.
     */
    public boolean showSugIcon;

    public SearchHistoryItem(int layoutId, SearchListener listener, boolean showSugIcon) {
        super(layoutId);

        this.listener = listener;
        this.showSugIcon = showSugIcon;
    }

    @Override
    public void viewBindData(final RecyclerViewHolder holder, final SearchRelatedInfo info, int position) {
        // Label rules, in order. For searchType 11 with year 1900 and an empty entryId, the label
        // is "1900年地图"; with an entryId and name "X" it is "X(1900年)". Otherwise a non-empty
        // disambiguation "Y" gives "X(Y)". Failing both, the label is the bare name.
        String text;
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
        holder.setTextVisible(R.id.tv_search_related, text);

        if (!showSugIcon) {
            holder.setVisibility(R.id.img_searchType, View.GONE);
        } else {
            // Types not listed, such as 0, keep the magnifier. Types 4 and 6 share the person
            // icon, and 7 and 8 share the tag icon.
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


        // Set visible explicitly because SearchRelatedItem binds the same item layout and hides
        // this icon.
        holder.setVisibility(com.folioreader.R.id.img_delete, View.VISIBLE);
        holder.setOnClickListener(com.folioreader.R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports deleteOne and hands the entry to showRelatedInfo; this adapter does
                    // not drop the row itself here.
                    AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "deleteOne");
                    listener.showRelatedInfo(info);
                }
            }
        });
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes true here, while SearchRelatedItem passes false to the same call, so
                    // the listener can tell the two lists apart.
                    listener.updateRelatedInfo(true, info);

                    // Maps the sug type to an event name. Types 9 and 10 both report historyMap,
                    // and 4 and 6 both report historyWriter. Types with no case, such as 2 and 8,
                    // send no event, though the tap has already been passed on above.
                    switch (info.getSugType()) {
                        case 0:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historySearch", "query", text);
                            break;
                        case 1:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyItem", "query", text);
                            break;
                        case 9:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyMap", "query", text);
                            break;
                        case 3:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyPaint", "query", text);
                            break;
                        case 10:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyMap", "query", text);
                            break;
                        case 4:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyWriter", "query", text);
                            break;
                        case 5:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyBook", "query", text);
                            break;
                        case 6:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyWriter", "query", text);
                            break;
                        case 7:
                            AnalysisApi.clickModItem((FragmentActivity) v.getContext(), "searchHistory", "historyTag", "query", text);
                            break;
                    }
                }
            }
        });

    }
}
