/*
 * Binds a screen layout with fourteen required views under a ConstraintLayout root: three
 * AlphaEffectButtons, a LinearLayout, a FragmentContainerView, an ImageView, a BannerIndicator,
 * two ViewPager2 widgets, a RecyclerView and four TextViews. Either inflate overload builds the
 * tree and passes it to bind. bind looks the views up in a fixed order and either constructs the
 * instance or throws naming the first absent id. Fields are final, so a binding never switches to
 * another tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * activity_ws_ladder_homework_detail
 *
 */
public final class HomeworkDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AlphaEffectButton btnBack;

    @NonNull
    public final AlphaEffectButton btnClear;

    @NonNull
    public final AlphaEffectButton btnCommit;

    /**
     * Typed LinearLayout, so code using it gets LinearLayout methods and params regardless of its
     * name.
     */
    @NonNull
    public final LinearLayout flButtons;

    /**
     * A FragmentContainerView is a host for fragments; a fragment transaction that targets
     * fl_fragment_container places its content here.
     */
    @NonNull
    public final FragmentContainerView flFragmentContainer;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final BannerIndicator indicator;

    /**
     * rvAnswer and rvQuestion are ViewPager2 widgets while rvDetail is a plain RecyclerView, so
     * the two kinds take different adapters and callbacks. Each shows nothing until an adapter is
     * set.
     */
    @NonNull
    public final ViewPager2 rvAnswer;

    @NonNull
    public final RecyclerView rvDetail;

    @NonNull
    public final ViewPager2 rvQuestion;

    @NonNull
    public final TextView tabMine;

    @NonNull
    public final TextView tabOrigin;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvPageTitle;

    /**
     * Assigns each argument to the field of the same name. The annotations do not enforce
     * non-null, so callers other than bind are responsible for passing real views from one tree.
     */
    public HomeworkDetailBinding(@NonNull ConstraintLayout root,
            @NonNull AlphaEffectButton btnBack, @NonNull AlphaEffectButton btnClear,
            @NonNull AlphaEffectButton btnCommit, @NonNull LinearLayout flButtons,
            @NonNull FragmentContainerView flFragmentContainer, @NonNull ImageView imgBackground,
            @NonNull BannerIndicator indicator, @NonNull ViewPager2 rvAnswer,
            @NonNull RecyclerView rvDetail, @NonNull ViewPager2 rvQuestion,
            @NonNull TextView tabMine, @NonNull TextView tabOrigin, @NonNull TextView tvCommit,
            @NonNull TextView tvPageTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnCommit = btnCommit;
        this.flButtons = flButtons;
        this.flFragmentContainer = flFragmentContainer;
        this.imgBackground = imgBackground;
        this.indicator = indicator;
        this.rvAnswer = rvAnswer;
        this.rvDetail = rvDetail;
        this.rvQuestion = rvQuestion;
        this.tabMine = tabMine;
        this.tabOrigin = tabOrigin;
        this.tvCommit = tvCommit;
        this.tvPageTitle = tvPageTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation with parent present applies parent-appropriate layout params while
        // returning the layout's top view. When attachToParent is true, a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.activity_ws_ladder_homework_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeworkDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all fourteen lookups one failure exit; only a run with no break
        // reaches the constructor call.
        missingId: {
            id = R.id.btn_back;
            // The result is cast to AlphaEffectButton at this assignment, so a view with this id
            // of another class throws ClassCastException rather than taking the missing-id path.
            AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            AlphaEffectButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            AlphaEffectButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.fl_buttons;
            LinearLayout flButtons = ViewBindings.findChildViewById(rootView, id);
            if (flButtons == null) {
                break missingId;
            }

            id = R.id.fl_fragment_container;
            // findChildViewById searches only below rootView, so none of these ids may sit on the
            // root itself, or the lookup returns null and bind throws.
            FragmentContainerView flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }

            id = R.id.img_background;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.indicator;
            BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rv_answer;
            ViewPager2 rvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswer == null) {
                break missingId;
            }

            id = R.id.rv_detail;
            RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvDetail == null) {
                break missingId;
            }

            id = R.id.rv_question;
            ViewPager2 rvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestion == null) {
                break missingId;
            }

            id = R.id.tab_mine;
            TextView tabMine = ViewBindings.findChildViewById(rootView, id);
            if (tabMine == null) {
                break missingId;
            }

            id = R.id.tab_origin;
            TextView tabOrigin = ViewBindings.findChildViewById(rootView, id);
            if (tabOrigin == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_page_title;
            TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order. rvAnswer and
            // rvQuestion share a type, as do the four TextViews, so swapping them would still
            // compile.
            return new HomeworkDetailBinding((ConstraintLayout) rootView, btnBack, btnClear,
                    btnCommit, flButtons, flFragmentContainer, imgBackground, indicator, rvAnswer,
                    rvDetail, rvQuestion, tabMine, tabOrigin, tvCommit, tvPageTitle);
        }
        // Only a break reaches here. The missing id is turned into its resource name for the
        // message, and getResourceName throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
