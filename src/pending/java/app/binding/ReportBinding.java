package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * A binding returned by bind holds seventeen non-null views: the LinearLayout root plus sixteen
 * looked-up children.
 */
public final class ReportBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final EditText etContactWay;

  @o0_2
  public final EditText etQuestionDesc;

  @o0_2
  public final HorizontalScrollView hsvPicture;

  @o0_2
  public final ImageView ivAddPicture;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final RecyclerView rvPicture;

  @o0_2
  public final RecyclerView rvReport;

  @o0_2
  public final TextView tvAddPicturePrefix;

  @o0_2
  public final TextView tvCommit;

  @o0_2
  public final TextView tvContactPrefix;

  @o0_2
  public final TextView tvCounter;

  @o0_2
  public final TextView tvFeedbackTip;

  @o0_2
  public final TextView tvQuestionPrefix;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final TextView tvTypePrefix;

  @o0_2
  public final ConstraintLayout viewTopBar;

  public ReportBinding(@o0_2 LinearLayout rootView, @o0_2 EditText etContactWay,
      @o0_2 EditText etQuestionDesc, @o0_2 HorizontalScrollView hsvPicture,
      @o0_2 ImageView ivAddPicture, @o0_2 ImageView ivBack, @o0_2 RecyclerView rvPicture,
      @o0_2 RecyclerView rvReport, @o0_2 TextView tvAddPicturePrefix,
      @o0_2 TextView tvCommit, @o0_2 TextView tvContactPrefix, @o0_2 TextView tvCounter,
      @o0_2 TextView tvFeedbackTip, @o0_2 TextView tvQuestionPrefix,
      @o0_2 TextView tvTitle, @o0_2 TextView tvTypePrefix,
      @o0_2 ConstraintLayout viewTopBar) {
    this.rootView = rootView;
    this.etContactWay = etContactWay;
    this.etQuestionDesc = etQuestionDesc;
    this.hsvPicture = hsvPicture;
    this.ivAddPicture = ivAddPicture;
    this.ivBack = ivBack;
    this.rvPicture = rvPicture;
    this.rvReport = rvReport;
    this.tvAddPicturePrefix = tvAddPicturePrefix;
    this.tvCommit = tvCommit;
    this.tvContactPrefix = tvContactPrefix;
    this.tvCounter = tvCounter;
    this.tvFeedbackTip = tvFeedbackTip;
    this.tvQuestionPrefix = tvQuestionPrefix;
    this.tvTitle = tvTitle;
    this.tvTypePrefix = tvTypePrefix;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ReportBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ReportBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // inflate(inflater) passes a null parent and false, so the view is created without parent
    // layout params and stays detached.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ReportBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Sixteen lookups run in the order written. The first one to return null ends the block and
    // decides which id the error reports.
    missingId: {
      id = R.id.et_contact_way;
      EditText etContactWay = (EditText) c_2.a(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_question_desc;
      EditText etQuestionDesc = (EditText) c_2.a(rootView, id);
      if (etQuestionDesc == null) {
        break missingId;
      }

      id = R.id.hsv_picture;
      // Each cast checks the found view's class. A view with the right id but another type throws
      // ClassCastException rather than the missing-view error.
      HorizontalScrollView hsvPicture = (HorizontalScrollView) c_2.a(rootView, id);
      if (hsvPicture == null) {
        break missingId;
      }

      id = R.id.iv_add_picture;
      ImageView ivAddPicture = (ImageView) c_2.a(rootView, id);
      if (ivAddPicture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) c_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = (RecyclerView) c_2.a(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) c_2.a(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_add_picture_prefix;
      TextView tvAddPicturePrefix = (TextView) c_2.a(rootView, id);
      if (tvAddPicturePrefix == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) c_2.a(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contact_prefix;
      TextView tvContactPrefix = (TextView) c_2.a(rootView, id);
      if (tvContactPrefix == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = (TextView) c_2.a(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tip;
      TextView tvFeedbackTip = (TextView) c_2.a(rootView, id);
      if (tvFeedbackTip == null) {
        break missingId;
      }

      id = R.id.tv_question_prefix;
      TextView tvQuestionPrefix = (TextView) c_2.a(rootView, id);
      if (tvQuestionPrefix == null) {
        break missingId;
      }

      // tv_title is the one id here taken from com.folioreader.R. Every other id comes from the
      // imported com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_prefix;
      TextView tvTypePrefix = (TextView) c_2.a(rootView, id);
      if (tvTypePrefix == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ConstraintLayout viewTopBar = (ConstraintLayout) c_2.a(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      return new ReportBinding((LinearLayout) rootView, etContactWay, etQuestionDesc, hsvPicture,
          ivAddPicture, ivBack, rvPicture, rvReport, tvAddPicturePrefix, tvCommit, tvContactPrefix,
          tvCounter, tvFeedbackTip, tvQuestionPrefix, tvTitle, tvTypePrefix, viewTopBar);
    }
    // getResourceName needs id to be a known resource. An id absent from the resources table
    // throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the full resource name, for example "Missing required view
    // with ID: <package>:id/tv_commit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
