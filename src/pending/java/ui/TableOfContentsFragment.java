/*
 * Shows a publication's table of contents as an expandable list and sends the chosen chapter back
 * to the hosting activity. newInstance puts the publication, a selected chapter position and a
 * title in the arguments. onCreate reads the publication and onCreateView reads the config and
 * title. onViewCreated then binds the views, sets up the list and calls loadContents. loadContents
 * builds a tree from the table of contents, falls back to a flat list of the reading order when
 * the table is empty, and shows an error text when there is no publication.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.Config;
import com.folioreader.R;

import adapter.ContentsAdapter;
import common.ConfigProvider;
import model.TocLinkWrapper;
import styledattrs.ContextColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.readium.r2.shared.Link;
import org.readium.r2.shared.Publication;

public class TableOfContentsFragment extends Fragment
        implements ContentsAdapter.ChapterExpandCollapseListener {
    public RecyclerView recyclerView;
    public TextView tvError;
    public Config config;
    public String bookTitle;
    public Publication publication;
    public ContentsAdapter adapter;

    public static TableOfContentsFragment newInstance(
            Publication publication, String str, String str2) {
        TableOfContentsFragment tableOfContentsFragment = new TableOfContentsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PUBLICATION", publication);
        bundle.putString("selected_chapter_position", str);
        bundle.putString("book_title", str2);
        tableOfContentsFragment.setArguments(bundle);
        return tableOfContentsFragment;
    }

    /**
     * Copies only the title and href of each reading-order link into new Link objects, all at
     * indentation 0, so the fallback list has no nesting.
     */
    private static ArrayList<TocLinkWrapper> buildFlatList(List<Link> list) {
        ArrayList<TocLinkWrapper> arrayList = new ArrayList<>();
        for (Link link : list) {
            Link link2 = new Link();
            link2.setTitle(link.getTitle());
            link2.setHref(link.getHref());
            arrayList.add(new TocLinkWrapper(link2, 0));
        }
        return arrayList;
    }

    /**
     * Each child is built with the level raised by one, and the whole subtree is built before the
     * indentation check decides whether to attach it. Anything below a dropped child is lost along
     * with it.
     */
    private static TocLinkWrapper buildTocTree(Link link, int i) {
        TocLinkWrapper tocLinkWrapper = new TocLinkWrapper(link, i);
        for (Link link2 : link.getChildren()) {
            TocLinkWrapper buildTocTree = buildTocTree(link2, i + 1);
            // children at indentation level 3 are not attached
            if (buildTocTree.getIndentation() != 3) {
                tocLinkWrapper.addChild(buildTocTree);
            }
        }
        return tocLinkWrapper;
    }

    /**
     * Must run after recyclerView and tvError are bound, because showChapters and onError both use
     * them; onViewCreated keeps that order.
     */
    private void loadContents() {
        if (publication != null) {
            if (!publication.getTableOfContents().isEmpty()) {
                ArrayList<TocLinkWrapper> arrayList = new ArrayList<>();
                for (Link link : publication.getTableOfContents()) {
                    arrayList.add(buildTocTree(link, 0));
                }
                showChapters(arrayList);
            } else {
                showChapters(buildFlatList(publication.getReadingOrder()));
            }
        } else {
            onError();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Read here so that loadContents, called later from onViewCreated, can use it. A missing
        // PUBLICATION argument leaves it null and leads to the error view.
        publication = (Publication) getArguments().getSerializable("PUBLICATION");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_contents, viewGroup, false);
        // config is read here, before onViewCreated, because showChapters later passes it to the
        // adapter.
        config = ConfigProvider.getSavedConfig(getActivity());
        bookTitle = getArguments().getString("book_title");
        if (config.isNightMode()) {
            inflate.findViewById(R.id.recycler_view_menu)
                    .setBackgroundColor(ContextColorUtils.getColor(getActivity(), R.color.black));
        }
        return inflate;
    }

    /**
     * Hides the list and shows the error text in its place.
     */
    public void onError() {
        tvError.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tvError.setText("Table of content \n not found");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_menu);
        tvError = (TextView) view.findViewById(R.id.tv_error);
        // The layout manager and dividers are set before loadContents attaches the adapter.
        setupRecyclerView();
        loadContents();
    }

    public void setupRecyclerView() {
        // Declares that the RecyclerView's own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL));
    }

    public void showChapters(ArrayList<TocLinkWrapper> arrayList) {
        // The selected_chapter_position argument goes to the adapter unchanged. Setting the
        // callback routes taps and expand toggles to this fragment.
        adapter = new ContentsAdapter(getActivity(), arrayList,
                getArguments().getString("selected_chapter_position"), config);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onChapterSelected(int i, String str) {
        // i is an adapter position whose item is a TocLinkWrapper. Its link's href and title are
        // returned under selected_chapter_position and book_title, with type chapter_selected.
        TocLinkWrapper tocLinkWrapper = (TocLinkWrapper) adapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra("selected_chapter_position", tocLinkWrapper.getTocLink().getHref());
        intent.putExtra("book_title", tocLinkWrapper.getTocLink().getTitle());
        intent.putExtra("type", "chapter_selected");
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onExpandToggle(int i) {
        // Only entries with at least one child toggle; leaves and entries with null children do
        // nothing.
        TocLinkWrapper tocLinkWrapper = (TocLinkWrapper) adapter.getItem(i);
        if (tocLinkWrapper.getChildren() != null && tocLinkWrapper.getChildren().size() > 0) {
            adapter.toggleGroup(i);
        }
    }
}
