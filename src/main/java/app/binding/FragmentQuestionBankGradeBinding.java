/*
 * Binds the fragment_question_bank_grade layout: a ConstraintLayout root with a
 * FragmentContainerView, a Guideline, an XTabLayout and a ViewPager2 under it. Inflating goes
 * through bind. bind looks the four children up in a fixed order and builds the binding only if
 * all are present, throwing with the resource name of the first one missing. The fields are final
 * and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class FragmentQuestionBankGradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView jigsawRegion;

    @NonNull
    public final Guideline line;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentQuestionBankGradeBinding(@NonNull ConstraintLayout root,
            @NonNull FragmentContainerView jigsawRegion, @NonNull Guideline line,
            @NonNull XTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.jigsawRegion = jigsawRegion;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentQuestionBankGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionBankGradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question_bank_grade, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, so that combination requires a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionBankGradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run jigsaw_region, line, tabLayout, viewpager2; if both tabLayout and viewpager2
        // are absent, id still holds tabLayout when the break happens, so only that name is
        // reported.
        missingId: {
            id = R.id.jigsaw_region;
            FragmentContainerView jigsawRegion = ViewBindings.findChildViewById(rootView, id);
            if (jigsawRegion == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from the com.folioreader R class rather
            // than the app's R; a layout view whose id does not match it is reported missing.
            id = com.folioreader.R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentQuestionBankGradeBinding((ConstraintLayout) rootView, jigsawRegion,
                    line, tabLayout, viewPager);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
