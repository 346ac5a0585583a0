/*
 * Gives typed access to the views of the item_ws_ladder_card layout: one ConstraintLayout root
 * plus ten required children, held in final public fields. The inflate overloads build that layout
 * and pass it to bind, and bind can also be called directly on a view inflated elsewhere from the
 * same layout. bind looks up each child id in turn and, if any is absent, throws a
 * NullPointerException naming it instead of returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.MarkerScratchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderCardBinding implements ViewBinding {
    /**
     * The same view object that bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView boy;
    @NonNull
    public final ImageView footer;
    @NonNull
    public final ImageView panel;
    @NonNull
    public final ImageView roof;
    @NonNull
    public final ImageView tip;
    @NonNull
    public final RecyclerView notes;
    @NonNull
    public final MarkerScratchView scratchView;
    @NonNull
    public final SimpleOutlineLayout maskOutline;
    @NonNull
    public final SimpleOutlineLayout notesOutline;
    @NonNull
    public final TextView title;

    public LadderCardBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView boy,
                              @NonNull ImageView footer,
                              @NonNull ImageView panel,
                              @NonNull ImageView roof,
                              @NonNull ImageView tip,
                              @NonNull RecyclerView notes,
                              @NonNull MarkerScratchView scratchView,
                              @NonNull SimpleOutlineLayout maskOutline,
                              @NonNull SimpleOutlineLayout notesOutline,
                              @NonNull TextView title) {
        this.rootView = rootView;
        this.boy = boy;
        this.footer = footer;
        this.panel = panel;
        this.roof = roof;
        this.tip = tip;
        this.notes = notes;
        this.scratchView = scratchView;
        this.maskOutline = maskOutline;
        this.notesOutline = notesOutline;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LadderCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break straight to the throw below, and id
        // always holds the id last tried, so the message names the first absent view. Example: if
        // iv_boy and iv_footer are found but iv_panel is not, the break leaves id = R.id.iv_panel,
        // the message ends with its resource name, and the later ids are never checked.
        missingId:
        {
            id = R.id.iv_boy;
            // findChildViewById searches the views below rootView, so rootView itself never
            // matches any of these ids.
            ImageView boy = ViewBindings.findChildViewById(rootView, id);
            if (boy == null) break missingId;

            id = R.id.iv_footer;
            ImageView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = R.id.iv_panel;
            ImageView panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) break missingId;

            id = R.id.iv_roof;
            ImageView roof = ViewBindings.findChildViewById(rootView, id);
            if (roof == null) break missingId;

            id = R.id.iv_tip;
            ImageView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) break missingId;

            id = R.id.rv_notes;
            RecyclerView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) break missingId;

            id = R.id.scratch_view;
            MarkerScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
            if (scratchView == null) break missingId;

            id = R.id.sol_mask;
            SimpleOutlineLayout maskOutline = ViewBindings.findChildViewById(rootView, id);
            if (maskOutline == null) break missingId;

            id = R.id.sol_rv_notes;
            SimpleOutlineLayout notesOutline = ViewBindings.findChildViewById(rootView, id);
            if (notesOutline == null) break missingId;

            // title takes its id from com.folioreader.R, while every other id in this class comes
            // from com.brimemex.dls.marble.R. The view must still sit inside item_ws_ladder_card.
            id = com.folioreader.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            // The cast needs the layout's top view to be a ConstraintLayout; any other root type
            // fails here with ClassCastException even after every lookup succeeded.
            return new LadderCardBinding((ConstraintLayout) rootView, boy, footer, panel, roof, tip,
                    notes, scratchView, maskOutline, notesOutline, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LadderCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderCardBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the card view itself, which bind needs as its root; the add to
        // parent is then done by hand.
        View root = inflater.inflate(R.layout.item_ws_ladder_card, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
