/*
 * Binds the fragment_home_page_recommend layout: a ConstraintLayout root and twelve child views,
 * among them an AnswerView, an IndividualityView, a SimpleRefreshLayout, a RecyclerView, three
 * ImageViews and three TextViews. inflate builds the tree and hands it to bind. bind looks the
 * children up one id at a time, in the order the fields are declared, and constructs the binding
 * only when every one is present. If any is missing, the remaining lookups are skipped and a
 * NullPointerException carrying that view's resource name is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.AnswerView;
import com.brimemex.dls.marble.moudle.user.setting.IndividualityView;

public final class HomePageRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AnswerView answerView;

  @NonNull
  public final ConstraintLayout cltParent;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView imgCloseAd;

  @NonNull
  public final ImageView imgUmbrella;

  @NonNull
  public final IndividualityView individualityView;

  @NonNull
  public final ConstraintLayout layoutTeenMode;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SimpleRefreshLayout srl;

  @NonNull
  public final TextView txtCloseTeenMode;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public HomePageRecommendBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AnswerView answerView, @NonNull ConstraintLayout cltParent,
      @NonNull ImageView imgAd, @NonNull ImageView imgCloseAd, @NonNull ImageView imgUmbrella,
      @NonNull IndividualityView individualityView, @NonNull ConstraintLayout layoutTeenMode,
      @NonNull RecyclerView rv, @NonNull SimpleRefreshLayout srl,
      @NonNull TextView txtCloseTeenMode, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.answerView = answerView;
    this.cltParent = cltParent;
    this.imgAd = imgAd;
    this.imgCloseAd = imgCloseAd;
    this.imgUmbrella = imgUmbrella;
    this.individualityView = individualityView;
    this.layoutTeenMode = layoutTeenMode;
    this.rv = rv;
    this.srl = srl;
    this.txtCloseTeenMode = txtCloseTeenMode;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params for the root; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block with id left at the failing view.
    // For example, if srl is missing, the eight views before it have been found and discarded, and
    // the exception names srl.
    missingId: {
      id = R.id.answer_view;
      // The generic lookup result is cast to AnswerView on assignment; a view with this id of
      // another type throws ClassCastException rather than the missing-view exception.
      AnswerView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.clt_parent;
      ConstraintLayout cltParent = ViewBindings.findChildViewById(rootView, id);
      if (cltParent == null) {
        break missingId;
      }

      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.img_close_ad;
      ImageView imgCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAd == null) {
        break missingId;
      }

      id = R.id.img_umbrella;
      ImageView imgUmbrella = ViewBindings.findChildViewById(rootView, id);
      if (imgUmbrella == null) {
        break missingId;
      }

      id = R.id.individuality_view;
      IndividualityView individualityView = ViewBindings.findChildViewById(rootView, id);
      if (individualityView == null) {
        break missingId;
      }

      id = R.id.layout_teen_mode;
      ConstraintLayout layoutTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeenMode == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.txt_close_teen_mode;
      TextView txtCloseTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseTeenMode == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so this id is txt_subTitle exactly as written, with its
      // capital T.
      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so only this cast checks that
      // it is a ConstraintLayout.
      return new HomePageRecommendBinding((ConstraintLayout) rootView, answerView, cltParent,
          imgAd, imgCloseAd, imgUmbrella, individualityView, layoutTeenMode, rv, srl,
          txtCloseTeenMode, txtSubTitle, txtTitle);
    }
    // getResourceName turns the int id of the first missing view into its package:type/name text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
