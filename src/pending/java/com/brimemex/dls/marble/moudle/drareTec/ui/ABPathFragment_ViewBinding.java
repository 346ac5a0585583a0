/*
 * Connects ABPathFragment to its layout. The constructor looks up each required view by id and
 * assigns it to the matching fragment field. For eight clickable views it routes clicks through a
 * debouncing listener to the fragment's single onClick, and keeps its own reference to each view
 * so unbind can detach the listeners. Views without a click handler are only assigned to the
 * fragment. unbind may run only once per binding; a second call throws.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

public class ABPathFragment_ViewBinding implements Unbinder {
    /**
     * These eight fields each hold a clickable view so unbind can remove its listener. They are
     * set only in the constructor and nulled only in unbind.
     */
    public View dls_marble_searchView;
    public View dls_marble_startInputView;
    public View dls_marble_endInputView;
    public View dls_common_marble_addView;
    public View dls_common_marble_reduceView;
    public View dls_marble_startIconView;
    public View dls_marble_endIconView;
    public View dls_marble_addPersonView;

    /**
     * Lookups run in the order written and the first missing or mistyped view throws, so fragment
     * fields assigned before it stay set.
     */
    public ABPathFragment_ViewBinding(ABPathFragment aBPathFragment, View view) {
        // The description names both the field and the onClick method, so a lookup failure reports
        // every binding that needs this id.
        View view1 = Utils.findRequiredView(view, R.id.tv_abpath_search, "field 'tvAbpathSearch' and method 'onClick'");
        // castView throws if the view with this id is not a TextView, after findRequiredView has
        // already confirmed it exists.
        aBPathFragment.tvAbpathSearch = Utils.castView(view1, R.id.tv_abpath_search, "field 'tvAbpathSearch'", TextView.class);
        this.dls_marble_searchView = view1;
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before the
        // previous one has been handled. Every clickable view here forwards the clicked view
        // itself to the same onClick, so that method must tell the views apart by id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                aBPathFragment.onClick(view2);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_input_start, "field 'tvInputStart' and method 'onClick'");
        aBPathFragment.tvInputStart = Utils.castView(view2, R.id.tv_input_start, "field 'tvInputStart'", TextView.class);
        this.dls_marble_startInputView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                aBPathFragment.onClick(view3);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_input_end, "field 'tvInputEnd' and method 'onClick'");
        aBPathFragment.tvInputEnd = Utils.castView(view3, R.id.tv_input_end, "field 'tvInputEnd'", TextView.class);
        this.dls_marble_endInputView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                aBPathFragment.onClick(view4);
            }
        });
        // The three text fields here and the three containers at the end get no listener, so this
        // binding keeps no reference to them.
        aBPathFragment.personName1 = Utils.findRequiredViewAsType(view, R.id.tv_person_name1, "field 'personName1'", TextView.class);
        aBPathFragment.personName2 = Utils.findRequiredViewAsType(view, R.id.tv_person_name2, "field 'personName2'", TextView.class);
        aBPathFragment.tvAddDetail = Utils.findRequiredViewAsType(view, R.id.tv_add_detail, "field 'tvAddDetail'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        aBPathFragment.ivAdd = Utils.castView(view4, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        this.dls_common_marble_addView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                aBPathFragment.onClick(view5);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.iv_reduce_person, "field 'ivReduce' and method 'onClick'");
        aBPathFragment.ivReduce = Utils.castView(view5, R.id.iv_reduce_person, "field 'ivReduce'", ImageView.class);
        this.dls_common_marble_reduceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                aBPathFragment.onClick(view6);
            }
        });
        // The start, end and add-person icons are type-checked as RoundImageView rather than plain
        // ImageView.
        View view6 = Utils.findRequiredView(view, R.id.iv_input_start, "field 'ivStart' and method 'onClick'");
        aBPathFragment.ivStart = Utils.castView(view6, R.id.iv_input_start, "field 'ivStart'", RoundImageView.class);
        this.dls_marble_startIconView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                aBPathFragment.onClick(view7);
            }
        });
        View view7 = Utils.findRequiredView(view, R.id.iv_input_end, "field 'ivEnd' and method 'onClick'");
        aBPathFragment.ivEnd = Utils.castView(view7, R.id.iv_input_end, "field 'ivEnd'", RoundImageView.class);
        this.dls_marble_endIconView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                aBPathFragment.onClick(view8);
            }
        });
        View view8 = Utils.findRequiredView(view, R.id.iv_add_person, "field 'ivAddPerson' and method 'onClick'");
        aBPathFragment.ivAddPerson = Utils.castView(view8, R.id.iv_add_person, "field 'ivAddPerson'", RoundImageView.class);
        this.dls_marble_addPersonView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view9) {
                aBPathFragment.onClick(view9);
            }
        });
        aBPathFragment.srlAbpathRecommend = Utils.findRequiredViewAsType(view, R.id.srl_abpath_recommend, "field 'srlAbpathRecommend'", SimpleRefreshLayout.class);
        aBPathFragment.rvAbpathRecommend = Utils.findRequiredViewAsType(view, R.id.rv_abpath_recommend, "field 'rvAbpathRecommend'", RecyclerView.class);
        aBPathFragment.layoutCollapse = Utils.findRequiredViewAsType(view, R.id.layout_collapse, "field 'layoutCollapse'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        // searchView is the first field set by the constructor and the first cleared here, so it
        // alone serves as the already-unbound check. The other seven are assumed non-null because
        // a constructor that returned normally set all eight.
        if (this.dls_marble_searchView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each listener is removed before its reference is dropped; the fragment's own view fields
        // are left as they are.
        this.dls_marble_searchView.setOnClickListener(null);
        this.dls_marble_searchView = null;
        this.dls_marble_startInputView.setOnClickListener(null);
        this.dls_marble_startInputView = null;
        this.dls_marble_endInputView.setOnClickListener(null);
        this.dls_marble_endInputView = null;
        this.dls_common_marble_addView.setOnClickListener(null);
        this.dls_common_marble_addView = null;
        this.dls_common_marble_reduceView.setOnClickListener(null);
        this.dls_common_marble_reduceView = null;
        this.dls_marble_startIconView.setOnClickListener(null);
        this.dls_marble_startIconView = null;
        this.dls_marble_endIconView.setOnClickListener(null);
        this.dls_marble_endIconView = null;
        this.dls_marble_addPersonView.setOnClickListener(null);
        this.dls_marble_addPersonView = null;
    }
}
