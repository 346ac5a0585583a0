/*
 * Edits a community comment made of text and up to nine pictures, then posts it through
 * CommunityDetailViewModel taken from the host activity's scope. The arguments from newInstance
 * fill the text field and the three-column picture grid. Text edits, picture deletions and picker
 * results each call updateSendButton, which turns the top bar's right action on or off. Tapping
 * that action posts the comment and shows a loading dialog. The view model's success LiveData then
 * closes the dialog and, on success, pops this fragment. initViews reads viewModel, so loadData
 * must set it before initViews runs.
 */
package com.brimemex.dls.marble.moudle.community.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentCommunityCommentEditBinding
import app.loading.LoadingDialogManager
import app.ui.click.PartClickListener
import app.util.KeyboardUtils
import app.util.ResUtils
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.permission.requestPermissionsFromFragment
import com.brimemex.dls.marble.moudle.community.viewmodel.CommunityDetailViewModel
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import imageloader.ImageLoader

open class CommunityCommentEditFragment : BaseViewBindFragment<FragmentCommunityCommentEditBinding>() {
    /**
     * Set in loadData from the activity's ViewModelProvider, so it is the same instance the host
     * activity gets through viewModels().
     */
    private lateinit var viewModel: CommunityDetailViewModel
    /**
     * Passed to the picker and matched in onActivityResult to recognise its result.
     */
    private val requestCode = 0x01
    private lateinit var adapter: BaseRecyclerAdapter<PhotoInfo>
    /**
     * Read from the "photo" argument, then used for the send-button state, the remaining-picture
     * count and the post itself.
     */
    lateinit var picList: ArrayList<PhotoInfo>
    /**
     * pickImage runs only inside the permission callback, after read-images access has been
     * granted.
     */
    private fun checkPermissionThenPick(count: Int) {
        requestPermissionsFromFragment(
            arrayOf(getReadImagesPermission()),
        ) {
            pickImage(count)
        }
    }

    private fun pickImage(maxPick: Int) {
        PickImageHelper.pickMultipleImages(this, maxPick, requestCode)
    }

    /**
     * Enabled when there is non-blank text or at least one picture. For example, text "  " with no
     * pictures gives the grey disabled state, while the same text with one picture enables it in
     * the accent colour.
     */
    fun updateSendButton() {
        if ((!bind.etComment.text.isNullOrBlank()) || picList.isNotEmpty()) {
            bind.topBar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_FF7963))
            bind.topBar.textTopbarRight.isEnabled = true
        } else {
            bind.topBar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_CCCCCC))
            bind.topBar.textTopbarRight.isEnabled = false
        }
    }

    override fun initViews(view: View?, bundle: Bundle?) {
        // Swallow clicks on the root view
        view?.setOnClickListener { }
        // Three columns, with vertical scrolling turned off in the grid itself.
        val gridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        bind.recyclerView.layoutManager = gridLayoutManager
        adapter = object : BaseRecyclerAdapter<PhotoInfo>() {
            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return RecyclerViewHolder(parent.inflateView(R.layout.item_community_comment_pic), parent.context)
            }

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                val photo = data[position]
                val image = holder.getView(R.id.img_pic) as RoundImageView
                ImageLoader.withContext(image.context)
                    .load(photo.contentUri)
                    .into(image)
                val delete = holder.getView(R.id.img_delete) as ImageView

                delete.setOnClickListener {
                    // Uses the holder's current adapter position at click time, because earlier
                    // deletions shift rows after they were bound.
                    removeItem(holder.bindingAdapterPosition)
                    updateSendButton()
                }
            }
        }
        // Unchecked cast, so a missing or differently typed "photo" argument fails here.
        picList = requireArguments().getSerializable("photo") as ArrayList<PhotoInfo>
        adapter.setData(picList)
        bind.recyclerView.adapter = adapter
        // The text argument is required; newInstance always puts it.
        val text = requireArguments().getString("text")!!
        bind.etComment.setText(text)
        bind.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit. The watcher is added after setText, so the initial text does
            // not trigger it.
            override fun afterTextChanged(s: Editable?) {
                updateSendButton()
            }

        })
        bind.topBar.setOnTopbarClickListener(object : PartClickListener {
            override fun onItemRefresh() {
            }

            override fun onLeftPartClick() {
                parentFragmentManager.popBackStack()
            }

            override fun onRightPartClick() {
                KeyboardUtils.hideSoftInput(bind.etComment.windowToken)
                // The keyboard is hidden first. The loading dialog stays open until onPopResult
                // closes it.
                viewModel.commentPostWithImage(bind.etComment.text.toString(), picList)
                LoadingDialogManager.show()
            }

            override fun onRight2PartClick() {
            }

        })
        bind.imgAddPic.setOnClickListener(::onAddPicClick)
        // Sets the starting state, since neither the watcher nor a deletion has run yet.
        updateSendButton()
        // Uses the fragment itself as the lifecycle owner for the result.
        viewModel.getCommentSuccessLiveData().observe(this) { onPopResult(it) }


    }

    private fun onAddPicClick(view: View) {
        // Remaining slots out of nine. For example, with 4 pictures 9 - 4 = 5, so the picker
        // allows five more. With 9, nothing happens.
        val ableAdd = 9 - picList.size
        if (ableAdd > 0) {
            checkPermissionThenPick(ableAdd)
        }
    }

    /**
     * The loading dialog closes on both outcomes. On failure the editor stays open with its
     * content.
     */
    private fun onPopResult(successful: Boolean) {
        LoadingDialogManager.close()
        if (successful) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun loadData(bundle: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(CommunityDetailViewModel::class)
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Accepts only this fragment's request code when a "photo_list" extra is present.
        // resultCode is not checked.
        if (reqCode == requestCode && data != null && data.hasExtra("photo_list")) {
            @Suppress("UNCHECKED_CAST")
            adapter.addAll((data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>))
            updateSendButton()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(content: String, picList: ArrayList<PhotoInfo>): CommunityCommentEditFragment {
            val args = Bundle().apply {
                putString("text", content)
                putSerializable("photo", picList)
            }
            val fragment = CommunityCommentEditFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
}
