/*
 * Holds typed references to the views of the circle introduction screen: a top bar, cover and host
 * avatar images, a tag flow of channels, an admin list, rows of labels and values, divider lines,
 * and ConstraintLayout helpers. bind walks through twenty-five ids in a fixed order, keeping each
 * child it finds and stopping at the first that is missing, then builds the binding from the
 * LinearLayout root and all the children. inflate builds the layout and passes its root to bind,
 * so both entry points end in the same lookups and the same failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * ViewBinding for R.layout.activity_circle_intro
 **/
public final class CircleIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are found by id like any other
   * child, so a layout without one of them fails in bind even though the helper draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group adminGroup;

  @NonNull
  public final Group channelsGroup;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for the five line fields.
   */
  @NonNull
  public final View groupTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final RoundImageView circleCover;

  @NonNull
  public final RoundImageView compereAvatar;

  /**
   * bind hands the RecyclerView over with no adapter or layout manager set; whoever uses the
   * binding must supply those.
   */
  @NonNull
  public final RecyclerView adminList;

  @NonNull
  public final TagFlowLayout channelTags;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView adminLabel;

  @NonNull
  public final TextView channelLabel;

  @NonNull
  public final TextView compereLabel;

  @NonNull
  public final TextView compereName;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView introLabel;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView ruleLabel;

  @NonNull
  public final TextView title;

  /**
   * Arguments are stored as given with no null checks; bind is the path that ensures each one is
   * non-null.
   */
  public CircleIntroBinding(@NonNull LinearLayout root, @NonNull Barrier barrier,
      @NonNull Group adminGroup, @NonNull Group channelsGroup, @NonNull View groupTitle,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull RoundImageView circleCover,
      @NonNull RoundImageView compereAvatar, @NonNull RecyclerView adminList,
      @NonNull TagFlowLayout channelTags, @NonNull TopbarLayout topbar,
      @NonNull TextView adminLabel, @NonNull TextView channelLabel,
      @NonNull TextView compereLabel, @NonNull TextView compereName, @NonNull TextView follow,
      @NonNull TextView intro, @NonNull TextView introLabel, @NonNull TextView memberCount,
      @NonNull TextView rule, @NonNull TextView ruleLabel, @NonNull TextView title) {
    this.root = root;
    this.barrier = barrier;
    this.adminGroup = adminGroup;
    this.channelsGroup = channelsGroup;
    this.groupTitle = groupTitle;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.circleCover = circleCover;
    this.compereAvatar = compereAvatar;
    this.adminList = adminList;
    this.channelTags = channelTags;
    this.topbar = topbar;
    this.adminLabel = adminLabel;
    this.channelLabel = channelLabel;
    this.compereLabel = compereLabel;
    this.compereName = compereName;
    this.follow = follow;
    this.intro = intro;
    this.introLabel = introLabel;
    this.memberCount = memberCount;
    this.rule = rule;
    this.ruleLabel = ruleLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before searching, so when a lookup returns
    // null and breaks out, id names that view; with all twenty-five present, control reaches the
    // return and the code after the block never runs.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_admin;
      Group adminGroup = ViewBindings.findChildViewById(rootView, id);
      if (adminGroup == null) {
        break missingId;
      }

      id = R.id.group_channels;
      Group channelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelsGroup == null) {
        break missingId;
      }

      id = R.id.group_title;
      View groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      // This id constant comes from a library's R class rather than the app's; findChildViewById
      // compares only the numeric id, so it matches whichever child in this layout carries that
      // value. line3 and title below are read the same way.
      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.lihang.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.riv_circle_cover;
      RoundImageView circleCover = ViewBindings.findChildViewById(rootView, id);
      if (circleCover == null) {
        break missingId;
      }

      id = R.id.riv_compere_avatar;
      RoundImageView compereAvatar = ViewBindings.findChildViewById(rootView, id);
      if (compereAvatar == null) {
        break missingId;
      }

      id = R.id.rv_admin;
      RecyclerView adminList = ViewBindings.findChildViewById(rootView, id);
      if (adminList == null) {
        break missingId;
      }

      id = R.id.tag_channels;
      TagFlowLayout channelTags = ViewBindings.findChildViewById(rootView, id);
      if (channelTags == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // For example, if tv_admin_label is absent but everything before it exists, the first
      // fourteen lookups succeed, this fifteenth one breaks out, and the exception names
      // tv_admin_label even when later views are also missing.
      id = R.id.tv_admin_label;
      TextView adminLabel = ViewBindings.findChildViewById(rootView, id);
      if (adminLabel == null) {
        break missingId;
      }

      id = R.id.tv_channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.tv_compere_label;
      TextView compereLabel = ViewBindings.findChildViewById(rootView, id);
      if (compereLabel == null) {
        break missingId;
      }

      id = R.id.tv_compere_name;
      TextView compereName = ViewBindings.findChildViewById(rootView, id);
      if (compereName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.tv_intro_label;
      TextView introLabel = ViewBindings.findChildViewById(rootView, id);
      if (introLabel == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tv_rule_label;
      TextView ruleLabel = ViewBindings.findChildViewById(rootView, id);
      if (ruleLabel == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a root of any other type throws ClassCastException
      // here, after every child lookup has passed.
      return new CircleIntroBinding((LinearLayout) rootView, barrier, adminGroup, channelsGroup, groupTitle, line1, line2, line3, line4, line5, circleCover, compereAvatar, adminList, channelTags, topbar, adminLabel, channelLabel, compereLabel, compereName, follow, intro, introLabel, memberCount, rule, ruleLabel, title);
    }
    // getResourceName gives the full package:type/name form of the missing id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view; addView then attaches only when asked, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_circle_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
