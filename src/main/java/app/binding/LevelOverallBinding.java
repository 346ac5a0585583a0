/*
 * Binds the fragment_level_overall layout: a ConstraintLayout root holding four plain Views, two
 * PressEffectButtons, a RecyclerView and three TextViews. inflate creates the view tree and
 * delegates to bind, which resolves every child in a fixed order. It stops at the first ID it
 * cannot find and throws a NullPointerException carrying that resource's full name. The
 * constructor runs only after all ten lookups succeed, so every public field of a returned binding
 * is non-null and final for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class LevelOverallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field and the three below it are typed only as View, so callers that need a specific
   * subclass must cast them themselves.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View backgroundHead;

  @NonNull
  public final View backgroundPoints;

  @NonNull
  public final View boundary;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final PressEffectButton btnStart;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView txtTopic;

  @NonNull
  public final TextView txtTopicName;

  @NonNull
  public final TextView txtTotalPoint;

  public LevelOverallBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull View backgroundHead, @NonNull View backgroundPoints, @NonNull View boundary,
      @NonNull PressEffectButton btnBack, @NonNull PressEffectButton btnStart,
      @NonNull RecyclerView recyclerview, @NonNull TextView txtTopic,
      @NonNull TextView txtTopicName, @NonNull TextView txtTotalPoint) {
    this.root = root;
    this.background = background;
    this.backgroundHead = backgroundHead;
    this.backgroundPoints = backgroundPoints;
    this.boundary = boundary;
    this.btnBack = btnBack;
    this.btnStart = btnStart;
    this.recyclerview = recyclerview;
    this.txtTopic = txtTopic;
    this.txtTopicName = txtTopicName;
    this.txtTotalPoint = txtTotalPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LevelOverallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root rather than the
    // parent; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_level_overall, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the one-argument
    // overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelOverallBinding bind(@NonNull View rootView) {
    // background
    View background = ViewBindings.findChildViewById(rootView, R.id.background);;
    if (background == null) {
      // getResourceName turns the numeric ID into its package:type/entry form for the message. It
      // throws Resources.NotFoundException if the ID itself is unknown to the resources.
      String missingId = rootView.getResources().getResourceName(R.id.background);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // background_head
    View backgroundHead = ViewBindings.findChildViewById(rootView, R.id.background_head);;
    if (backgroundHead == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background_head);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // background_points
    View backgroundPoints = ViewBindings.findChildViewById(rootView, R.id.background_points);;
    if (backgroundPoints == null) {
      String missingId = rootView.getResources().getResourceName(R.id.background_points);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // boundary
    View boundary = ViewBindings.findChildViewById(rootView, R.id.boundary);;
    if (boundary == null) {
      String missingId = rootView.getResources().getResourceName(R.id.boundary);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // btn_back
    PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);;
    if (btnBack == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_back);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // btn_start
    PressEffectButton btnStart = ViewBindings.findChildViewById(rootView, R.id.btn_start);;
    if (btnStart == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_start);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // recyclerview
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);;
    if (recyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_topic
    TextView txtTopic = ViewBindings.findChildViewById(rootView, R.id.txt_topic);;
    if (txtTopic == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_topic);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_topic_name
    TextView txtTopicName = ViewBindings.findChildViewById(rootView, R.id.txt_topic_name);;
    if (txtTopicName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_topic_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txt_total_point
    TextView txtTotalPoint = ViewBindings.findChildViewById(rootView, R.id.txt_total_point);;
    if (txtTotalPoint == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_total_point);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Argument order must match the parameter list exactly. Several adjacent parameters share the
    // type View or TextView, so swapping two of them would compile and bind the wrong views
    // without any error.
    return new LevelOverallBinding((ConstraintLayout) rootView, background, backgroundHead,
        backgroundPoints, boundary, btnBack, btnStart, recyclerview, txtTopic, txtTopicName,
        txtTotalPoint);
  }
}
