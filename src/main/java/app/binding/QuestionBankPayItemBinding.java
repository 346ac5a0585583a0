/*
 * Binds the item_question_bank_pay layout, exposing its name, price, summary and tag texts as
 * typed fields. inflate builds the item's views and passes the root to bind. bind looks up the
 * four texts in order and constructs the binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionBankPayItemBinding implements ViewBinding {
    /**
     * Item root returned by getRoot; bind casts it to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView tagText;

    /**
     * Stores the four text views with no checks; bind is what guarantees they are present.
     */
    public QuestionBankPayItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView summaryText,
            @NonNull TextView tagText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.summaryText = summaryText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionBankPayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionBankPayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params to the inflater; addView attaches the root when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_question_bank_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionBankPayItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Lookups go txt_name, txt_price, txt_summary, txt_tag; if txt_price and txt_tag are both
        // absent, only txt_price appears in the message because the block is left at the first
        // miss.
        missingId: {
            id = R.id.txt_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.txt_summary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.txt_tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // Reached only after all four lookups return views, so the constructor never receives
            // null from this path.
            return new QuestionBankPayItemBinding((ConstraintLayout) rootView, nameText, priceText,
                    summaryText, tagText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
