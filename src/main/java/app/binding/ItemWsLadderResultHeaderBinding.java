/*
 * Gives typed access to the item_ws_ladder_result_header layout, a ConstraintLayout whose 27
 * required children include constraint helpers, image views, linear and flexbox containers, twelve
 * TextViews and seven plain Views. Both inflate overloads inflate the layout without attaching it,
 * add the root to a parent when asked, and pass it to bind. bind looks up each child in field
 * order and constructs the binding only when all 27 are present; the first absent one aborts with
 * an exception naming its id. The fields are final, so one instance always refers to a single
 * inflated hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class ItemWsLadderResultHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Barrier extends View, so the lookup finds it like any other child even though it is a layout
     * helper rather than visible content.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
     * changing this one view can change several others.
     */
    @NonNull
    public final Group groupTestTitle;

    /**
     * This and the other fields typed as plain View accept any view class that carries the
     * matching id.
     */
    @NonNull
    public final View headerCover;

    @NonNull
    public final View headerTestCover;

    @NonNull
    public final ImageView ivPanel;

    @NonNull
    public final ImageView ivRoof;

    @NonNull
    public final ImageView ivTestSpeed;

    @NonNull
    public final LinearLayout llCorrectValue;

    @NonNull
    public final LinearLayout llErrorPoint;

    /**
     * Typed as FlexboxLayout; the generic lookup casts to that type at assignment, so a view of
     * another class with this id throws ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final FlexboxLayout llQuestionNumberContainer;

    @NonNull
    public final TextView tvCorrectName;

    @NonNull
    public final TextView tvCorrectRateName;

    @NonNull
    public final TextView tvCorrectRateValue;

    @NonNull
    public final TextView tvCorrectResultCount;

    @NonNull
    public final TextView tvCorrectValue;

    @NonNull
    public final TextView tvResultCount;

    @NonNull
    public final TextView tvResultTitle;

    @NonNull
    public final TextView tvSpeedName;

    @NonNull
    public final TextView tvSpeedValue;

    @NonNull
    public final TextView tvTestTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalValue;

    @NonNull
    public final View vGap;

    @NonNull
    public final View vTestContentCover1;

    @NonNull
    public final View vTestContentCover2;

    @NonNull
    public final View vTestContentCover3;

    @NonNull
    public final View vTestTitleCover;

    /**
     * Takes 28 views, 19 of which share the TextView or View type, so swapping two arguments of
     * the same type still compiles; bind passes them in field order.
     */
    public ItemWsLadderResultHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull Barrier barrier, @NonNull Group groupTestTitle, @NonNull View headerCover,
            @NonNull View headerTestCover, @NonNull ImageView ivPanel, @NonNull ImageView ivRoof,
            @NonNull ImageView ivTestSpeed, @NonNull LinearLayout llCorrectValue,
            @NonNull LinearLayout llErrorPoint,
            @NonNull FlexboxLayout llQuestionNumberContainer, @NonNull TextView tvCorrectName,
            @NonNull TextView tvCorrectRateName, @NonNull TextView tvCorrectRateValue,
            @NonNull TextView tvCorrectResultCount, @NonNull TextView tvCorrectValue,
            @NonNull TextView tvResultCount, @NonNull TextView tvResultTitle,
            @NonNull TextView tvSpeedName, @NonNull TextView tvSpeedValue,
            @NonNull TextView tvTestTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalValue, @NonNull View vGap, @NonNull View vTestContentCover1,
            @NonNull View vTestContentCover2, @NonNull View vTestContentCover3,
            @NonNull View vTestTitleCover) {
        this.root = root;
        this.barrier = barrier;
        this.groupTestTitle = groupTestTitle;
        this.headerCover = headerCover;
        this.headerTestCover = headerTestCover;
        this.ivPanel = ivPanel;
        this.ivRoof = ivRoof;
        this.ivTestSpeed = ivTestSpeed;
        this.llCorrectValue = llCorrectValue;
        this.llErrorPoint = llErrorPoint;
        this.llQuestionNumberContainer = llQuestionNumberContainer;
        this.tvCorrectName = tvCorrectName;
        this.tvCorrectRateName = tvCorrectRateName;
        this.tvCorrectRateValue = tvCorrectRateValue;
        this.tvCorrectResultCount = tvCorrectResultCount;
        this.tvCorrectValue = tvCorrectValue;
        this.tvResultCount = tvResultCount;
        this.tvResultTitle = tvResultTitle;
        this.tvSpeedName = tvSpeedName;
        this.tvSpeedValue = tvSpeedValue;
        this.tvTestTitle = tvTestTitle;
        this.tvTitle = tvTitle;
        this.tvTotalValue = tvTotalValue;
        this.vGap = vGap;
        this.vTestContentCover1 = vTestContentCover1;
        this.vTestContentCover2 = vTestContentCover2;
        this.vTestContentCover3 = vTestContentCover3;
        this.vTestTitleCover = vTestTitleCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemWsLadderResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWsLadderResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is the separate addView step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ws_ladder_result_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws even though the root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemWsLadderResultHeaderBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each of the 27 lookups breaks out of this labelled block on null, leaving the failing id
        // in id for the error path after it.
        missingId: {
            // Lookups search only descendants of rootView, not rootView itself, so every id here
            // must be on a child of the root.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.group_test_title;
            Group groupTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTestTitle == null) {
                break missingId;
            }

            id = R.id.header_cover;
            View headerCover = ViewBindings.findChildViewById(rootView, id);
            if (headerCover == null) {
                break missingId;
            }

            id = R.id.header_test_cover;
            View headerTestCover = ViewBindings.findChildViewById(rootView, id);
            if (headerTestCover == null) {
                break missingId;
            }

            id = R.id.iv_panel;
            ImageView ivPanel = ViewBindings.findChildViewById(rootView, id);
            if (ivPanel == null) {
                break missingId;
            }

            id = R.id.iv_roof;
            ImageView ivRoof = ViewBindings.findChildViewById(rootView, id);
            if (ivRoof == null) {
                break missingId;
            }

            id = R.id.iv_test_speed;
            ImageView ivTestSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivTestSpeed == null) {
                break missingId;
            }

            id = R.id.ll_correct_value;
            LinearLayout llCorrectValue = ViewBindings.findChildViewById(rootView, id);
            if (llCorrectValue == null) {
                break missingId;
            }

            id = R.id.ll_error_point;
            LinearLayout llErrorPoint = ViewBindings.findChildViewById(rootView, id);
            if (llErrorPoint == null) {
                break missingId;
            }

            // Despite its prefix, this view is fetched as a FlexboxLayout, matching the field
            // type.
            id = R.id.ll_question_number_container;
            FlexboxLayout llQuestionNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionNumberContainer == null) {
                break missingId;
            }

            id = R.id.tv_correct_name;
            TextView tvCorrectName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectName == null) {
                break missingId;
            }

            id = R.id.tv_correct_rate_name;
            TextView tvCorrectRateName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectRateName == null) {
                break missingId;
            }

            id = R.id.tv_correct_rate_value;
            TextView tvCorrectRateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectRateValue == null) {
                break missingId;
            }

            id = R.id.tv_correct_result_count;
            TextView tvCorrectResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectResultCount == null) {
                break missingId;
            }

            id = R.id.tv_correct_value;
            TextView tvCorrectValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrectValue == null) {
                break missingId;
            }

            // Order decides which id is reported; if tv_result_count and v_gap were both absent,
            // tv_result_count would be named because it is checked first.
            id = R.id.tv_result_count;
            TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultCount == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_speed_name;
            TextView tvSpeedName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedName == null) {
                break missingId;
            }

            id = R.id.tv_speed_value;
            TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedValue == null) {
                break missingId;
            }

            id = R.id.tv_test_title;
            TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTitle == null) {
                break missingId;
            }

            // This id comes from a different package's R class than the rest, so the lookup
            // matches whichever view in this layout carries that same integer.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_value;
            TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalValue == null) {
                break missingId;
            }

            id = R.id.v_gap;
            View vGap = ViewBindings.findChildViewById(rootView, id);
            if (vGap == null) {
                break missingId;
            }

            // The three numbered content covers are looked up separately, so each must exist under
            // its own id.
            id = R.id.v_test_content_cover1;
            View vTestContentCover1 = ViewBindings.findChildViewById(rootView, id);
            if (vTestContentCover1 == null) {
                break missingId;
            }

            id = R.id.v_test_content_cover2;
            View vTestContentCover2 = ViewBindings.findChildViewById(rootView, id);
            if (vTestContentCover2 == null) {
                break missingId;
            }

            id = R.id.v_test_content_cover3;
            View vTestContentCover3 = ViewBindings.findChildViewById(rootView, id);
            if (vTestContentCover3 == null) {
                break missingId;
            }

            id = R.id.v_test_title_cover;
            View vTestTitleCover = ViewBindings.findChildViewById(rootView, id);
            if (vTestTitleCover == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new ItemWsLadderResultHeaderBinding((ConstraintLayout) rootView, barrier,
                    groupTestTitle, headerCover, headerTestCover, ivPanel, ivRoof, ivTestSpeed,
                    llCorrectValue, llErrorPoint, llQuestionNumberContainer, tvCorrectName,
                    tvCorrectRateName, tvCorrectRateValue, tvCorrectResultCount, tvCorrectValue,
                    tvResultCount, tvResultTitle, tvSpeedName, tvSpeedValue, tvTestTitle, tvTitle,
                    tvTotalValue, vGap, vTestContentCover1, vTestContentCover2, vTestContentCover3,
                    vTestTitleCover);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; if
        // the id had no resource entry, this call would throw instead of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
