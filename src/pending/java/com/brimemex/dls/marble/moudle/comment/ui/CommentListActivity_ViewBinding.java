package com.brimemex.dls.marble.moudle.comment.ui;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

import u2.b.c;

/**
 * Assigns CommentListActivity's commentBar from the view under source whose id is
 * commentBar_commentList.
 */
public class CommentListActivity_ViewBinding implements Unbinder {
  public CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.commentBar = c.c(source, R.id.commentBar_commentList, "field 'commentBar'", CommentBar.class);
  }
}
