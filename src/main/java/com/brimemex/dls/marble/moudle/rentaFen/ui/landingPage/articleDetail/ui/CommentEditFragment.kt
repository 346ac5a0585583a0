/*
 * Lets the user edit a comment's text and up to nine pictures, then post it through a shared view
 * model. Arguments from newInstance fill the text field and picture grid. Text edits, picture
 * removals and picker results each call updateSubmitButton, which enables the top bar's right
 * action only when there is text or a picture. Tapping that action hides the keyboard, asks the
 * view model to post and shows a loading dialog. imageCommentSuccess then closes the dialog and
 * pops the fragment on success.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui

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
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.permission.requestPermissionsFromFragment
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import imageloader.ImageLoader

class CommentEditFragment : BaseViewBindFragment<FragmentCommunityCommentEditBinding>() {


    companion object {
        @JvmStatic
        fun newInstance(id: String, content: String, picList: ArrayList<PhotoInfo>): CommentEditFragment {
            val fragment = CommentEditFragment()
            val bundle = Bundle()
            bundle.putString("text", content)
            bundle.putString("id", id)
            bundle.putSerializable("photo", picList)
            fragment.arguments = bundle
            return fragment
        }
    }

    val requestCode = 1
    lateinit var adapter: BaseRecyclerAdapter<PhotoInfo>
    lateinit var picList: ArrayList<PhotoInfo>
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // Setting any click listener makes the root view clickable, so taps on empty space are
        // consumed here and do not reach views behind the fragment.
        contentView?.setOnClickListener {
            doNothing(it)
        }

        // Three columns with vertical scrolling turned off, so the grid never scrolls; nine
        // pictures fill three rows.
        val gridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        bind.recyclerView.layoutManager = gridLayoutManager
        adapter = object : BaseRecyclerAdapter<PhotoInfo>() {
            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val view = parent.inflateView(R.layout.item_community_comment_pic)
                return RecyclerViewHolder(view, parent.context)
            }

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                val item = data[position]
                val imgPic = holder.getView(R.id.img_pic) as RoundImageView
                ImageLoader.withContext(imgPic.context).let {
                    it.load(item.contentUri)
                }.into(imgPic)

                val imgRemove = holder.getView(R.id.img_delete) as ImageView
                imgRemove.setOnClickListener {
                    // bindingAdapterPosition is read at click time, so the correct row is removed
                    // even after earlier removals have shifted positions.
                    removeItem(holder.bindingAdapterPosition)
                    updateSubmitButton()
                }
            }
        }
        picList = requireArguments().getSerializable("photo") as ArrayList<PhotoInfo>
        adapter.setData(picList)
        bind.recyclerView.adapter = adapter
        val text = requireArguments().getString("text")!!
        bind.etComment.setText(text)
        bind.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        bind.topBar.setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                fragmentManager?.popBackStack()
            }

            override fun onRightPartClick() {
                KeyboardUtils.hideSoftInput(bind.etComment.windowToken)
                // The dialog shown next stays up until popBackIfTrue closes it when
                // imageCommentSuccess emits.
                viewModel.postCommentWithImage(bind.etComment.text.toString(), picList)
                LoadingDialogManager.show()
            }

            override fun onRight2PartClick() {
            }

            override fun onItemRefresh() {
            }

        })
        bind.imgAddPic.setOnClickListener {
            onAddPicClick(it)
        }
        updateSubmitButton()
        // viewModel is lateinit and set in loadData, so loadData must have run before this line,
        // or the access throws.
        observeInView(viewModel.imageCommentSuccess, this) {
            popBackIfTrue(it)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        val vmProvider = ViewModelProvider(requireActivity())
        val id = requireArguments().getString("id")!!
        // Scoped to the activity and keyed by the comment id, so any screen in the same activity
        // that asks with that id gets this same instance.
        viewModel = vmProvider.get(id, CommentListSecondViewModel::class.java)
    }

    lateinit var viewModel: CommentListSecondViewModel


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this requestCode that carry a "photo_list" extra are used; the new
        // pictures are appended after the existing ones.
        if (requestCode == this.requestCode && data != null && data.hasExtra("photo_list")) {
            val retArr = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
            adapter.addAll(retArr)
            updateSubmitButton()
        }
    }

    fun updateSubmitButton() {
        // Example: blank text with two pictures enables the action, while text of only spaces and
        // no pictures disables it, because isNullOrBlank treats spaces as blank.
        if (bind.etComment.text.isNullOrBlank() && picList.isEmpty()) {
            bind.topBar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_CCCCCC))
            bind.topBar.textTopbarRight.isEnabled = false
        } else {
            bind.topBar.textTopbarRight.setTextColor(ResUtils.getColor(R.color.color_FF7963))
            bind.topBar.textTopbarRight.isEnabled = true
        }

    }

    private fun doNothing(view: View) {}

    private fun openImagePicker(pickCount: Int) {
        // launchImagePicker is called only from this permission request's callback.
        val permission = getReadImagesPermission()
        requestPermissionsFromFragment(arrayOf(permission)) {
            launchImagePicker(pickCount)
        }
    }

    private fun launchImagePicker(pickCount: Int) {
        PickImageHelper.pickMultipleImages(this, pickCount, requestCode)
    }

    private fun onAddPicClick(view: View) {
        // a comment holds at most 9 pictures
        if (picList.size < 9) {
            // The picker is limited to the free slots: with four pictures attached, five more can
            // be picked; at nine, the tap does nothing.
            openImagePicker(9 - picList.size)
        }
    }

    private fun popBackIfTrue(success: Boolean?) {
        LoadingDialogManager.close()
        // If success is null or false, the screen stays open; the dialog is closed in every case.
        if (success == true) {
            fragmentManager?.popBackStack()
        }
    }
}
