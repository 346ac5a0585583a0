/*
 * Connects BookReadActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view in source and stores it in the matching field. It also wires the
 * catalog button and the add-note button to target.OnClick through a DebouncingOnClickListener. It
 * keeps those two views so unbind can remove their listeners; unbind clears every field it set and
 * throws IllegalStateException on a second call.
 */
package com.brimemex.dls.marble.moudle.book.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.tabs.TabLayout;

public class BookReadActivity_ViewBinding implements Unbinder {
    private BookReadActivity target;

    private View showBookCatalogView;
    private View addBookNoteView;

    public BookReadActivity_ViewBinding(final BookReadActivity target, View source) {
        this.target = target;

        View view;
        target.layout_bookBottomArea = Utils.findRequiredViewAsType(source, R.id.layout_bookBottomArea, "field 'layout_bookBottomArea'", ViewGroup.class);
        // The lookup message names both the field and the method, because this one view provides
        // both.
        view = Utils.findRequiredView(source, R.id.img_showBookCatalog, "field 'img_showBookCatalog' and method 'OnClick'");
        target.img_showBookCatalog = Utils.castView(view, R.id.img_showBookCatalog, "field 'img_showBookCatalog'", ImageView.class);
        showBookCatalogView = view;
        // The debouncing listener filters rapid repeated clicks before passing the view on to
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.sb_readBook = Utils.findRequiredViewAsType(source, R.id.sb_readBook, "field 'sb_readBook'", AppCompatSeekBar.class);
        target.vp_bookCatalog = Utils.findRequiredViewAsType(source, R.id.vp_bookCatalog, "field 'vp_bookCatalog'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.img_bookContent = Utils.findRequiredViewAsType(source, R.id.img_bookContent, "field 'img_bookContent'", ImageView.class);
        target.tv_guideChapter = Utils.findRequiredViewAsType(source, R.id.tv_guideChapter, "field 'tv_guideChapter'", TextView.class);
        target.tv_guidePage = Utils.findRequiredViewAsType(source, R.id.tv_guidePage, "field 'tv_guidePage'", TextView.class);
        target.drawer_bookCatalog = Utils.findRequiredViewAsType(source, R.id.drawer_bookCatalog, "field 'drawer_bookCatalog'", DrawerLayout.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", ViewGroup.class);
        target.layout_bookCatalog = Utils.findRequiredViewAsType(source, R.id.layout_bookCatalog, "field 'layout_bookCatalog'", ViewGroup.class);
        // img_addBookNote has no field, only the click binding, so the view is kept only so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_addBookNote, "method 'OnClick'");
        addBookNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookReadActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_bookBottomArea = null;
        target.img_showBookCatalog = null;
        target.sb_readBook = null;
        target.vp_bookCatalog = null;
        target.tabLayout = null;
        target.img_bookContent = null;
        target.tv_guideChapter = null;
        target.tv_guidePage = null;
        target.drawer_bookCatalog = null;
        target.layout_content = null;
        target.layout_bookCatalog = null;

        // Removing the listeners drops their captured reference to the activity along with the
        // stored views.
        showBookCatalogView.setOnClickListener(null);
        showBookCatalogView = null;
        addBookNoteView.setOnClickListener(null);
        addBookNoteView = null;
    }
}
