/*
 * Holds direct references to the report screen's views: a top bar with back and title, the author
 * row, the report type list, a description field with a counter, a picture strip and a commit
 * button. inflate builds activity_report2 without attaching it, attaches it only on request, and
 * passes the root to bind. bind looks up seventeen children in a fixed order and builds the
 * binding only when every one is found. If one is missing it throws with that view's resource
 * name. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText questionDesc;

  @NonNull
  public final HorizontalScrollView pictureScroll;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final ImageView addPicture;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView addPicturePrefix;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView questionPrefix;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typePrefix;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Many parameters share the type TextView, or ImageView or RecyclerView, so swapping two of them
   * in a call still compiles but stores views in the wrong fields. The argument order in bind must
   * match this list.
   */
  public ReportActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText questionDesc,
      @NonNull HorizontalScrollView pictureScroll, @NonNull ImageView authorImage,
      @NonNull ImageView addPicture, @NonNull ImageView back, @NonNull RecyclerView pictureList,
      @NonNull RecyclerView reportList, @NonNull TextView addPicturePrefix, @NonNull TextView author,
       @NonNull TextView commit, @NonNull TextView counter,
      @NonNull TextView createTime, @NonNull TextView questionPrefix, @NonNull TextView title,
      @NonNull TextView typePrefix, @NonNull View divider, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.pictureScroll = pictureScroll;
    this.authorImage = authorImage;
    this.addPicture = addPicture;
    this.back = back;
    this.pictureList = pictureList;
    this.reportList = reportList;
    this.addPicturePrefix = addPicturePrefix;
    this.author = author;
    this.commit = commit;
    this.counter = counter;
    this.createTime = createTime;
    this.questionPrefix = questionPrefix;
    this.title = title;
    this.typePrefix = typePrefix;
    this.divider = divider;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. Only this call ties the binding to
    // activity_report2.
    View root = inflater.inflate(R.layout.activity_report2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The first failing lookup decides the error. For example, if tv_author and tv_commit are both
    // absent, id is still tv_author when the block is left, and later views are never looked up.
    missingId: {
      id = R.id.et_question_desc;
      // The lookup is generic, so a view with this id that is not an EditText throws
      // ClassCastException at this assignment rather than being reported as missing.
      EditText questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.hsv_picture;
      HorizontalScrollView pictureScroll = ViewBindings.findChildViewById(rootView, id);
      if (pictureScroll == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.iv_add_picture;
      ImageView addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView pictureList = ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      id = R.id.rv_report;
      // pictureList and reportList are separate RecyclerViews. Each needs its own adapter, set by
      // the caller after binding.
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.tv_add_picture_prefix;
      TextView addPicturePrefix = ViewBindings.findChildViewById(rootView, id);
      if (addPicturePrefix == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_question_prefix;
      TextView questionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (questionPrefix == null) {
        break missingId;
      }

      // This id comes from another package's R class. findChildViewById matches the int value
      // only, so the layout's title must carry that same id.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_type_prefix;
      TextView typePrefix = ViewBindings.findChildViewById(rootView, id);
      if (typePrefix == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // divider is typed as a plain View, so any widget with this id passes. Only its presence
      // matters.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      // topBar must be a ConstraintLayout, or this assignment throws ClassCastException.
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout. The
      // arguments follow the constructor order, with rootView first.
      return new ReportActivityBinding((LinearLayout) rootView, questionDesc, pictureScroll,
          authorImage, addPicture, back, pictureList, reportList, addPicturePrefix, author, commit,
          counter, createTime, questionPrefix, title, typePrefix, divider, topBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
