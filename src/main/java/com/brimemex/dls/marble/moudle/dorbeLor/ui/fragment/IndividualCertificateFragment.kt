/*
 * Shows a user's certificates for one ladder as a grid of three per row, with the data coming from
 * CertificateViewModel. initViews subscribes to the view model's page-status and certificate-list
 * LiveData and attaches the adapter, and loadData then asks the view model for the list for
 * ladderId and userId. Each list emission copies the list-level mall-button fields onto every
 * certificate, splits the list into rows of three and hands the rows to CertificateLineAdapter.
 * Tapping a certificate opens CertificateFragment or shows a toast, and taps work only when userId
 * is the signed-in user.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import app.binding.CertificateLineBinding
import app.binding.FragmentIndividualMedalWallBinding
import app.certificate.CertificateDetail
import app.certificate.CertificateList
import app.certificate.TopThreeCertificates
import app.core.UserSession
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.CertificateViewModel
import teen.fragment.BaseTeenFragment

@StabilityInferred(parameters = 0)
class IndividualCertificateFragment : BaseTeenFragment<FragmentIndividualMedalWallBinding>() {
    companion object {
        /**
         * The bundle keys "ladderId" and "userId" must match the keys read by the delegates below,
         * or both values fall back to 0.
         */
        fun newInstance(ladderId: Long, userId: Long): IndividualCertificateFragment {
            return IndividualCertificateFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                    putLong("userId", userId)
                }
            }
        }
    }

    private val viewModel: CertificateViewModel
            by viewModels()

    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)

    private var userId: Long by typedPropertyKeyWithValue("userId", 0L)

    /**
     * The adapter is an inner class because it reads requireContext, ladderId and isCurrentUser
     * from this fragment.
     */
    val certificateLineAdapter: CertificateLineAdapter by lazy {
        CertificateLineAdapter()
    }

    /**
     * This is false when there is no session user info or no user id, because null never equals a
     * Long.
     */
    private fun isCurrentUser() =
        UserSession.getInstance().userInfo?.userId?.toLong() == userId

    /**
     * Only the values 0, -1, 1 and 2 change the page state. Null or any other value leaves the
     * current state as it is.
     */
    private fun onPageStatus(pageStatus:Int?){
        when(pageStatus) {
            0 -> showContent()
            -1 -> showError()
            1 -> showLoading()
            2 -> showEmpty()
        }
    }
    /**
     * Each certificate gets its own copy of the mall-button flag and URL before chunking, so a
     * single row item carries everything needed to render it.
     */
    private fun onCertificateList(certificateList: CertificateList) {
        certificateList.certificateList?.forEach {
            it.showNavigateMallButton = certificateList.showNavigateMallButton
            it.navigateMallButtonLinkUrl = certificateList.navigateMallButtonLinkUrl
        }

        // For example, 7 certificates become rows of 3, 3 and 1. The last row has null item1 and
        // item2, so those slots are hidden.
        certificateLineAdapter.updateAll(
            certificateList.certificateList?.chunked(3) {
                it.toLine()
            }
        )
    }

    /**
     * The size checks keep short chunks, which only the last row can be, from indexing past the
     * end. Missing slots stay null.
     */
    private fun List<CertificateDetail>.toLine(): TopThreeCertificates {
        return TopThreeCertificates().apply {
            if (isNotEmpty()) {
                item0 = get(0)
            }
            if (size > 1) {
                item1 = get(1)
            }
            if (size > 2) {
                item2 = get(2)
            }
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The observers are registered with the fragment itself as the lifecycle owner.
        viewModel.pageStatusLiveData.observe(this) {
            onPageStatus(it)
        }
        viewModel.certificateListLiveData.observe(this) {
            it?.let { list -> onCertificateList(list) }
        }

        // The binding root takes the adapter directly, so the whole layout is the list.
        bind.root.adapter = certificateLineAdapter
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The request runs with whatever the delegates hold, so missing arguments send 0 for both
        // ids.
        viewModel.getCertificateList(ladderId, userId)
    }

    inner class CertificateLineAdapter :
        PreloadingRecyclerAdapter<TopThreeCertificates>(R.layout.item_individual_certificate_line) {
        override fun viewBindData(
            holder: RecyclerViewHolder,
            certificationLine: TopThreeCertificates,
            position: Int
        ) {
            // Every slot is set to VISIBLE or INVISIBLE on each bind, so a recycled row never
            // keeps a slot shown from an earlier row.
            val ba = CertificateLineBinding.bind(holder.itemView)
            //item0
            certificationLine.item0?.let { item ->
                with(ba) {
                    group0.visibility = View.VISIBLE
                    txtTitle0.text = item.title
                    txtActiveTime0.text = item.subTitle
                    // Status 1 loads item.cover, and any other status loads the background image
                    // URL. That URL may be null.
                    Glide.with(requireContext())
                        .load(if(item.certificateStatus == 1) item.cover else item.backgroundImage?.url)
                        .into(img0)

                    // The activated state is true for every status except 1. The same flag is set
                    // on the covers and text views so they switch look together.
                    coverTop0.isActivated = (item.certificateStatus != 1)
                    coverBottom0.isActivated = (item.certificateStatus != 1)
                    txtTitle0.isActivated = (item.certificateStatus != 1)
                    txtActiveTime0.isActivated = (item.certificateStatus != 1)

                    // The listener gets a tag, a click sound and the action. The action logs an
                    // analytics event first and then picks between navigating and a toast.
                    item0.setOnClickListener(TrackingDebouncedClickListener(
                        "dorbeLor",
                        R.raw.sound_click,
                        {
                            AnalysisApi.trackItem("", "certificateIcon")
                            // Statuses other than 1 open the detail screen with this certificate.
                            // Status 1 only shows a plain toast.
                            if (item.certificateStatus != 1)
                                showFragment(CertificateFragment.newInstance(ladderId, item))
                            else
                                AHToastUtils.showPlainToast("还未获得此证书～")
                        }
                    ))
                }
            } ?: run {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the filled slots in
                // a short last row stay in their columns.
                ba.group0.visibility = View.INVISIBLE
            }

            //item1
            certificationLine.item1?.let { item ->
                with(ba) {
                    group1.visibility = View.VISIBLE
                    txtTitle1.text = item.title
                    txtActiveTime1.text = item.subTitle
                    Glide.with(requireContext())
                        .load(if(item.certificateStatus == 1) item.cover else item.backgroundImage?.url)
                        .into(img1)

                    coverTop1.isActivated = (item.certificateStatus != 1)
                    coverBottom1.isActivated = (item.certificateStatus != 1)
                    txtTitle1.isActivated = (item.certificateStatus != 1)
                    txtActiveTime1.isActivated = (item.certificateStatus != 1)

                    item1.setOnClickListener (
                        TrackingDebouncedClickListener(
                            "dorbeLor",
                            R.raw.sound_click,
                            {
                                AnalysisApi.trackItem("", "certificateIcon")
                                if (item.certificateStatus != 1)
                                    showFragment(CertificateFragment.newInstance(ladderId, item))
                                else
                                    AHToastUtils.showPlainToast("还未获得此证书～")
                            }
                        )
                    )
                }
            } ?: run {
                ba.group1.visibility = View.INVISIBLE
            }

            //item2
            certificationLine.item2?.let { item ->
                with(ba) {
                    group2.visibility = View.VISIBLE
                    txtTitle2.text = item.title
                    txtActiveTime2.text = item.subTitle
                    Glide.with(requireContext())
                        .load(if(item.certificateStatus == 1) item.cover else item.backgroundImage?.url)
                        .into(img2)

                    coverTop2.isActivated = (item.certificateStatus != 1)
                    coverBottom2.isActivated = (item.certificateStatus != 1)
                    txtTitle2.isActivated = (item.certificateStatus != 1)
                    txtActiveTime2.isActivated = (item.certificateStatus != 1)

                    item2.setOnClickListener(
                        TrackingDebouncedClickListener(
                            "dorbeLor",
                            R.raw.sound_click,
                            {
                                AnalysisApi.trackItem("", "certificateIcon")
                                if (item.certificateStatus != 1)
                                    showFragment(CertificateFragment.newInstance(ladderId, item))
                                else
                                    AHToastUtils.showPlainToast("还未获得此证书～")
                            }
                        )
                    )
                }
            } ?: run {
                ba.group2.visibility = View.INVISIBLE
            }

            // This runs after the slots are filled and disables all three tap targets when the
            // viewed user is not the signed-in one. Hidden slots are included.
            ba.item0.isEnabled = isCurrentUser()
            ba.item1.isEnabled = isCurrentUser()
            ba.item2.isEnabled = isCurrentUser()
        }
    }

}
