/*
 * Gives typed access to fragment_wrong_book_home_page: a ConstraintLayout root holding a back
 * button, an AppBarLayout field named filterGroup, a frame container, a recycler view, a tab
 * layout and three text views. inflate creates the layout and passes it to bind. bind checks the
 * eight children in a fixed order and returns a binding only when all are found; otherwise it
 * throws, naming the first absent id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class WrongBookHomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PressEffectButton btnBack;

    /**
     * Typed as the material AppBarLayout; bind casts the view found under filter_group to it.
     */
    @NonNull
    public final AppBarLayout filterGroup;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Typed as the imported XTabLayout, so bind's cast requires that class in the layout.
     */
    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtFilterExamType;

    @NonNull
    public final TextView txtFilterSubject;

    public WrongBookHomePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PressEffectButton btnBack,
            @NonNull AppBarLayout filterGroup,
            @NonNull FrameLayout flContent, @NonNull RecyclerView recyclerview,
            @NonNull XTabLayout tabLayout, @NonNull TextView tvTitle,
            @NonNull TextView txtFilterExamType,
            @NonNull TextView txtFilterSubject) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.filterGroup = filterGroup;
        this.flContent = flContent;
        this.recyclerview = recyclerview;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.txtFilterExamType = txtFilterExamType;
        this.txtFilterSubject = txtFilterSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WrongBookHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrongBookHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the parent supplying layout parameters. addView follows only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wrong_book_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrongBookHomePageBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when the block is left without returning, it holds the
        // id that failed.
        int id;
        missingId: {
            id = R.id.btn_back;
            PressEffectButton btnBack = (PressEffectButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.filter_group;
                AppBarLayout filterGroup = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (filterGroup != null) {
                    id = R.id.fl_content;
                    // fl_content is searched for as a child here, not taken from the root.
                    FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flContent != null) {
                        id = R.id.recyclerview;
                        RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerview != null) {
                            id = R.id.tabLayout;
                            // The cast throws ClassCastException if the view under tabLayout is of
                            // another class; only a null result leads to the named error.
                            XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = com.folioreader.R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    id = R.id.txt_filter_examType;
                                    TextView txtFilterExamType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtFilterExamType != null) {
                                        id = R.id.txt_filter_subject;
                                        TextView txtFilterSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtFilterSubject != null) {
                                            // Every lookup returned a view, so each @NonNull field
                                            // receives a real reference. The root is cast to
                                            // ConstraintLayout.
                                            return new WrongBookHomePageBinding((ConstraintLayout) rootView, btnBack,
                                                    filterGroup, flContent, recyclerview, tabLayout, tvTitle,
                                                    txtFilterExamType, txtFilterSubject);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_back is missing, id stays at btn_back and nothing else is searched. The
        // message ends with that entry's full name, such as package:id/btn_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
