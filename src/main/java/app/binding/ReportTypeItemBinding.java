/*
 * Wraps a report-type list item: a ConstraintLayout root with a hook icon and a report type text.
 * inflate creates the item and bind finds the icon and then the text, throwing if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ReportTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView hookIcon;

    @NonNull
    public final TextView reportType;

    public ReportTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hookIcon,
            @NonNull TextView reportType) {
        this.rootView = rootView;
        this.hookIcon = hookIcon;
        this.reportType = reportType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The parent, if given, only supplies layout parameters, and
        // addView below needs it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_report_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // The icon is searched first. If it is missing, the text is never looked up and the icon's
        // id is the one reported.
        missingId: {
            id = R.id.iv_hook;
            ImageView hookIcon = ViewBindings.findChildViewById(rootView, id);
            if (hookIcon == null) {
                break missingId;
            }

            id = R.id.tv_report_type;
            TextView reportType = ViewBindings.findChildViewById(rootView, id);
            if (reportType == null) {
                break missingId;
            }

            // Both children are present here. A root that is not a ConstraintLayout makes the cast
            // throw.
            return new ReportTypeItemBinding((ConstraintLayout) rootView, hookIcon, reportType);
        }
        // Converts the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
