/*
 * Binds item_question_knowledge_point, whose views are inflated straight into a caller-supplied
 * parent. Unlike the other bindings, there is no inflater-only overload: inflate needs a parent,
 * adds the layout's views under it, then binds the parent itself, so the binding's root is the
 * caller's ViewGroup. bind then finds the dot image, content text and title text below that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemQuestionKnowledgePointBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView startDot;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ItemQuestionKnowledgePointBinding(@NonNull View root, @NonNull ImageView startDot,
      @NonNull TextView content, @NonNull TextView title) {
    this.root = root;
    this.startDot = startDot;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails with the message parent rather than deeper inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are added under parent here and
    // are not returned separately.
    inflater.inflate(R.layout.item_question_knowledge_point, parent);
    // parent is passed as the root, so the lookups below search its descendants.
    return bind(parent);
  }

  @NonNull
  public static ItemQuestionKnowledgePointBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break carries the failing id out of the block; checks run dot, content, title, so the
    // earliest missing one is named.
    missingId: {
      id = R.id.iv_start_dot;
      ImageView startDot = ViewBindings.findChildViewById(rootView, id);
      if (startDot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed because root is stored as a plain View, so any view type works as the
      // root.
      return new ItemQuestionKnowledgePointBinding(rootView, startDot, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
