/*
 * Binds the comment bar of CommentListActivity from its view tree by id and sets the field back to
 * null when unbound.
 */
package com.brimemex.dls.marble.moudle.comment.ui;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

import butterknife.internal.Utils;

public class CommentListActivity_ViewBinding implements Unbinder {
  public CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    // The view under commentBar_commentList must exist and be a CommentBar, or the lookup fails
    // while the binding is built.
    target.commentBar = Utils.findRequiredViewAsType(source, R.id.commentBar_commentList, "field 'commentBar'", CommentBar.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    this.target = null;

    target.commentBar = null;
  }
}
