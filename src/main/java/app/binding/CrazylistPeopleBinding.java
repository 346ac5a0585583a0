/*
 * Binds the item_crazylist_people layout, whose RelativeLayout root holds one RoundImageView and
 * three TextViews, to final typed fields. Callers either inflate, which creates the view tree and
 * passes it to bind, or call bind on an existing tree. bind checks the four required children one
 * after another and gives up at the first absent one. A returned binding therefore has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CrazylistPeopleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RoundImageView ciCrazylistHeadIcon;

    @NonNull
    public final TextView tvCrazylistPeopleDescribe;

    @NonNull
    public final TextView tvCrazylistPeopleName;

    @NonNull
    public final TextView tvCrazylistPeopleProperty;

    /**
     * Argument order matches bind's call: the icon, then the describe, name and property views.
     * Swapping two TextView arguments still compiles but binds the wrong labels.
     */
    public CrazylistPeopleBinding(@NonNull RelativeLayout root,
            @NonNull RoundImageView ciCrazylistHeadIcon,
            @NonNull TextView tvCrazylistPeopleDescribe, @NonNull TextView tvCrazylistPeopleName,
            @NonNull TextView tvCrazylistPeopleProperty) {
        this.root = root;
        this.ciCrazylistHeadIcon = ciCrazylistHeadIcon;
        this.tvCrazylistPeopleDescribe = tvCrazylistPeopleDescribe;
        this.tvCrazylistPeopleName = tvCrazylistPeopleName;
        this.tvCrazylistPeopleProperty = tvCrazylistPeopleProperty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CrazylistPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrazylistPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToParent false lets the root get parent-derived
        // layout params. Attachment, if asked for, happens separately through addView.
        View root = inflater.inflate(R.layout.item_crazylist_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrazylistPeopleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Four lookups run in a fixed order, and id is reassigned before each, so a break leaves
        // it on the missing one. For example, if ci_crazylist_headIcon is found but
        // tv_crazylist_peopleDescribe is not, the later two ids are never searched and the message
        // names peopleDescribe.
        missingId: {
            id = R.id.ci_crazylist_headIcon;
            RoundImageView ciCrazylistHeadIcon = ViewBindings.findChildViewById(rootView, id);
            if (ciCrazylistHeadIcon == null) {
                break missingId;
            }

            id = R.id.tv_crazylist_peopleDescribe;
            TextView tvCrazylistPeopleDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvCrazylistPeopleDescribe == null) {
                break missingId;
            }

            id = R.id.tv_crazylist_peopleName;
            TextView tvCrazylistPeopleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCrazylistPeopleName == null) {
                break missingId;
            }

            id = R.id.tv_crazylist_peopleProperty;
            TextView tvCrazylistPeopleProperty = ViewBindings.findChildViewById(rootView, id);
            if (tvCrazylistPeopleProperty == null) {
                break missingId;
            }

            return new CrazylistPeopleBinding((RelativeLayout) rootView, ciCrazylistHeadIcon,
                    tvCrazylistPeopleDescribe, tvCrazylistPeopleName, tvCrazylistPeopleProperty);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
