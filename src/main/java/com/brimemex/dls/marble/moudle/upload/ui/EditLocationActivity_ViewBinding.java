/*
 * Looks up the activity's input layout, suggestion card and list by id, stores them in the
 * target's fields, and routes clicks on the cancel and done views to the target's onClick through
 * debouncing listeners. unbind undoes this once, clearing those fields and listeners.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

public class EditLocationActivity_ViewBinding implements Unbinder {
	public EditLocationActivity target;

	public View cancelView;
	public View doneView;

	/**
	 * The required lookups fail if a view is absent, so source must contain the activity's layout.
	 */
	public EditLocationActivity_ViewBinding(final EditLocationActivity target, View source) {
		this.target = target;

		View view;
		target.inputLayout_location = Utils.findRequiredViewAsType(source, R.id.inputLayout_location, "field 'inputLayout_location'", FocusableInputLayout.class);
		target.cv_sug = Utils.findRequiredViewAsType(source, R.id.cv_sug, "field 'cv_sug'", CardView.class);
		target.rv_sug = Utils.findRequiredViewAsType(source, R.id.rv_sug, "field 'rv_sug'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
		doneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EditLocationActivity target = this.target;
		// A second unbind throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.inputLayout_location = null;
		target.cv_sug = null;
		target.rv_sug = null;

		// Removing the listeners stops the views from referring back to the target.
		cancelView.setOnClickListener(null);
		cancelView = null;
		doneView.setOnClickListener(null);
		doneView = null;
	}
}
