/*
 * Wraps a layout whose root is a single TextView and exposes that view twice: as rootView, which
 * getRoot returns, and as rootCopy. inflate creates the view from the layout. bind only checks and
 * casts it, since there are no children to look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * Binding
 */
public final class AllchannelLineBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView rootCopy;

  public AllchannelLineBinding(@NonNull TextView rootView, @NonNull TextView rootCopy) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllchannelLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllchannelLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ah_item_allchannel_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllchannelLineBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the @NonNull annotation, so a null view fails here with the
    // message rootView instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so rootCopy and rootView always refer to one view. A
    // root that is not a TextView throws ClassCastException here.
    TextView rootCopy = (TextView) rootView;

    return new AllchannelLineBinding((TextView) rootView, rootCopy);
  }
}
