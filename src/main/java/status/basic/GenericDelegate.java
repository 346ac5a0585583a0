package status.basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import status.handler.BaseStatusHandler;

/**
 * Shows the loading, error and empty views inside the container itself: leaving content hides the container's
 * children (their visibility is kept and given back on return), and each status view is added filling the
 * container while its status shows and removed when it ends. While loading, the children of a frame, relative or
 * constraint layout (which the loading view covers) are only invisible, so they are still laid out: a page that
 * asks for the rows its list lays out can then leave loading. In a linear layout (where they would keep their room
 * and push the loading view away), a refresh layout or other groups, and on an error or empty, they are gone.
 * A list (RecyclerView) never holds a status view (it would take it for a row it did not make): the status view
 * stands beside it in its parent, in its place and with its layout params, while the list itself is gone.
 */
public class GenericDelegate<VIEW extends ViewGroup> extends BaseStatusHandler<VIEW> {

    private final Map<View, Integer> hiddenChildren = new LinkedHashMap<>();
    /** A refresh layout's content while a status view stands in its place. */
    private View refreshContent;

    public GenericDelegate(@NonNull VIEW container) {
        super(container);
    }

    /** The layout params a status view is added with. */
    protected ViewGroup.LayoutParams statusLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** A list in a parent: its status views go into that parent, beside it. */
    private ViewGroup listParent(@NonNull VIEW container) {
        return container instanceof RecyclerView && container.getParent() instanceof ViewGroup
                ? (ViewGroup) container.getParent() : null;
    }

    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams p) {
        if (p instanceof LinearLayout.LayoutParams) return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) p);
        if (p instanceof FrameLayout.LayoutParams) return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) p);
        if (p instanceof RelativeLayout.LayoutParams) return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) p);
        if (p instanceof ConstraintLayout.LayoutParams) return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) p);
        if (p instanceof ViewGroup.MarginLayoutParams) return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) p);
        return new ViewGroup.LayoutParams(p);
    }

    private boolean showStatusView(@NonNull View statusView, @NonNull VIEW container) {
        ViewGroup listParent = listParent(container);
        if (statusView.getParent() != (listParent != null ? listParent : container)) {
            if (statusView.getParent() instanceof ViewGroup) {
                ((ViewGroup) statusView.getParent()).removeView(statusView);
            }
            if (container instanceof RefreshLayout) {
                // A refresh layout measures and places only its header, content and footer: the status view stands
                // in as its content, and the content comes back when the status ends.
                if (refreshContent == null) {
                    refreshContent = contentOf((RefreshLayout) container);
                }
                ViewGroup.LayoutParams params = statusLayoutParams();
                ((RefreshLayout) container).setRefreshContent(statusView, params.width, params.height);
                if (refreshContent != null && refreshContent.getParent() == null) {
                    // kept in the layout (hidden, and placed by nothing) so that the page still finds its list
                    container.addView(refreshContent);
                }
            } else if (listParent != null) {
                listParent.addView(statusView, listParent.indexOfChild(container), copyOf(container.getLayoutParams()));
            } else {
                container.addView(statusView, statusLayoutParams());
            }
        }
        statusView.setVisibility(View.VISIBLE);
        return true;
    }

    private boolean hideStatusView(@NonNull View statusView, @NonNull VIEW container) {
        if (container instanceof RefreshLayout && statusView.getParent() == container && refreshContent != null) {
            container.removeView(refreshContent);
            ((RefreshLayout) container).setRefreshContent(refreshContent);
            refreshContent = null;
            return true;
        }
        if (statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        return true;
    }

    /** The refresh layout's own content: the child that is neither its header, its footer nor a status view. */
    private View contentOf(@NonNull RefreshLayout refreshLayout) {
        ViewGroup layout = refreshLayout.getLayout();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            boolean header = refreshLayout.getRefreshHeader() != null && child == refreshLayout.getRefreshHeader().getView();
            boolean footer = refreshLayout.getRefreshFooter() != null && child == refreshLayout.getRefreshFooter().getView();
            if (!header && !footer && child != loadingView && child != errorView && child != emptyView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean canEnterContent(@NonNull VIEW container) {
        for (Map.Entry<View, Integer> child : hiddenChildren.entrySet()) {
            child.getKey().setVisibility(child.getValue());
        }
        hiddenChildren.clear();
        return true;
    }

    @Override
    public boolean canLeaveContent(@NonNull VIEW container) {
        if (listParent(container) != null) {
            hiddenChildren.put(container, container.getVisibility());
            container.setVisibility(View.GONE);
            return true;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child != loadingView && child != errorView && child != emptyView) {
                hiddenChildren.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Gives the children hidden on leaving content the visibility of the status entered: invisible (still laid out)
     * or gone. A drawer layout stays gone: laid out while hidden, it would open a drawer by a slide that runs only as
     * it is drawn, where one never laid out opens it at once.
     */
    private void hideChildren(boolean laidOut) {
        for (View child : hiddenChildren.keySet()) {
            child.setVisibility(laidOut && !(child instanceof DrawerLayout) ? View.INVISIBLE : View.GONE);
        }
    }

    @Override
    public boolean canEnterLoading(@NonNull View loadingView, @NonNull VIEW container) {
        hideChildren(container instanceof FrameLayout || container instanceof RelativeLayout
                || container instanceof ConstraintLayout);
        return showStatusView(loadingView, container);
    }

    @Override
    public boolean canEnterError(@NonNull View errorView, @NonNull VIEW container) {
        hideChildren(false);
        return showStatusView(errorView, container);
    }

    @Override
    public boolean canEnterEmpty(@NonNull View emptyView, @NonNull VIEW container) {
        hideChildren(false);
        return showStatusView(emptyView, container);
    }

    @Override
    public boolean canLeaveLoading(@NonNull View loadingView, @NonNull VIEW container) {
        return hideStatusView(loadingView, container);
    }

    @Override
    public boolean canLeaveError(@NonNull View errorView, @NonNull VIEW container) {
        return hideStatusView(errorView, container);
    }

    @Override
    public boolean canLeaveEmpty(@NonNull View emptyView, @NonNull VIEW container) {
        return hideStatusView(emptyView, container);
    }
}
