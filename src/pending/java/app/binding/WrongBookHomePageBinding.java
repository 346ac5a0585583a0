package app.binding;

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

/**
 * Binds fragment_wrong_book_home_page, which needs eight required children plus the
 * ConstraintLayout root.
 */
public final class WrongBookHomePageBinding implements w7.b_2 {
    @d.o0_2
    public final ConstraintLayout rootView;

    @d.o0_2
    public final PressEffectButton btnBack;

    @d.o0_2
    public final AppBarLayout filterGroup;

    @d.o0_2
    public final FrameLayout flContent;

    @d.o0_2
    public final RecyclerView recyclerview;

    @d.o0_2
    public final XTabLayout tabLayout;

    @d.o0_2
    public final TextView tvTitle;

    @d.o0_2
    public final TextView txtFilterExamType;

    @d.o0_2
    public final TextView txtFilterSubject;

    public WrongBookHomePageBinding(@d.o0_2 ConstraintLayout rootView,
            @d.o0_2 PressEffectButton btnBack,
            @d.o0_2 AppBarLayout filterGroup,
            @d.o0_2 FrameLayout flContent, @d.o0_2 RecyclerView recyclerview,
            @d.o0_2 XTabLayout tabLayout, @d.o0_2 TextView tvTitle,
            @d.o0_2 TextView txtFilterExamType,
            @d.o0_2 TextView txtFilterSubject) {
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
    @d.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static WrongBookHomePageBinding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static WrongBookHomePageBinding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent, and the
        // parent only supplies layout params. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_wrong_book_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static WrongBookHomePageBinding bind(@d.o0_2 View rootView) {
        // Each null lookup drops out of the labeled block with id set to that view's id. The order
        // below therefore decides which view the error names when several are missing.
        int id;
        missingId: {
            id = R.id.btn_back;
            PressEffectButton btnBack = (PressEffectButton) w7.c_2.a(rootView, id);
            if (btnBack != null) {
                id = R.id.filter_group;
                AppBarLayout filterGroup = (AppBarLayout) w7.c_2.a(rootView, id);
                if (filterGroup != null) {
                    id = R.id.fl_content;
                    FrameLayout flContent = (FrameLayout) w7.c_2.a(rootView, id);
                    if (flContent != null) {
                        id = R.id.recyclerview;
                        RecyclerView recyclerview = (RecyclerView) w7.c_2.a(rootView, id);
                        if (recyclerview != null) {
                            id = R.id.tabLayout;
                            XTabLayout tabLayout = (XTabLayout) w7.c_2.a(rootView, id);
                            if (tabLayout != null) {
                                // This id constant is read from com.folioreader.R, not the
                                // imported R. The lookup matches whichever view in this layout
                                // carries that same value.
                                id = com.folioreader.R.id.tv_title;
                                TextView tvTitle = (TextView) w7.c_2.a(rootView, id);
                                if (tvTitle != null) {
                                    id = R.id.txt_filter_examType;
                                    TextView txtFilterExamType = (TextView) w7.c_2.a(rootView, id);
                                    if (txtFilterExamType != null) {
                                        id = R.id.txt_filter_subject;
                                        TextView txtFilterSubject = (TextView) w7.c_2.a(rootView, id);
                                        if (txtFilterSubject != null) {
                                            // The root is cast only here, after every lookup. A
                                            // root that is not a ConstraintLayout throws
                                            // ClassCastException even when all children were
                                            // found.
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
