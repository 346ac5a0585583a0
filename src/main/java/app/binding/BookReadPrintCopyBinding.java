/*
 * Binds the activity_book_read_print_copy layout, whose root is a DrawerLayout, to typed fields
 * for a tab layout, a catalog container, a loading view, two RecyclerViews, a PageRecyclerView, a
 * top bar, two guide texts and a divider view. One child is not stored as a view but wrapped in
 * its own BookReadPrintCopyBottomBinding, so its inner views are reached through that nested
 * binding. inflate builds the tree and delegates to bind, which resolves each child by id and
 * throws NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.recyclerview.PageRecyclerView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.LoadingView;

public final class BookReadPrintCopyBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    /**
     * The same object as rootView, because bind passes the root cast to DrawerLayout for both
     * parameters.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final XTabLayout drawerTabLayout;

    @NonNull
    public final RelativeLayout bookCatalogLayout;

    /**
     * A nested binding, not a view; bind builds it from the child with id lin_print_copy_bottom.
     */
    @NonNull
    public final BookReadPrintCopyBottomBinding printCopyBottom;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView bookCatalogRecycler;

    @NonNull
    public final RecyclerView bookIndexRecycler;

    @NonNull
    public final PageRecyclerView viewPageList;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvGuideChapter;

    @NonNull
    public final TextView tvGuidePage;

    @NonNull
    public final View viewLine;

    /**
     * Stores already-resolved views without checks; presence is verified only in bind.
     */
    public BookReadPrintCopyBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout drawerLayout, @NonNull XTabLayout drawerTabLayout,
            @NonNull RelativeLayout bookCatalogLayout,
            @NonNull BookReadPrintCopyBottomBinding printCopyBottom,
            @NonNull LoadingView loadingView, @NonNull RecyclerView bookCatalogRecycler,
            @NonNull RecyclerView bookIndexRecycler, @NonNull PageRecyclerView viewPageList,
            @NonNull TopbarLayout topbar, @NonNull TextView tvGuideChapter,
            @NonNull TextView tvGuidePage, @NonNull View viewLine) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.drawerTabLayout = drawerTabLayout;
        this.bookCatalogLayout = bookCatalogLayout;
        this.printCopyBottom = printCopyBottom;
        this.loadingView = loadingView;
        this.bookCatalogRecycler = bookCatalogRecycler;
        this.bookIndexRecycler = bookIndexRecycler;
        this.viewPageList = viewPageList;
        this.topbar = topbar;
        this.tvGuideChapter = tvGuideChapter;
        this.tvGuidePage = tvGuidePage;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookReadPrintCopyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookReadPrintCopyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the root to parent when attachToParent is true, which
        // requires parent to be non-null on that path.
        View root = inflater.inflate(R.layout.activity_book_read_print_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookReadPrintCopyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Eleven lookups follow; the return is reached only when every one finds its view, and
        // otherwise id holds the first one that failed.
        missingId: {
            // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
            // ClassCastException before any missing-id check.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.drawer_tablayout;
            // The lookup searches below rootView and returns null if the id is absent; a found
            // view of another class fails the implicit generic cast with ClassCastException.
            XTabLayout drawerTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerTabLayout == null) {
                break missingId;
            }

            id = R.id.layout_bookCatalog;
            RelativeLayout bookCatalogLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookCatalogLayout == null) {
                break missingId;
            }

            id = R.id.lin_print_copy_bottom;
            // Only presence is checked here; the view stays untyped and is converted by the next
            // step.
            View printCopyBottom = ViewBindings.findChildViewById(rootView, id);
            if (printCopyBottom == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so anything BookReadPrintCopyBottomBinding.bind
            // throws surfaces before later ids such as loadingView are checked.
            BookReadPrintCopyBottomBinding binding_printCopyBottom = BookReadPrintCopyBottomBinding.bind(printCopyBottom);

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_book_catalog;
            RecyclerView bookCatalogRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bookCatalogRecycler == null) {
                break missingId;
            }

            id = R.id.rv_book_indexs;
            RecyclerView bookIndexRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bookIndexRecycler == null) {
                break missingId;
            }

            id = R.id.rv_viewpage_list;
            // Declared as PageRecyclerView, so the layout's view with this id must be of that
            // class or a subclass.
            PageRecyclerView viewPageList = ViewBindings.findChildViewById(rootView, id);
            if (viewPageList == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_guideChapter;
            TextView tvGuideChapter = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideChapter == null) {
                break missingId;
            }

            id = R.id.tv_guidePage;
            TextView tvGuidePage = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidePage == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is cast again here and passed as the root, alongside the earlier cast
            // passed as drawerLayout.
            return new BookReadPrintCopyBinding((DrawerLayout) rootView, drawerLayout,
                    drawerTabLayout, bookCatalogLayout, binding_printCopyBottom, loadingView,
                    bookCatalogRecycler, bookIndexRecycler, viewPageList, topbar, tvGuideChapter,
                    tvGuidePage, viewLine);
        }
        // Example: with rv_book_indexs absent, the block breaks while id equals
        // R.id.rv_book_indexs, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
