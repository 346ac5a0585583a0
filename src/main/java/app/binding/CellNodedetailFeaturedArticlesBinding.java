/*
 * Binds the cell_nodedetail_featuredarticles layout: a LinearLayout root with a Button, a
 * RecyclerView, a TitleWithNumView and a TextView. inflate builds the hierarchy and hands its root
 * to bind. bind resolves the four children in declaration order and constructs the binding only
 * when all of them are present. The first absent ID stops the search and is thrown as a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView;

public final class CellNodedetailFeaturedArticlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCheckDetail;

  @NonNull
  public final RecyclerView rvFeaturedArticles;

  @NonNull
  public final TitleWithNumView tnvFeaturedArticles;

  @NonNull
  public final TextView tvEditArticle;

  public CellNodedetailFeaturedArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckDetail, @NonNull RecyclerView rvFeaturedArticles,
      @NonNull TitleWithNumView tnvFeaturedArticles, @NonNull TextView tvEditArticle) {
    this.rootView = rootView;
    this.btnCheckDetail = btnCheckDetail;
    this.rvFeaturedArticles = rvFeaturedArticles;
    this.tnvFeaturedArticles = tnvFeaturedArticles;
    this.tvEditArticle = tvEditArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodedetailFeaturedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodedetailFeaturedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, leaving parent to supply layout params only;
    // attachment happens through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_nodedetail_featuredarticles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodedetailFeaturedArticlesBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before looking it up, so the throw after the block names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.btn_check_detail;
      Button btnCheckDetail = ViewBindings.findChildViewById(rootView, R.id.btn_check_detail);
      if (btnCheckDetail == null) {
        break missingId;
      }

      // Lookup is by resource ID alone and the target type comes from the assignment, so a view of
      // another class under this ID fails with a ClassCastException rather than yielding null.
      id = R.id.rv_featuredArticles;
      RecyclerView rvFeaturedArticles = ViewBindings.findChildViewById(rootView,
          R.id.rv_featuredArticles);
      if (rvFeaturedArticles == null) {
        break missingId;
      }

      id = R.id.tnv_featuredArticles;
      TitleWithNumView tnvFeaturedArticles = ViewBindings.findChildViewById(rootView,
          R.id.tnv_featuredArticles);
      if (tnvFeaturedArticles == null) {
        break missingId;
      }

      id = R.id.tv_edit_article;
      TextView tvEditArticle = ViewBindings.findChildViewById(rootView, R.id.tv_edit_article);
      if (tvEditArticle == null) {
        break missingId;
      }

      return new CellNodedetailFeaturedArticlesBinding((LinearLayout) rootView, btnCheckDetail,
          rvFeaturedArticles, tnvFeaturedArticles, tvEditArticle);
    }
    // For example, if tnv_featuredArticles is missing, id still holds that ID and the message ends
    // with its id/tnv_featuredArticles entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
