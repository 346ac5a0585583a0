/*
 * Gives typed access to the views of the fragment_level_ask_detail layout, whose root is a
 * ConstraintLayout, so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind. The one-argument form inflates with no parent. The three-argument form inflates
 * against an optional parent and attaches afterwards only when asked. bind resolves seven child
 * ids in a fixed order and either builds the instance or throws, naming the first id it could not
 * find. All fields are final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class FragmentLevelAskDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a top
     * element of any other type fails with ClassCastException before any field is stored.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView btnAudio;

    @NonNull
    public final LinearLayout llTipsContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvFamousPerson;

    @NonNull
    public final TextView tvFamousWord;

    @NonNull
    public final TextView tvTipsContent;

    /**
     * Only stores the references and checks nothing itself; bind is the path that guarantees each
     * argument was actually found under the root.
     */
    public FragmentLevelAskDetailBinding(@NonNull ConstraintLayout root, @NonNull LottieAnimationView btnAudio,
            @NonNull LinearLayout llTipsContent, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollview, @NonNull TextView tvFamousPerson,
            @NonNull TextView tvFamousWord, @NonNull TextView tvTipsContent) {
        this.root = root;
        this.btnAudio = btnAudio;
        this.llTipsContent = llTipsContent;
        this.recyclerView = recyclerView;
        this.scrollview = scrollview;
        this.tvFamousPerson = tvFamousPerson;
        this.tvFamousWord = tvFamousWord;
        this.tvTipsContent = tvTipsContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentLevelAskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the layout's root element are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLevelAskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent from
        // the root's attributes, while the actual attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_level_ask_detail, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a child is missing the root may already sit in
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentLevelAskDetailBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block to the error path below, and id still
        // holds the id that failed; the success path returns from inside the block.
        missingId: {
            // Lookups run in field order; if btn_audio and ll_tips_content were both absent, only
            // btn_audio would be reported.
            id = R.id.btn_audio;
            LottieAnimationView btnAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnAudio == null) {
                break missingId;
            }

            id = R.id.ll_tips_content;
            LinearLayout llTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (llTipsContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_famous_person;
            TextView tvFamousPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvFamousPerson == null) {
                break missingId;
            }

            id = R.id.tv_famous_word;
            TextView tvFamousWord = ViewBindings.findChildViewById(rootView, id);
            if (tvFamousWord == null) {
                break missingId;
            }

            id = R.id.tv_tips_content;
            TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsContent == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new FragmentLevelAskDetailBinding((ConstraintLayout) rootView, btnAudio,
                    llTipsContent, recyclerView, scrollview, tvFamousPerson, tvFamousWord,
                    tvTipsContent);
        }
        // getResourceName yields the full package:type/name form of the failing id, which makes
        // the message readable; an id with no resource entry would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
