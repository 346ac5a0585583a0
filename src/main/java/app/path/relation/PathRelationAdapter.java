/*
 * Binds a path of ABPathItem cells into a grid: entry-node cells show an image and a name,
 * relation cells draw a dashed connector with direction arrows, and null items act as invisible
 * spacers. The position arithmetic treats every three consecutive positions as one row. Odd rows
 * carry vertical connectors. Every fourth row, starting at row 2, runs mirrored, which flips the
 * arrow sides. Taps go through notifyEntryClick and notifyRelationClick to the single Listener
 * given to setListener. Relation taps recover the names of the entries on either side using the
 * same row arithmetic.
 */
package app.path.relation;

import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.EntryNode;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.CategoryIconUtils;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathItem;
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathResult;

import java.util.List;

public class PathRelationAdapter extends SingleLayoutAdapter<ABPathItem>  {
    /**
     * Direction values are compared against the relation's getDirection(); any other value draws
     * the dashed line with no arrow.
     */
    public static final String DIRECTION_LEFT = "left";
    public static final String DIRECTION_RIGHT = "right";
    public static final String DIRECTION_TWOWAY = "twoway";
    /**
     * Ids of the path's first and last entries, both highlighted with the start shape; both must
     * be non-null, since viewBindData calls equals on them.
     */
    public final String startId;
    public final String endId;
    /**
     * Optional via-entry id; a null or empty value disables the pass highlight.
     */
    public final String passId;
    /**
     * Used to create the arrow ImageViews during binding.
     */
    public final Context context;
    /**
     * Null until setListener is called; both notify methods do nothing while it is null.
     */
    public Listener listener;


    public PathRelationAdapter(Context context,List<ABPathItem> orgList,String startId, String endId, String passId) {
        super(orgList);
        this.startId = startId;
        this.endId = endId;
        this.passId =passId;
        this.context = context;
    }
    public final void notifyEntryClick(EntryNode item, View view){
        if (listener != null){
            listener.onEntryClick(item);
        }
    }

    /**
     * Works out the from and to entry names around a relation cell and reports them with the
     * relation's own direction string. It expects list neighbours at position - 1 and position +
     * 1.
     */
    public final void notifyRelationClick(List<ABPathItem> data,int position, ABPathItem item, View view){
        if (listener  == null){
            return;
        }
        // A null left neighbour means the relation sits in a vertical row with spacers before it.
        // The backward scan finds the entry above, and position + 3 is the entry below. Example:
        // relation at 5, nulls at 4 and 3, so from is data[2] and to is data[8].
        if (data.get(position - 1) == null) {
            for(int i = position-1; i>0; i--) {
                if (data.get(i) != null){
                    listener.onRelationClick(item.getAllRelationsBean(),
                            data.get(i).getEntryNode().getEntryName(),
                            data.get(position +3).getEntryNode().getEntryName(), item.getAllRelationsBean().getDirection());
                    return;
                }
            }
            return;
        }
        // Mirror case, with spacers after the relation: position - 3 is the entry above, and the
        // forward scan finds the entry below. Example: relation at 3, nulls at 4 and 5, so from is
        // data[0] and to is data[6].
        if (data.get(position + 1) == null){
            for (int i = position + 1; i<data.size(); i++){
                if (data.get(i) != null) {
                    listener.onRelationClick(item.getAllRelationsBean(),
                            data.get(position - 3).getEntryNode().getEntryName(),
                            data.get(i).getEntryNode().getEntryName(), item.getAllRelationsBean().getDirection());
                    return;
                }
            }
            return;
        }
        // Horizontal relation between two entries in its row. In mirrored rows (rows 2, 6, 10,
        // ...; for example position 7 gives row 2 and 3 % 4 == 3), the right-hand cell is the from
        // entry, matching the flipped arrows drawn in viewBindData.
        if ((position/3 + 1) % 4 == 3) {
            listener.onRelationClick(item.getAllRelationsBean(), data.get(position + 1).getEntryNode().getEntryName(),
                    data.get(position - 1).getEntryNode().getEntryName(), item.getAllRelationsBean().getDirection());
        } else {
            listener.onRelationClick(item.getAllRelationsBean(), data.get(position - 1).getEntryNode().getEntryName(),
                    data.get(position + 1).getEntryNode().getEntryName(), item.getAllRelationsBean().getDirection());
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Null placeholders report view type 1, so they reuse the relation layout; every other
        // type inflates the entry-node layout.
        return viewType == 1 ? R.layout.item_path_relation: R.layout.item_path_entrynode;
    }

    @Override
    public int getItemViewType(int pos, ABPathItem item) {
        // Null items have no type, so they get 1, the same value viewBindData checks for relation
        // cells.
        return item == null ?  1: item.getType();
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List<ABPathItem> data, int position) {
        ABPathItem item = data.get(position);
        if ( item == null){
            // The placeholder stays in the layout but is hidden, and its margins are zeroed so a
            // recycled relation view does not carry over the 20dp horizontal bottom margin.
            holder.itemView.setVisibility(View.INVISIBLE);
            ViewGroup.MarginLayoutParams placeholderParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            placeholderParams.setMargins(0,0,0,0);
            holder.itemView.setLayoutParams(placeholderParams);
            return;
        }
        if (item.getType() == 2 ){
            EntryNode entryNode = item.getEntryNode();
            // Clears any highlight left from a recycled holder before choosing the start, end or
            // pass shape.
            holder.itemView.findViewById(R.id.img_path_entrynode).setBackground(null);
            if (startId.equals(entryNode.getEntryId())){
                holder.itemView.findViewById(R.id.img_path_entrynode).setBackground(ResUtils.getDrawable(R.drawable.shape_img_start));
            } else if (endId.equals(entryNode.getEntryId())){
                holder.itemView.findViewById(R.id.img_path_entrynode).setBackground(ResUtils.getDrawable(R.drawable.shape_img_start));
            }
            // Runs after the start/end check, so an entry that is both an endpoint and the pass
            // entry shows the pass shape.
            if (!TextUtils.isEmpty(passId) && passId.equals(entryNode.getEntryId())){
                holder.itemView.findViewById(R.id.img_path_entrynode).setBackground(ResUtils.getDrawable(R.drawable.shape_img_pass));
            }
            holder.setImageUrlVisibleWithPlaceHolder(R.id.img_path_entrynode, entryNode.getImageUrl(),
                    CategoryIconUtils.getCategoryIconResId(entryNode.getType()));
            holder.setText(R.id.tv_path_entryName,entryNode.getEntryName());
            // Captures this binding's entryNode, so rebinding a recycled holder replaces the
            // listener with one for the new node.
            holder.itemView.setOnClickListener(view -> notifyEntryClick(entryNode, view));

        } else if (item.getType() == 1){
            // Placeholders share this layout and are set INVISIBLE, so a recycled holder must be
            // made visible again.
            holder.itemView.setVisibility(View.VISIBLE);
            RelativeLayout layout = holder.itemView.findViewById(R.id.ll_relation_direction);
            // Holders are reused, so arrows added by an earlier bind are removed before new ones
            // are added.
            layout.removeAllViews();
            ImageView ivRight = new ImageView(context);
            ivRight.setBackgroundColor(ResUtils.getColor(R.color.white));
            ImageView ivRightDown = new ImageView(context);
            ivRightDown.setBackgroundColor(ResUtils.getColor(R.color.white));
            // Two separate 10dp params, so the two-way case can place its second arrow with
            // different rules.
            RelativeLayout.LayoutParams vLayoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(10));
            RelativeLayout.LayoutParams vLayoutDownParams = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(10),DisplayUtils.dpToPx(10));
            holder.setText(R.id.tv_path_relation, item.getAllRelationsBean().getRelation());
            // Rows with an odd index (positions 3-5, 9-11, ...) link one horizontal row to the
            // next, so their connector is vertical. Example: position 4 gives row 1, and 2 % 2 ==
            // 0.
            if ((position /3 +1) % 2 == 0) {
                // 绘制纵向方向的虚线
                layout.setBackground(ResUtils.getDrawable(R.drawable.shape_abpath_relation_dashline_vertical));
                // Zero margins undo the 20dp bottom margin that a horizontal relation may have
                // left on this recycled view; the cast needs the parent to supply margin layout
                // params.
                ViewGroup.MarginLayoutParams verticalParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                verticalParams.setMargins(0,0,0,0);
                holder.itemView.setLayoutParams(verticalParams);
                // Right points down with the arrow at the bottom, left points up with the arrow at
                // the top, and twoway adds both arrows.
                if (DIRECTION_RIGHT.equals(item.getAllRelationsBean().getDirection())) {
                    vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                    vLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    ivRight.setLayoutParams(vLayoutParams);
                    ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_down));
                    layout.addView(ivRight,0);

                } else if (DIRECTION_LEFT.equals(item.getAllRelationsBean().getDirection())) {
                    vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                    vLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    ivRight.setLayoutParams(vLayoutParams);
                    ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_up));
                    layout.addView(ivRight,0);

                } else if (DIRECTION_TWOWAY.equals(item.getAllRelationsBean().getDirection())) {
                    vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                    vLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    ivRight.setLayoutParams(vLayoutParams);
                    ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_up));
                    layout.addView(ivRight,0);

                    vLayoutDownParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                    vLayoutDownParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    ivRightDown.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_down));
                    ivRightDown.setLayoutParams(vLayoutDownParams);
                    layout.addView(ivRightDown,1);

                }
            } else {
                layout.setBackground(ResUtils.getDrawable(R.drawable.shape_abpath_relation_dashline_horizental));
                // The cast assumes the RecyclerView uses a GridLayoutManager; horizontal relation
                // cells get a 20dp bottom margin.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
                layoutParams.setMargins(0,0,0, DisplayUtils.dpToPx(20));
                holder.itemView.setLayoutParams(layoutParams);
                vLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
                if (DIRECTION_RIGHT.equals(item.getAllRelationsBean().getDirection())) {
                    // Mirrored row: a right-direction relation points left on screen. Example:
                    // position 6 gives row 2, and 3 % 4 == 3.
                    if ((position /3 +1) % 4 == 3) {
                        vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                        ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_left));
                    } else {
                        vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                        ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_right));
                    }
                    ivRight.setLayoutParams(vLayoutParams);
                    layout.addView(ivRight,0);

                } else if (DIRECTION_LEFT.equals(item.getAllRelationsBean().getDirection())) {
                    // Left direction is flipped the same way, so its arrow points right in
                    // mirrored rows.
                    if ((position /3 +1) % 4 == 3) {
                        vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                        ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_right));
                    } else {
                        vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                        ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_left));
                    }
                    ivRight.setLayoutParams(vLayoutParams);
                    layout.addView(ivRight,0);

                } else if (DIRECTION_TWOWAY.equals(item.getAllRelationsBean().getDirection())) {
                    // Two-way arrows ignore mirroring: the right arrow sits at the right edge and
                    // the left arrow at the left edge.
                    vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                    ivRight.setLayoutParams(vLayoutParams);
                    ivRight.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_right));
                    layout.addView(ivRight,0);

                    vLayoutDownParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                    vLayoutDownParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
                    ivRightDown.setImageDrawable(ResUtils.getDrawable(R.drawable.path_direction_left));
                    ivRightDown.setLayoutParams(vLayoutDownParams);
                    layout.addView(ivRightDown,1);
                }
            }

            // Only the relation text is clickable, not the whole cell; data and position are
            // captured at bind time.
            holder.itemView.findViewById(R.id.tv_path_relation).setOnClickListener(view -> notifyRelationClick(data, position, item, view));


        }

    }

    /**
     * Receives taps: an entry node as its EntryNode, and a relation with the resolved from and to
     * names and the relation's direction string.
     */
    public interface Listener{
        void onEntryClick(EntryNode item);
        void onRelationClick(ABPathResult.ABPathEdge.ABPathRelation relation, String fromName, String toName, String direction);
    }
}
