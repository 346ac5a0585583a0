package com.brimemex.dls.marble.moudle.ugc.article.fragment

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.InsightAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The insight search sheet of the posting page, for the category last chosen there
 * ([ArticleEditorViewModel.insightCategory]): typing searches the insights, picking one fills the
 * category's field, and the create row lets the user write a new one in the field.
 */
class PostingSearchSheetDialogFragment : BottomSheetDialogFragment() {
    private val articleViewModel: ArticleEditorViewModel by activityViewModels()
    private val adapter = InsightAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_posting_search_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val search = view.findViewById<EditText>(R.id.et_search)
        val create = view.findViewById<TextView>(R.id.tv_create)
        val list = view.findViewById<RecyclerView>(R.id.rv_result)

        search.hint = articleViewModel.createHintText()
        create.text = articleViewModel.createButtonText()
        create.setOnClickListener {
            articleViewModel.clickInsightCategory()
            dismiss()
        }

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter.setItemClickListener(object : ItemClickEvent<ResponseInsight> {
            override fun onItemClicked(item: ResponseInsight, position: Int) {
                articleViewModel.selectInsight(item)
                dismiss()
            }
        })

        search.addTextChangedListener(object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString().trim()
                if (keyword.isEmpty()) adapter.setData(emptyList()) else articleViewModel.searchResult(keyword)
            }
        })
        articleViewModel.insightSearchResult.observe(viewLifecycleOwner, EventObserver { result ->
            adapter.setData(result)
        })
    }
}
