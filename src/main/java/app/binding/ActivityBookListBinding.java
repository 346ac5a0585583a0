/*
 * Binds the book list screen layout, whose root is a drawer, into one object that holds typed
 * references to its root and nine named child views. Both inflate overloads inflate the layout and
 * then delegate to bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up every child under the root in a fixed order and throws a NullPointerException naming
 * the first one absent, so it returns an instance only after every lookup has succeeded. All
 * fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchSnapLayout;

public final class ActivityBookListBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and bind passes this same object as drawerLayout too.
     */
    @NonNull
    public final DrawerLayout rootView;

    /**
     * Same object as rootView when built by bind, since the root itself is the drawer and no child
     * lookup is made for it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final AppBarLayout appbarBookHeader;

    @NonNull
    public final FrameLayout flBookDrawer;

    @NonNull
    public final ImageView imgBookBack;

    @NonNull
    public final RelativeLayout layoutTopbarSearch;

    @NonNull
    public final RecyclerView recyclerviewShowbooks;

    @NonNull
    public final SearchSnapLayout searchSnapLayoutBook;

    @NonNull
    public final SimpleRefreshLayout simpleRefreshLayoutShowBooks;

    @NonNull
    public final TopbarLayout topbarBookFilter;

    @NonNull
    public final TextView txtBookCount;

    /**
     * Stores each reference as given, with no checks; bind is the path that guarantees the
     * arguments are non-null.
     */
    public ActivityBookListBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull AppBarLayout appbarBookHeader,
            @NonNull FrameLayout flBookDrawer, @NonNull ImageView imgBookBack,
            @NonNull RelativeLayout layoutTopbarSearch, @NonNull RecyclerView recyclerviewShowbooks,
            @NonNull SearchSnapLayout searchSnapLayoutBook,
            @NonNull SimpleRefreshLayout simpleRefreshLayoutShowBooks,
            @NonNull TopbarLayout topbarBookFilter, @NonNull TextView txtBookCount) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.appbarBookHeader = appbarBookHeader;
        this.flBookDrawer = flBookDrawer;
        this.imgBookBack = imgBookBack;
        this.layoutTopbarSearch = layoutTopbarSearch;
        this.recyclerviewShowbooks = recyclerviewShowbooks;
        this.searchSnapLayoutBook = searchSnapLayoutBook;
        this.simpleRefreshLayoutShowBooks = simpleRefreshLayoutShowBooks;
        this.topbarBookFilter = topbarBookFilter;
        this.txtBookCount = txtBookCount;
    }

    /**
     * Narrows the ViewBinding return type to DrawerLayout, so callers get the drawer without a
     * cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind needs. A non-null parent still supplies layout parameters to that root.
        View root = inflater.inflate(R.layout.activity_book_list, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the inflated layout instead
            // of at the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are looked up in a fixed order, and the search stops at the first one absent.
     * For example, if appbar_book_header is found but fl_book_drawer is not, id still holds
     * fl_book_drawer when the block is left, and that name appears in the exception.
     */
    @NonNull
    public static ActivityBookListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException rather than the missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.appbar_book_header;
            AppBarLayout appbarBookHeader = ViewBindings.findChildViewById(rootView, id);
            if (appbarBookHeader == null) {
                // Leaves the labelled block early, skipping the remaining lookups and the return,
                // and falls through to the exception below.
                break missingId;
            }

            id = R.id.fl_book_drawer;
            FrameLayout flBookDrawer = ViewBindings.findChildViewById(rootView, id);
            if (flBookDrawer == null) {
                break missingId;
            }

            id = R.id.img_book_back;
            ImageView imgBookBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBookBack == null) {
                break missingId;
            }

            id = R.id.layout_topbar_search;
            RelativeLayout layoutTopbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopbarSearch == null) {
                break missingId;
            }

            id = R.id.recyclerview_showbooks;
            RecyclerView recyclerviewShowbooks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewShowbooks == null) {
                break missingId;
            }

            id = R.id.searchSnapLayout_book;
            SearchSnapLayout searchSnapLayoutBook = ViewBindings.findChildViewById(rootView, id);
            if (searchSnapLayoutBook == null) {
                break missingId;
            }

            id = R.id.simpleRefreshLayout_showBooks;
            SimpleRefreshLayout simpleRefreshLayoutShowBooks = ViewBindings.findChildViewById(rootView, id);
            if (simpleRefreshLayoutShowBooks == null) {
                break missingId;
            }

            id = R.id.topbar_book_filter;
            TopbarLayout topbarBookFilter = ViewBindings.findChildViewById(rootView, id);
            if (topbarBookFilter == null) {
                break missingId;
            }

            id = R.id.txt_book_count;
            TextView txtBookCount = ViewBindings.findChildViewById(rootView, id);
            if (txtBookCount == null) {
                break missingId;
            }

            // Reached only when all nine lookups have returned a view.
            return new ActivityBookListBinding((DrawerLayout) rootView, drawerLayout,
                appbarBookHeader, flBookDrawer, imgBookBack, layoutTopbarSearch,
                recyclerviewShowbooks, searchSnapLayoutBook, simpleRefreshLayoutShowBooks,
                topbarBookFilter, txtBookCount);
        }
        // id holds the last id assigned, which is the one whose lookup returned null;
        // getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
