/*
 * Gives typed access to the activity_lansaza layout: a FrameLayout root with layout containers,
 * title and category texts, a LineChart with a marker window and x-axis view, a people
 * RecyclerView, a top bar and a time text. inflate creates the tree and hands the root to bind.
 * bind looks up each child in order of id name and builds the holder only when every lookup
 * succeeds. The constructor takes its parameters in that lookup order, which is not the field
 * order, so match the two by name whenever either list changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.lansaZa.ui.MarkerWindowLayout;
import com.brimemex.dls.marble.moudle.lansaZa.ui.MyXAxis;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the fourteen views of R.layout.activity_lansaza; bind throws if any one is missing.
 */
public final class LansaZaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout bestMen;

    /**
     * This is the FrameLayout found at R.id.layout_bottom, separate from the FrameLayout root.
     */
    @NonNull
    public final FrameLayout bottom;

    @NonNull
    public final RelativeLayout listTitle;

    /**
     * The container found at R.id.layout_listTitle2, a different view from listTitle22, the text
     * at R.id.tv_listTitle2.
     */
    @NonNull
    public final LinearLayout listTitle2;

    /**
     * Text at R.id.tv_category; the constructor takes it after topbar, not in this field position.
     */
    @NonNull
    public final TextView category;

    @NonNull
    public final LinearLayout showCategory;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView listTitle1;

    /**
     * TextView from R.id.tv_listTitle2, distinct from the listTitle2 container above.
     */
    @NonNull
    public final TextView listTitle22;

    @NonNull
    public final MarkerWindowLayout markerWindow;

    @NonNull
    public final MyXAxis myXAxis;

    /**
     * RecyclerView found at R.id.rv_people.
     */
    @NonNull
    public final RecyclerView peopleList;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView time;

    /**
     * Parameters follow bind's lookup order. Several share a type, such as listTitle1, listTitle22
     * and time, so swapping two of them would compile and quietly connect fields to the wrong
     * views.
     */
    public LansaZaBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bestMen,
            @NonNull FrameLayout bottom, @NonNull RelativeLayout listTitle,
            @NonNull LinearLayout listTitle2, @NonNull LinearLayout showCategory,
            @NonNull LineChart lineChart, @NonNull MarkerWindowLayout markerWindow,
            @NonNull MyXAxis myXAxis, @NonNull RecyclerView peopleList,
            @NonNull TopbarLayout topbar, @NonNull TextView category,
            @NonNull TextView listTitle1, @NonNull TextView listTitle22, @NonNull TextView time) {
        this.rootView = rootView;
        this.bestMen = bestMen;
        this.bottom = bottom;
        this.listTitle = listTitle;
        this.listTitle2 = listTitle2;
        this.category = category;
        this.showCategory = showCategory;
        this.lineChart = lineChart;
        this.listTitle1 = listTitle1;
        this.listTitle22 = listTitle22;
        this.markerWindow = markerWindow;
        this.myXAxis = myXAxis;
        this.peopleList = peopleList;
        this.topbar = topbar;
        this.time = time;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LansaZaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LansaZaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for LayoutParams; the addView below attaches the root when
        // asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_lansaza, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LansaZaBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // The fourteen lookups run in order, and the first null stops the rest. Example: with
        // every layout_ container and lineChart present but markerWindow absent, id is
        // R.id.markerWindow at the break, the message names it, and the seven later lookups,
        // myXAxis through tv_time, never run.
        missingId: {
            id = R.id.layout_bestMen;
            RelativeLayout bestMen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bestMen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout bottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.layout_listTitle;
            RelativeLayout listTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.layout_listTitle2;
            LinearLayout listTitle2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listTitle2 == null) {
                break missingId;
            }

            id = R.id.layout_showCategory;
            LinearLayout showCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (showCategory == null) {
                break missingId;
            }

            id = R.id.lineChart;
            // Cast to the chart library's LineChart; a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.markerWindow;
            MarkerWindowLayout markerWindow = (MarkerWindowLayout) ViewBindings.findChildViewById(rootView, id);
            if (markerWindow == null) {
                break missingId;
            }

            id = R.id.myXAxis;
            MyXAxis myXAxis = (MyXAxis) ViewBindings.findChildViewById(rootView, id);
            if (myXAxis == null) {
                break missingId;
            }

            id = R.id.rv_people;
            RecyclerView peopleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (peopleList == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.tv_listTitle1;
            TextView listTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listTitle1 == null) {
                break missingId;
            }

            // This id fills listTitle22, while layout_listTitle2 above filled listTitle2.
            id = R.id.tv_listTitle2;
            TextView listTitle22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listTitle22 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root is cast to FrameLayout. Arguments go in constructor order, which follows
            // the lookups above.
            return new LansaZaBinding((FrameLayout) rootView, bestMen, bottom, listTitle,
                    listTitle2, showCategory, lineChart, markerWindow, myXAxis, peopleList,
                    topbar, category, listTitle1, listTitle22, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
