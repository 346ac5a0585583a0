/*
 * Lets the user edit a location string and returns it to the screen that opened it. The screen
 * opens prefilled with the caller's "location" extra, queries suggestions as the text changes, and
 * returns the final text under the same "location" key with RESULT_OK. Callers start it through
 * actionStart with a request code, so the result arrives in their onActivityResult. initViews
 * relies on initDatas having run first, because it prefills the input from the location field and
 * queries through the presenter created there. Suggestion replies fill the shared suggestions list
 * that the adapter renders, and the card holding them is hidden when the input is empty or a query
 * for the current text returns nothing.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import app.search.suggestion.SearchSuggestionPresenter;
import app.netrx.BaseObserver;
import app.util.ResUtils;
import app.shared.main.core.common.recycler.SimpleRecyclerAdapter;
import app.util.CollectionUtils;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class EditLocationActivity extends BaseActivity {

	@BindView(R.id.inputLayout_location)
	public FocusableInputLayout inputLayout_location;

	@BindView(R.id.cv_sug)
	public CardView cv_sug;
	@BindView(R.id.rv_sug)
	public RecyclerView rv_sug;

	public SearchSuggestionPresenter suggestModel;
	/**
	 * 联想结果
	 */
	public List<SearchRelatedInfo> suggestions=new ArrayList<>();



	/**
	 * Initial text read from the launching intent; it is null when the caller passed no "location"
	 * extra.
	 */
	public String location;

	/**
	 * Accepts either an Activity or a Fragment so the result returns to whichever one started this
	 * screen; any other context type starts nothing.
	 */
	public static void actionStart(Object context, int requestCode,String location) {
		if (context instanceof Activity) {
			Intent intent = new Intent(((Activity) context), EditLocationActivity.class);
			intent.putExtra("location",location);
			((Activity) context).startActivityForResult(intent, requestCode);
		} else if (context instanceof Fragment) {
			Intent intent = new Intent(((Fragment) context).getContext(), EditLocationActivity.class);
			intent.putExtra("location",location);
			((Fragment) context).startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public int getContentViewID() {
		return R.layout.activity_upload_edit_location;
	}

	@Override
	public int getTopbarID() {
		return 0;
	}

	@Override
	public void initDatas(Bundle savedInstanceState) {
		suggestModel=new SearchSuggestionPresenter();
		location=getIntent().getStringExtra("location");
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// Binds the annotated view fields and the cancel and done click handlers; it must run
		// before the lines below, which would otherwise use fields that are still null.
		new EditLocationActivity_ViewBinding(this, getWindow().getDecorView());
		inputLayout_location.setTextQuietly(location);
		inputLayout_location.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
		// Pressing the keyboard action returns the same result as the done button, so both paths
		// must keep the "location" key in step.
		inputLayout_location.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String loc=inputLayout_location.getText();

				Intent intent=new Intent();
				intent.putExtra("location",loc);
				setResult(RESULT_OK,intent);
				finish();
				return false;
			}
		});
		rv_sug.setLayoutManager(new LinearLayoutManager(this));
		rv_sug.setAdapter(suggestAdapter);
		inputLayout_location.setInputChangeListener(new FocusableInputLayout.InputChangeListener() {
			@Override
			public void onTextChanged2(String text) {
				// Empty input sends no query and just hides the suggestion card.
				if(!TextUtils.isEmpty(text)){
					suggestModel.getSuggestion(text,0,null)
							.observeOn(AndroidSchedulers.mainThread())
							.compose(EditLocationActivity.this.<List<SearchRelatedInfo>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<List<SearchRelatedInfo>>() {
						@Override
						public void onNext(List<SearchRelatedInfo> searchRelatedInfos) {
							// Example: typing "Par" then "Pari" sends two queries; if the "Par"
							// reply arrives after the input has become "Pari", neither branch
							// matches and the card stays as it is.
							if (CollectionUtils.isCollectionEmpty(searchRelatedInfos)&& inputLayout_location.getText().equals(text)) {
								cv_sug.setVisibility(View.GONE);
							}
							// ignore results for text that has since changed
							if (!CollectionUtils.isCollectionEmpty(searchRelatedInfos)&& inputLayout_location.getText().equals(text)) {
								// The list is cleared and refilled rather than replaced, because
								// the adapter holds this same list instance.
								suggestions.clear();
								suggestions.addAll(searchRelatedInfos);
								suggestAdapter.notifyDataSetChanged();
								cv_sug.setVisibility(View.VISIBLE);

							}
						}
					});
				}else {
					cv_sug.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFocusChanged(boolean isFocus) {

			}
		});
	}

	/**
	 * Receives the clicks routed from the binding class: cancel closes without setting a result,
	 * and done returns the current input text.
	 */
	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_cancel:
				finish();
				break;
			case R.id.tv_done:
				String loc=inputLayout_location.getText();

				Intent intent=new Intent();
				intent.putExtra("location",loc);
				setResult(RESULT_OK,intent);
				finish();
				break;
		}
	}

	/**
	 * Declared after suggestions so that field is already set when this initializer runs; Java
	 * runs field initializers in order, and moving this line above it would pass null to the
	 * adapter.
	 */
	public SimpleRecyclerAdapter suggestAdapter = new SimpleRecyclerAdapter(R.layout.item_sug_text, suggestions) {
		@Override
		public void convert(RecyclerViewHolder helper, Object item, int position) {
			SearchRelatedInfo info = (SearchRelatedInfo) item;

			// The current input is passed along with the name and the theme color, so setSpanText
			// can mark that text within the suggestion.
			helper.setSpanText(R.id.tv_sug, info.getName(),inputLayout_location.getText(), ResUtils.getColor(R.color.themecolor));

			// A fresh listener is attached on each bind, because a recycled view may now show a
			// different suggestion.
			SuggestClickListener listener=new SuggestClickListener(this,info);
			helper.itemView.setOnClickListener(listener);
		}
	};

}
