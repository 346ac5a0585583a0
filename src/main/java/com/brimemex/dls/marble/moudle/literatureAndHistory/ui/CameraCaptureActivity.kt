/*
 * Runs a full-screen back-camera screen where the user takes photos or adds them from a picker,
 * reviews them in a horizontal strip, and returns them to the caller. Once the permission callback
 * reports an empty list, startCamera binds a preview and an ImageCapture use case to this
 * activity's lifecycle. From then on, takePhoto writes each shot into MediaStore and appends its
 * Uri to selectedUris. Photos returned through onActivityResult are appended to the same list, and
 * the adapter's remove button deletes from it, so selectedUris is the one state that every path
 * reads and writes. Upload packs the list into a "photo_list" extra and finishes, while back and
 * close ask for confirmation first.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CameraXCaptureBinding
import app.binding.QuitConfirmDialogBinding
import app.browseimage.BrowseImageBuilder
import app.util.BarUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.typedKeyWithValue
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

/**
 * @Description 相机截图
 */
class CameraCaptureActivity : BaseVMActivity<CameraXCaptureBinding, QuestionViewModel2>() {
    /**
     * Both entry points build the same Intent carrying the picture limit; startForResult uses the
     * request code below, while launchForResult leaves result routing to the given launcher.
     */
    companion object {
        /**
         * Request code that startForResult passes to startActivityForResult.
         */
        const val REQUEST_CAMERA_CODE = 888
        const val EXTRA_PICTURE_LIMIT = "extra_picture_limit"

        /**
         * 启动相机
         */
        fun startForResult(activity: Activity, pictureLimit: Int = 1) {
            activity.startActivityForResult(
                Intent(activity, CameraCaptureActivity::class.java).apply {
                    putExtra(EXTRA_PICTURE_LIMIT, pictureLimit)
                }, REQUEST_CAMERA_CODE
            )
        }

        /**
         * 启动相机
         */
        fun launchForResult(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            pictureLimit: Int = 1
        ) {
            launcher.launch(
                Intent(activity, CameraCaptureActivity::class.java).apply {
                    putExtra(EXTRA_PICTURE_LIMIT, pictureLimit)
                }
            )
        }
    }

    /**
     * Maximum photos per session, bound to the EXTRA_PICTURE_LIMIT extra that both launchers set.
     */
    val picLimit: Int by typedKeyWithValue(EXTRA_PICTURE_LIMIT, 1)
    /**
     * Ordered Uris of captured and picked photos. The capture callback, the gallery result, the
     * remove button and submitPhotos all share this list, and its size is what both limit checks
     * compare against picLimit.
     */
    private val selectedUris: MutableList<Uri> = mutableListOf()
    /**
     * Stays null until the provider listener in startCamera runs, so shutter taps before the
     * camera is bound do nothing.
     */
    private var imageCapture: ImageCapture? = null
    private val adapter: PhotoAdapter = PhotoAdapter()

    /**
     * Rejects the tap once the list is full, for example picLimit 3 with 3 Uris; otherwise it
     * saves a JPEG through MediaStore and appends the resulting Uri.
     */
    private fun takePhoto() {
        if (selectedUris.size >= picLimit) {
            AHToastUtils.showPlainToast("一次最多支持${picLimit}张图片")
            return
        }
        imageCapture?.let {
            // The current time in milliseconds keeps display names distinct between shots.
            val name = "ah_homework_${System.currentTimeMillis()}"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH and IS_PENDING are columns that exist only from Android Q, so
                // older versions get just the name and MIME type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "")
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }

            // Output goes to a new row in the external images collection rather than to a private
            // file, so the saved Uri is a content Uri.
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()
            // The callback runs on the main executor, which lets both branches touch the adapter,
            // the views and toasts directly.
            it.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // The list is updated first and the adapter then reloads from it; the
                        // upload button becomes visible because at least one photo now exists.
                        selectedUris.add(output.savedUri!!)
                        adapter.updateAll(selectedUris)
                        bind.tvUpload.visibility = View.VISIBLE
                    }

                    // A failed capture leaves selectedUris unchanged.
                    override fun onError(exc: ImageCaptureException) {
                        AHToastUtils.showPlainToast("拍照失败")
                    }

                })
        }
    }


    /**
     * Picks a JPEG output size for the camera facing the given direction. It falls back to 640x480
     * when no such camera exists or when none of its sizes is 4:3.
     */
    fun findPreviewSize(lensFacing: Int): Size {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The first camera id whose LENS_FACING matches wins; later matching cameras are ignored.
        val targetId = manager.cameraIdList.firstOrNull { id ->
            val chars = manager.getCameraCharacteristics(id)
            val facing = chars.get(CameraCharacteristics.LENS_FACING)
            facing == lensFacing
        } ?: return Size(640, 480)
        val config = manager.getCameraCharacteristics(targetId)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val sizes = (config?.getOutputSizes(ImageFormat.JPEG) ?: arrayOf())
            .map { Size(it.width, it.height) }
            .filter { it.width * it.height > 0 } // filter invalid sizes if any
        // 优先选择4:3的尺寸
        return sizes.find { it.width * 3 == it.height * 4 } ?: Size(640, 480)
    }


    fun initPermission() {
        requestReadPermission()
    }

    /**
     * Requests camera and write-storage permission together and branches on the list the callback
     * receives.
     */
    fun requestReadPermission() {
        requestPermission({
            when {
                // A null result simply asks again.
                it == null -> {
                    requestReadPermission()
                }

                // An empty list is the only case that starts the camera.
                it.isEmpty() -> {
                    startCamera()
                }

                // Only the first entry's never-ask flag is checked, and it calls startToSettings;
                // any other non-empty list falls through with no action.
                it[0].isNeverAsk -> {
                    startToSettings()
                }
            }
        }, Manifest.permission.CAMERA, getWriteStoragePermission())
    }

    /**
     * With nothing selected, the activity finishes without calling setResult. Otherwise each Uri
     * becomes a PhotoInfo built from its string form.
     */
    fun submitPhotos() {
        if (selectedUris.isEmpty()) {
            finish()
            return
        }
        setResult(RESULT_OK, Intent().apply {
            val pictures: List<PhotoInfo> = selectedUris.map {
                PhotoInfo(it.toString(), 0, 0)
            }
            // Wrapped in ArrayList, a Serializable type, so the list can travel as an Intent
            // extra.
            putExtra("photo_list", ArrayList(pictures))
        })
        finish()
    }

    /**
     * Back and close both route here. Only the confirm button finishes the activity; cancel just
     * closes the dialog.
     */
    fun showConfirmDialog() {
        val context = getContext()
        BindingDialog(
            context,
            createBinding = QuitConfirmDialogBinding::inflate,
            block = { binding, dialog ->
                binding.cancelText.setOnClickListener {
                    dialog.dismiss()
                }
                binding.confirmText.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
            }
        ).show()
    }

    /**
     * Gets the process camera provider asynchronously and does all binding in its listener on the
     * main executor.
     */
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                // The same size is given to preview and capture, so both streams target the chosen
                // 4:3 resolution.
                val adjustSize = findPreviewSize(CameraCharacteristics.LENS_FACING_BACK)
                val previewUseCase = Preview.Builder()
                    .setTargetResolution(adjustSize)
                    .build().also {
                        it.setSurfaceProvider(bind.previewView.surfaceProvider)
                    }
                imageCapture = ImageCapture.Builder()
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .setTargetResolution(adjustSize)
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()

                // A 3:4 viewport at rotation 0 makes the use case group crop preview and capture
                // output to the same portrait framing.
                val viewPort = ViewPort.Builder(Rational(3, 4), Surface.ROTATION_0).build()

                val useCaseGroup = UseCaseGroup
                    .Builder()
                    .addUseCase(previewUseCase)
                    .addUseCase(imageCapture!!)
                    .setViewPort(viewPort)
                    .build()
                try {
                    // Unbinding first clears use cases from any earlier call before this group is
                    // bound to the activity's lifecycle.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        useCaseGroup
                    )
                } catch (exc: Exception) {
                    // Any binding failure ends the screen after a toast instead of leaving an
                    // unbound preview.
                    AHToastUtils.showPlainToast("相机启动失败")
                    finish()
                }

            },
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    override fun doCustomThingsBetweenDataAndView(data: Bundle?) {
        // Transparent status and navigation bars plus hidden system bars give the preview the
        // whole window.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    fun initRv() {
        // Horizontal thumbnail strip; the spacing decoration is inserted at decoration index 0.
        bind.rvPicture.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvPicture.addItemDecoration(
            SpaceItemDecoration(0, 0, R.dimen.dp_5.getDimen().toInt()),
            0
        )
        bind.rvPicture.adapter = adapter
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // The permission request starts here, so the camera binds only after the callback reports
        // an empty list.
        initPermission()
        bind.imgCapture.setOnClickListener(ThrottleClickListener({
            AnalysisApi.clickModItem(this, "", "photograph")
            takePhoto()
        }))
        bind.imgGallery.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "photoAlbum")
            // The picker count is the remaining room: picLimit 9 with 2 selected asks for 7.
            if (picLimit <= selectedUris.size) {
                AHToastUtils.showPlainToast("一次最多支持${picLimit}张图片")
                return@setOnClickListener
            }
            chooseImage(
                count = picLimit - selectedUris.size
            )
        }
        bind.tvHint.text = "拍摄完整清晰的照片，识别更准确"
        bind.tvUpload.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "uploadButton")
            submitPhotos()
        }
        // Hidden until the list holds at least one photo.
        bind.tvUpload.isGone = true
        initRv()

        bind.ivClose.setOnClickListener {
            // Goes through onBackPressed, so close gets the same confirmation as the back key.
            onBackPressed()
        }
    }
    @Deprecated("This method has been deprecated in favor of using the Activity Result API\n      which brings increased type safety via an {@link ActivityResultContract} and the prebuilt\n      contracts for common intents available in\n      {@link androidx.activity.result.contract.ActivityResultContracts}, provides hooks for\n      testing, and allow receiving results in separate, testable classes independent from your\n      activity. Use\n      {@link #registerForActivityResult(ActivityResultContract, ActivityResultCallback)}\n      with the appropriate {@link ActivityResultContract} and handling the result in the\n      {@link ActivityResultCallback#onActivityResult(Object) callback}.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results with request code 1000 that carry a photo_list extra.
        if (requestCode == 1000 && data != null && data.hasExtra("photo_list")) {
            // runCatching turns a failed cast or parse into null, in which case the list and the
            // views stay as they were.
            val photoUriList = kotlin.runCatching {
                (data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>)?.map {
                    Uri.parse(it.contentUri)
                }
            }.getOrNull()
            if (photoUriList != null) {
                selectedUris.addAll(photoUriList)
                adapter.updateAll(selectedUris)
                // Upload visibility follows the list, which can still be empty if the returned
                // list was empty.
                bind.tvUpload.isGone = selectedUris.isEmpty()
            }
        }
    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; the confirm dialog
        // decides.
        showConfirmDialog()
    }

    override fun onResume() {
        super.onResume()
        // Bar hiding is reapplied on every resume, not only during setup.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        AnalysisApi.showPage(this@CameraCaptureActivity, "cameraPage")
    }

    /**
     * An inner class, so item clicks can edit the activity's selectedUris and views.
     */
    inner class PhotoAdapter : PreloadingRecyclerAdapter<Uri>(R.layout.item_camera_capture) {
        override fun viewBindData(helper: RecyclerViewHolder, data: Uri, position: Int) {
            helper.apply {
                setOnClickListener(ViewIds.iv_remove) {
                    // remove drops the first equal Uri, then the adapter reloads from the shared
                    // list.
                    selectedUris.remove(data)
                    updateAll(selectedUris)
                    bind.tvUpload.isGone = selectedUris.isEmpty()
                }
                itemView.setOnClickListener {
                    // Opens a viewer over all selected photos, starting at the position this item
                    // had when it was bound.
                    BrowseImageBuilder.fromActivity(this@CameraCaptureActivity)
                        .setUrlList(selectedUris.map { it.toString() })
                        .setFirstPosition(position)
                        .show()
                }
                // Glide loads the Uri straight into the thumbnail view.
                Glide.with(itemView)
                    .load(data)
                    .into(getView<ImageView>(ViewIds.iv_camera_capture))
            }
        }
    }
}
