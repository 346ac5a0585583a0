/*
 * Holds typed references to the six child views of the item_common_favor layout plus its
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * children in order and throws, naming the first absent id; otherwise it wraps them with the root
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemCommonFavorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A Barrier is a layout helper rather than a visible view, but bind still requires it and
     * fails if the layout lacks it.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Field names drop the iv_ and tv_ prefixes of their ids, so boardIcon is found under
     * iv_boardIcon and date under tv_date.
     */
    @NonNull
    public final RoundImageView boardIcon;

    @NonNull
    public final TextView boardDesc;

    @NonNull
    public final TextView boardTypeName;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView paintingBillBoardName;

    public ItemCommonFavorBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
                                  @NonNull RoundImageView boardIcon, @NonNull TextView boardDesc,
                                  @NonNull TextView boardTypeName, @NonNull TextView date,
                                  @NonNull TextView paintingBillBoardName) {
        this.root = root;
        this.barrier = barrier;
        this.boardIcon = boardIcon;
        this.boardDesc = boardDesc;
        this.boardTypeName = boardTypeName;
        this.date = date;
        this.paintingBillBoardName = paintingBillBoardName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCommonFavorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonFavorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the inflater returns the layout's root with parameters
        // built for parent. Attaching through the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_common_favor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonFavorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id set to the view
        // that was not found, which the throw below names.
        missingId:
        {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.iv_boardIcon;
            RoundImageView boardIcon = ViewBindings.findChildViewById(rootView, id);
            if (boardIcon == null) {
                break missingId;
            }

            id = R.id.tv_boardDesc;
            TextView boardDesc = ViewBindings.findChildViewById(rootView, id);
            if (boardDesc == null) {
                break missingId;
            }

            id = R.id.tv_boardTypeName;
            TextView boardTypeName = ViewBindings.findChildViewById(rootView, id);
            if (boardTypeName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_paintingBillBoardName;
            TextView paintingBillBoardName = ViewBindings.findChildViewById(rootView, id);
            if (paintingBillBoardName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed, and rootView must itself be a
            // ConstraintLayout for the cast to pass.
            return new ItemCommonFavorBinding((ConstraintLayout) rootView, barrier, boardIcon,
                    boardDesc, boardTypeName, date, paintingBillBoardName);
        }
        // For example, with tv_date absent the first four lookups pass, id is tv_date at the
        // break, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
