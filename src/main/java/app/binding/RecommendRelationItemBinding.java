/*
 * Wraps a recommendation list item: a LinearLayout root with a rounded image and name and
 * description texts. inflate produces the view tree and bind resolves the image, then the
 * description, then the name. It stops with an exception at the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class RecommendRelationItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView countryImage;

    @NonNull
    public final TextView recommendDesc;

    @NonNull
    public final TextView recommendName;

    public RecommendRelationItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView countryImage, @NonNull TextView recommendDesc,
            @NonNull TextView recommendName) {
        this.rootView = rootView;
        this.countryImage = countryImage;
        this.recommendDesc = recommendDesc;
        this.recommendName = recommendName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendRelationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters here. Attaching happens on the next lines,
        // where a null parent fails if attachToParent is true.
        View root = inflater.inflate(R.layout.item_recommend_relation_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendRelationItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so on a break it names the failed view. For example, a
        // layout lacking only the name view passes the image and description checks and then
        // reports R.id.tv_country_recommend_name.
        missingId: {
            id = R.id.roundImageView_country;
            RoundImageView countryImage = ViewBindings.findChildViewById(rootView, id);
            if (countryImage == null) {
                break missingId;
            }

            id = R.id.tv_country_recommend_desc;
            TextView recommendDesc = ViewBindings.findChildViewById(rootView, id);
            if (recommendDesc == null) {
                break missingId;
            }

            id = R.id.tv_country_recommend_name;
            TextView recommendName = ViewBindings.findChildViewById(rootView, id);
            if (recommendName == null) {
                break missingId;
            }

            // The three children are known to be non-null at this point. The cast requires a
            // LinearLayout root.
            return new RecommendRelationItemBinding((LinearLayout) rootView, countryImage,
                    recommendDesc, recommendName);
        }
        // getResourceName gives the readable name of the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
