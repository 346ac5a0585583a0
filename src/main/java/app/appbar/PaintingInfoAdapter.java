/*
 * Binds each Card to a row that shows its title and a flow of tag chips built from its content.
 * buildItems turns the content into ItemEntry values, either by splitting a plain comma list or by
 * parsing JSON into parallel text, id and location lists. Chips of Map content open category
 * details and are logged through trackCategoryClick. Chips of the 收藏地点 card open the museum map
 * through openMuseumMap. The anonymous tag adapter reaches these methods through the static
 * dispatch methods and the shared activity field.
 */
package app.appbar;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui.PaintingMuseumActivity;

import app.model.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PaintingInfoAdapter extends PreloadingRecyclerAdapter<Card> {
    /**
     * Used as the context for starting activities and for analytics calls.
     */
    public final AppCompatActivity activity;

    public PaintingInfoAdapter(AppCompatActivity activity, List<Card> data) {
        super(R.layout.item_painting_basic_info, data);
        this.activity = activity;

    }

    /**
     * This static forwarder and the one below let the tag adapter's click listeners call this
     * adapter's methods through PaintingInfoAdapter.this.
     */
    public static void dispatchCategoryClick(PaintingInfoAdapter adapter, Card card, String itemId) {
        adapter.trackCategoryClick(card, itemId);
    }

    public static void dispatchLocationClick(PaintingInfoAdapter adapter, ItemEntry itemEntry) {
        adapter.openMuseumMap(itemEntry);
    }

    public static AppCompatActivity getActivity(PaintingInfoAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, Card card, int position) {

        holder.setText(R.id.tv_painting_basic_info_title, card.getTitle());

        // Old tags are removed first because the holder may be recycled from another card.
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.itemView.findViewById(R.id.tag_painting_basic_info_content);
        tagFlowLayout.removeAllViews();
        View divider = holder.itemView.findViewById(R.id.view_divider);

        // Null content hides the divider and skips the last-row rule below.
        if (card.getContent() == null) {
            divider.setVisibility(View.GONE);
            return;
        } else {
            // Content whose string form is empty returns before the divider rule, so the divider
            // keeps whatever visibility it already had.
            if (TextUtils.isEmpty(card.getContent().toString())) {
                return;
            }

            List<ItemEntry> items = buildItems(card);

            tagFlowLayout.setAdapter(new TagAdapter<ItemEntry>(items) {

                @Override
                public View getView(FlowLayout parent, int position, ItemEntry item) {
                    View content = LayoutInflater.from(holder.itemView.getContext()).inflate(
                            R.layout.layout_painting_basic_info_content, parent, false);
                    TextView name = (TextView) content.findViewById(R.id.tv_tag_name);
                    ImageView iv_icon = (ImageView) content.findViewById(R.id.iv_tag_icon);
                    name.setText(item.text);
                    // Only Map content under a title other than 收藏地点 gets a clickable rounded
                    // chip. Plain comma content, whose ids are all empty, gets a transparent
                    // background and no listener.
                    if (card.getContent() instanceof Map && !"收藏地点".equals(card.getTitle())) {
                        name.setBackgroundResource(R.drawable.background_filter_round);
                        name.setOnClickListener(v -> onCategoryClick(item, card, v));
                    } else {
                        // fully transparent white
                        name.setBackgroundColor(0xFFFFFF);
                    }
                    // For the 收藏地点 card this replaces the background set above, and both the name
                    // and the icon open the map.
                    if ("收藏地点".equals(card.getTitle())) {
                        iv_icon.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.painting_favorite_location);
                        name.setBackgroundResource(R.drawable.background_placeholder);
                        name.setOnClickListener(v -> onLocationClick(item, v));
                        iv_icon.setOnClickListener(v -> onLocationIconClick(item, v));
                    } else {
                        iv_icon.setVisibility(View.GONE);
                    }

                    return content;
                }

                // The details screen is started before the click is logged.
                public final void onCategoryClick(ItemEntry item, Card card, View v) {
                    CategoryDetailsActivity.actionStart(activity, item.id);

                    dispatchCategoryClick(PaintingInfoAdapter.this, card, item.id);
                }

                public final void onLocationClick(ItemEntry item, View v) {
                    dispatchLocationClick(PaintingInfoAdapter.this, item);
                }

                public final void onLocationIconClick(ItemEntry item, View v) {
                    dispatchLocationClick(PaintingInfoAdapter.this, item);
                }
            });
        }

        // The last row's divider is set invisible, so its space is kept; every other row shows it.
        if (position == mDatas.size() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entries follow the order of the text list, and ids and locations are matched by index. A
     * shorter id list leaves the remaining entries with an empty id, and a shorter location list
     * leaves their location null. Callers must pass a card with non-null content.
     */
    public final List<ItemEntry> buildItems(Card card) {

        List<ItemEntry> items = new ArrayList<>();

        String json = card.getContent().toString();

        // plain content is a comma separated list of names without ids
        if (!(card.getContent() instanceof Map)) {
            // For example "a,b" gives two entries, each with id "". String.split drops trailing
            // empty pieces, so "a,b," also gives two.
            List<String> names = Arrays.asList(json.split(","));
            for (int i = 0; i < names.size(); i++) {
                items.add(new ItemEntry(names.get(i), ""));
            }
        } else {
            if ("收藏地点".equals(card.getTitle())) {
                // The content's string form is parsed as JSON into the search result type, which
                // also carries locations.
                Card.SearchResult searchResult = JSON.parseObject(json, Card.SearchResult.class);
                List<String> names = searchResult.getText();
                List<String> ids = searchResult.getId();
                List<Card.SearchResult.Location2> locations = searchResult.getLocation();
                for (int i = 0; i < names.size(); i++) {
                    String id = "";
                    if (i < ids.size()) {
                        id = ids.get(i);
                    }
                    ItemEntry item = new ItemEntry(names.get(i), id);
                    if (i < locations.size()) {
                        item.location = locations.get(i);
                    }
                    items.add(item);
                }
            } else {
                // Other Map titles are parsed into the suggestion type, which holds only text and
                // id lists.
                Card.Suggestion suggestion = JSON.parseObject(json, Card.Suggestion.class);
                List<String> names = suggestion.getText();
                List<String> ids = suggestion.getId();
                for (int i = 0; i < names.size(); i++) {
                    String id = "";
                    if (i < ids.size()) {
                        id = ids.get(i);
                    }
                    items.add(new ItemEntry(names.get(i), id));
                }
            }

        }

        return items;
    }


    /**
     * Each of the four titles checked sends the item id with its own categoryMode, "0" to "3" in
     * the order tested. Any other title sends no event.
     */
    public final void trackCategoryClick(Card card, String itemId) {
        if ("风格流派".equals(card.getTitle())) {
            AnalysisApi.clickModItem(activity, "info", "result", "categoryID", itemId, "categoryMode", "0");
        } else if ("题材".equals(card.getTitle())) {
            AnalysisApi.clickModItem(activity, "info", "result", "categoryID", itemId, "categoryMode", "1");
        } else if ("材质".equals(card.getTitle())) {
            AnalysisApi.clickModItem(activity, "info", "result", "categoryID", itemId, "categoryMode", "2");
        } else if ("所属时期".equals(card.getTitle())) {
            AnalysisApi.clickModItem(activity, "info", "result", "categoryID", itemId, "categoryMode", "3");
        }
    }

    /**
     * Opens the museum map only when the entry's location holds a Point geometry with at least two
     * coordinates. Otherwise it shows a toast and returns.
     */
    public final void openMuseumMap(ItemEntry itemEntry) {
        Card.SearchResult.Location2 location = itemEntry.location;
        if (location == null || itemEntry.location.getGeometry() == null || itemEntry.location.getGeometry().size() <= 0) {
            AHToastUtils.showPlainToast("缺少经纬度，无法定位到地图");
            return;
        }

        List<String> lnglats = null;
        // The first geometry of type Point is used, and geometries of other types are skipped.
        for (Card.SearchResult.Geometry2 geometry : itemEntry.location.getGeometry()) {
            if ("Point".equals(geometry.getType())) {
                lnglats = geometry.getCoordinates();
                break;
            }
        }

        if (lnglats == null || lnglats.size() <= 1) {
            AHToastUtils.showPlainToast("缺少经纬度，无法定位到地图");
            return;
        }

        // Index 1 is passed before index 0, so ["116.4", "39.9"] passes 39.9 and then 116.4.
        PaintingMuseumActivity.actionStart(activity, itemEntry.id, itemEntry.text,
                Double.parseDouble(lnglats.get(1)), Double.parseDouble(lnglats.get(0)));

        // The museum click is logged only after the map screen has been started.
        AnalysisApi.clickModItem(activity, "info", "result", "museumID", itemEntry.id);

    }

    /**
     * One chip's data: its label, the id used for navigation and logging (empty when none was
     * given), and a location that buildItems sets only for 收藏地点 entries.
     */
    public static class ItemEntry {
        public String text;
        public String id;
        public Card.SearchResult.Location2 location;

        public ItemEntry(String text, String id) {
            this.text = text;
            this.id = id;
        }
    }

}
