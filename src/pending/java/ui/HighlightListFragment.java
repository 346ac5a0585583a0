/*
 * Lists one book's saved highlights and handles the list's callbacks for deleting, choosing and
 * editing notes. newInstance stores the book id in the arguments. onViewCreated reads that id,
 * loads the book's highlights from HighlightManager and passes them, with the saved config, to the
 * adapter. Choosing a highlight returns it as the hosting activity's result and finishes that
 * activity. A delete posts a removal event on the default EventBus, and a saved note updates
 * storage, broadcasts a modify event and updates the adapter row.
 */
package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.Config;
import com.folioreader.R;
import com.folioreader.model.HighLight;
import com.folioreader.model.HighlightImpl;

import adapter.HighlightAdapter;
import common.ConfigProvider;
import common.HighlightEventHelper;
import app.highlight.HighlightRemovedEvent;
import highlight.HighlightManager;
import styledattrs.ContextColorUtils;

import org.greenrobot.eventbus.EventBus;

public class HighlightListFragment extends Fragment
    implements HighlightAdapter.HighlightAdapterListener {
    /**
     * Intent extra key under which the chosen highlight is returned to the calling activity.
     */
    public static final String HIGHLIGHT_ITEM_KEY = "highlight_item";

    public View rootView;
    public String bookId;
    public HighlightAdapter adapter;

    /**
     * str is stored as the book id that onViewCreated reads back; str2 is stored under book_title.
     */
    public static HighlightListFragment newInstance(String str, String str2) {
        HighlightListFragment highlightListFragment = new HighlightListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("com.folioreader.extra.BOOK_ID", str);
        bundle.putString("book_title", str2);
        highlightListFragment.setArguments(bundle);
        return highlightListFragment;
    }

    @Override
    public void onHighlightDeleted(int i) {
        // i goes straight to HighlightManager.deleteHighlight, and the removal event is posted
        // only when that call reports success.
        if (HighlightManager.deleteHighlight(i)) {
            EventBus.getDefault().post(new HighlightRemovedEvent());
        }
    }

    @Override
    public void onHighlightSelected(HighlightImpl highlightImpl) {
        // The result carries type highlight_selected, so the receiver can tell it apart from other
        // results such as chapter_selected.
        Intent intent = new Intent();
        intent.putExtra(HIGHLIGHT_ITEM_KEY, highlightImpl);
        intent.putExtra("type", "highlight_selected");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_highlight_list, viewGroup, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView was assigned in onCreateView, which runs before this method.
        RecyclerView highlightsRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_highlights);
        Config config = ConfigProvider.getSavedConfig(getActivity());
        bookId = getArguments().getString("com.folioreader.extra.BOOK_ID");
        // In night mode the list background is set to black; otherwise the layout's own background
        // stays.
        if (config.isNightMode()) {
            rootView.findViewById(R.id.rv_highlights).setBackgroundColor(
                ContextColorUtils.getColor(getActivity(), R.color.black));
        }
        highlightsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        highlightsRecyclerView.addItemDecoration(
            new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // HighlightManager.getAllHighlights(bookId) is queried once here, when the view is
        // created.
        adapter =
            new HighlightAdapter(getActivity(), HighlightManager.getAllHighlights(bookId), this, config);
        highlightsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void editNote(final HighlightImpl highlightImpl, final int i2) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogCustomTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_notes);
        dialog.show();
        String note = highlightImpl.getNote();
        EditText editText = (EditText) dialog.findViewById(R.id.edit_note);
        editText.setText(note);
        dialog.findViewById(R.id.btn_save_note)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is read when the button is pressed, so it includes the user's
                    // edits.
                    String note = ((EditText) dialog.findViewById(R.id.edit_note))
                                       .getText()
                                       .toString();
                    // An empty note keeps the dialog open and shows a toast. A non-empty note is
                    // set on the highlight even if the update fails, and the dialog closes either
                    // way.
                    if (!TextUtils.isEmpty(note)) {
                        highlightImpl.setNote(note);
                        if (HighlightManager.updateHighlight(highlightImpl)) {
                            HighlightEventHelper.notifyHighlightChanged(
                                getActivity().getApplicationContext(), highlightImpl,
                                HighLight.HighLightAction.MODIFY);
                            HighlightListFragment.getAdapter(HighlightListFragment.this)
                                .editNote(note, i2);
                        }
                        dialog.dismiss();
                        return;
                    }
                    Toast
                        .makeText(getActivity(), getString(R.string.please_enter_note),
                            Toast.LENGTH_SHORT)
                        .show();
                }
            });
    }

    /**
     * Returns the adapter field, which stays null until onViewCreated has run.
     */
    public static HighlightAdapter getAdapter(HighlightListFragment highlightListFragment) {
        return highlightListFragment.adapter;
    }
}
