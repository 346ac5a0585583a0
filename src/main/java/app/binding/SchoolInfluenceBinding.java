/*
 * Binds cell_nodedetail_schoolinfluence to a LinearLayout root holding a MyPieChart and two
 * TextViews. inflate builds the tree, attaches it on request, and delegates to bind. bind checks
 * pieChart_schoolInfluence, tv_dataSource and tv_schoolInfluenceCellName in that order. It returns
 * all three with the root, or throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.piechart.MyPieChart;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SchoolInfluenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Bound from pieChart_schoolInfluence; the layout must place a MyPieChart there, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MyPieChart pieChartSchoolInfluence;

    @NonNull
    public final TextView tvDataSource;

    @NonNull
    public final TextView tvSchoolInfluenceCellName;

    public SchoolInfluenceBinding(@NonNull LinearLayout root,
            @NonNull MyPieChart pieChartSchoolInfluence, @NonNull TextView tvDataSource,
            @NonNull TextView tvSchoolInfluenceCellName) {
        this.root = root;
        this.pieChartSchoolInfluence = pieChartSchoolInfluence;
        this.tvDataSource = tvDataSource;
        this.tvSchoolInfluenceCellName = tvSchoolInfluenceCellName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SchoolInfluenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolInfluenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; with attachToParent true it must be non-null
        // for the add below.
        View root = inflater.inflate(R.layout.cell_nodedetail_schoolinfluence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolInfluenceBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // Example: if the chart is found but tv_dataSource is not, id is tv_dataSource at the
            // break, and tv_schoolInfluenceCellName is never checked.
            id = R.id.pieChart_schoolInfluence;
            MyPieChart pieChartSchoolInfluence = ViewBindings.findChildViewById(rootView, R.id.pieChart_schoolInfluence);
            if (pieChartSchoolInfluence == null) {
                break missingId;
            }

            id = R.id.tv_dataSource;
            TextView tvDataSource = ViewBindings.findChildViewById(rootView, R.id.tv_dataSource);
            if (tvDataSource == null) {
                break missingId;
            }

            id = R.id.tv_schoolInfluenceCellName;
            TextView tvSchoolInfluenceCellName = ViewBindings.findChildViewById(rootView, R.id.tv_schoolInfluenceCellName);
            if (tvSchoolInfluenceCellName == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The two TextViews share a type, so their argument
            // order must match the constructor.
            return new SchoolInfluenceBinding((LinearLayout) rootView, pieChartSchoolInfluence,
                tvDataSource, tvSchoolInfluenceCellName);
        }
        // The message uses the full resource name of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
