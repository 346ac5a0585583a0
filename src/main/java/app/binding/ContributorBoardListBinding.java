/*
 * Binds the contributor board screen, a ConstraintLayout with a header bar, background images,
 * divider views, two RecyclerViews and several score and rank labels, exposing each as a final
 * field. inflate builds the tree from the layout and passes it to bind, which checks all seventeen
 * child ids one after another before calling the constructor. The lookups stop at the first null,
 * so a layout change that drops or renames any one of these ids makes every bind call throw. The
 * message names only the first id missing in the order below.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContributorBoardListBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bgTop;

  @NonNull
  public final View frameOrange;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconQuestion;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final ImageView shadowOrange;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The constructor only stores references and does no checks; bind is the path that guarantees
   * none is null. Callers building one by hand must keep the argument order, because several
   * parameters share a type (ImageView, View, TextView) and a swap still compiles.
   */
  public ContributorBoardListBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgTop,
      @NonNull View frameOrange, @NonNull View guideLine, @NonNull ImageView iconBack,
      @NonNull ImageView iconQuestion, @NonNull ImageView iconShare, @NonNull View line1,
      @NonNull TextView mainTitle, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTopic,
      @NonNull ImageView shadowOrange, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvScoreName, @NonNull TextView tvUpdate) {
    this.root = root;
    this.bgTop = bgTop;
    this.frameOrange = frameOrange;
    this.guideLine = guideLine;
    this.iconBack = iconBack;
    this.iconQuestion = iconQuestion;
    this.iconShare = iconShare;
    this.line1 = line1;
    this.mainTitle = mainTitle;
    this.rvContent = rvContent;
    this.rvTopic = rvTopic;
    this.shadowOrange = shadowOrange;
    this.topBar = topBar;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContributorBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributorBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so parent is used only for layout params. Attaching happens below via
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contributor_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributorBoardListBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before the lookup, and a break jumps straight to the throw with id
    // still set to the failed child. For example, a layout lacking both rv_topic and tv_rank
    // reports rv_topic, since it is checked first.
    missingId: {
      id = R.id.bg_top;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.frame_orange;
      View frameOrange = ViewBindings.findChildViewById(rootView, id);
      if (frameOrange == null) {
        break missingId;
      }

      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_question;
      ImageView iconQuestion = ViewBindings.findChildViewById(rootView, id);
      if (iconQuestion == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      // This id is taken from the com.lihang R class rather than the app's. It resolves only if
      // that constant has the same value as the line1 id in the inflated layout.
      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.shadow_orange;
      ImageView shadowOrange = ViewBindings.findChildViewById(rootView, id);
      if (shadowOrange == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The generic lookup result is cast to ConstraintLayout on assignment, so a different view
      // type under this id surfaces as ClassCastException here.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_name;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ContributorBoardListBinding((ConstraintLayout) rootView, bgTop, frameOrange,
          guideLine, iconBack, iconQuestion, iconShare, line1, mainTitle, rvContent, rvTopic,
          shadowOrange, topBar, tvNickname, tvRank, tvScore, tvScoreName, tvUpdate);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
