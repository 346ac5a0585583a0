/*
 * Binds fragment_video_and_audio_record, a LinearLayout root that holds a ConstraintLayout, a
 * RecyclerView, a SimpleRefreshLayout and a TextView. The inflate overloads create the tree
 * without attaching and forward it to bind. bind finds each child by id in field order. It returns
 * a binding only when all four are present, and otherwise throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoAndAudioRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id like every other child here. The root itself is a LinearLayout, not this
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout allContent;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SimpleRefreshLayout srlRecord;

  @NonNull
  public final TextView tvTopTime;

  public VideoAndAudioRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allContent, @NonNull RecyclerView rvRecord,
      @NonNull SimpleRefreshLayout srlRecord, @NonNull TextView tvTopTime) {
    this.rootView = rootView;
    this.allContent = allContent;
    this.rvRecord = rvRecord;
    this.srlRecord = srlRecord;
    this.tvTopTime = tvTopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAndAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAndAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes layout params. Attaching is done by
    // addView, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_and_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAndAudioRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The lookups run all_content, rv_record, srl_record, then tv_top_time. The first null result
    // jumps to the code after this block with id still set to that constant.
    missingId: {
      id = R.id.all_content;
      ConstraintLayout allContent = ViewBindings.findChildViewById(rootView, id);
      if (allContent == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.srl_record;
      SimpleRefreshLayout srlRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlRecord == null) {
        break missingId;
      }

      id = R.id.tv_top_time;
      TextView tvTopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new VideoAndAudioRecordBinding((LinearLayout) rootView, allContent, rvRecord,
          srlRecord, tvTopTime);
    }
    // For example, a missing tv_top_time leaves id at R.id.tv_top_time, and the message ends with
    // that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
