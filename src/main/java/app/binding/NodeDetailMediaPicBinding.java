/*
 * Binds the media picture item: a ConstraintLayout root holding two RoundImageViews, one for the
 * picture and one for its author, plus author and title TextViews. The single-argument inflate
 * delegates to the three-argument form with no parent. Both end in bind, which checks the four
 * children in order and either returns a fully populated binding or throws, naming the missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class NodeDetailMediaPicBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView mediaPicImage;

  @NonNull
  public final RoundImageView picAuthorImage;

  @NonNull
  public final TextView picAuthorText;

  @NonNull
  public final TextView picTitleText;

  public NodeDetailMediaPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView mediaPicImage,
      @NonNull RoundImageView picAuthorImage, @NonNull TextView picAuthorText,
      @NonNull TextView picTitleText) {
    this.rootView = rootView;
    this.mediaPicImage = mediaPicImage;
    this.picAuthorImage = picAuthorImage;
    this.picAuthorText = picAuthorText;
    this.picTitleText = picTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root the layout was inflated into or bound from. The field is final, so the
    // binding never replaces it.
    return rootView;
  }

  @NonNull
  public static NodeDetailMediaPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailMediaPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nodedetail_media_pic, parent, false);
    // With attachToParent true, parent must not be null, or addView throws. With false, the root
    // is returned detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailMediaPicBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets every failed lookup jump to one shared error path, so the throw is not
    // repeated four times.
    missingId: {
      id = R.id.riv_media_pic;
      RoundImageView mediaPicImage = ViewBindings.findChildViewById(rootView, R.id.riv_media_pic);
      if (mediaPicImage == null) {
        break missingId;
      }

      id = R.id.riv_pic_author;
      RoundImageView picAuthorImage = ViewBindings.findChildViewById(rootView, R.id.riv_pic_author);
      if (picAuthorImage == null) {
        break missingId;
      }

      id = R.id.tv_pic_author;
      TextView picAuthorText = ViewBindings.findChildViewById(rootView, R.id.tv_pic_author);
      if (picAuthorText == null) {
        break missingId;
      }

      id = R.id.tv_pic_title;
      TextView picTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_pic_title);
      if (picTitleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view message.
      return new NodeDetailMediaPicBinding((ConstraintLayout) rootView, mediaPicImage,
          picAuthorImage, picAuthorText, picTitleText);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
