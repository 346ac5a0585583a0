/*
 * Invisible trampoline that, on its first resume, opens either the album picker or the camera and
 * turns the outcome into one result for its caller. The "from" extra picks the source; when the
 * option asks for cropping, the chosen image URI goes on to CropImageActivity under REQUEST_CROP
 * and its result is relayed, otherwise the URI is returned directly. hasStarted, saved and
 * restored through instance state, keeps a recreated instance from launching the picker a second
 * time. Any non-OK result from a child screen ends this activity at once.
 */
package com.brimemex.dls.marble.moudle.imagepicker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PickImageResults;

import java.io.File;
import java.util.List;

public class PickImageActivity extends BaseActivity {

    public static final String STATE_KEY = "state";

    /**
     * Request codes identify which child screen onActivityResult is hearing from; the FROM values
     * are for the "from" extra.
     */
    public static final int REQUEST_ALBUM = 1;
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_CROP = 3;

    public static final int FROM_ALBUM = 1;
    public static final int FROM_CAMERA = 2;

    /**
     * Set once launchPicker has run so later onResume calls, including after recreation, wait for
     * the result instead of relaunching.
     */
    public boolean hasStarted = false;

    public PickImageHelper.PickImageOption pickOption;

    @Override
    public int getContentViewID() {
        return 0;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    private void launchPicker() {
        Intent intent = getIntent();
        // A missing extra means album; any other value, such as 2 or 5, opens the camera.
        int from = intent.getIntExtra("from", FROM_ALBUM);
        if (from == FROM_ALBUM) {
            launchAlbum();
        } else {
            launchCamera();
        }
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    public static void start(
            ActivityContext register,
            int req,
            int from,
            boolean enableOriginal,
            PickImageHelper.PickImageOption option) {
        Intent intent = new Intent(register.getContext(), PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("image-option", option);
        intent.putExtra("support_original", enableOriginal);
        register.startActivityForResult(intent, req);
    }

    public static void startCropCover(ActivityContext register,
                                      int req,
                                      int from,
                                      boolean enableOriginal,
                                      PickImageHelper.PickImageOption option) {
        Intent intent = new Intent(register.getContext(), PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("support_original", enableOriginal);
        // Nothing here reads "crop-cover"; it reaches the album screen because launchAlbum copies
        // every extra.
        intent.putExtra("crop-cover", true);
        intent.putExtra("image-option", option);
        register.startActivityForResult(intent, req);

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The handlers below dereference pickOption without a null check, so this extra must be
        // present.
        pickOption = (PickImageHelper.PickImageOption) intent.getSerializableExtra("image-option");
    }


    public final void startCrop(String path) {
        CropImageActivity.start(this, path, pickOption, REQUEST_CROP);
    }

    /**
     * From onActivityResult this gets REQUEST_CAMERA, so "from_local" is false there. Any
     * exception, such as new File throwing on a null outputPath, shows an error toast and
     * finishes.
     */
    public final void handleCameraResult(Intent data, int requestCode) {
        try {
            String uri = resolveImageUri(data);
            if(pickOption.crop) {
                startCrop(uri);
            } else {
                // An empty URI finishes without a result.
                if (!TextUtils.isEmpty(uri)) {
                    Intent intent = new Intent();
                    intent.putExtra("from_local", requestCode == REQUEST_ALBUM);
                    intent.putExtra("file_path", uri);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Crops are started through CropImageActivity.start, so without upload the cropped image was
     * saved to outputPath, and that path is returned.
     */
    public final void handleCropResult(Intent data) {
        Intent intent = new Intent();
        if (pickOption.upload) {
            intent.putExtra("remote_file_name",
                    data.getStringExtra("remote_file_name"));
        } else {
            intent.putExtra("file_path", pickOption.outputPath);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only the first selected photo is used.
     */
    public final void handleAlbumResult(Intent data, int requestCode) {
        try {
            List<PhotoInfo> photos = PickImageResults.getPhotos(data);
            if (photos != null && photos.size() >= 1) {
                final String uri = photos.get(0).getContentUri();
                if (pickOption.crop) {
                    startCrop(uri);
                } else if (data != null) {
                    Intent intent = new Intent(data);
                    intent.putExtra("from_local", true);
                    intent.putExtra("file_path", uri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (!TextUtils.isEmpty(uri)) {
                    Intent intent = new Intent(data);
                    intent.putExtra("from_local", true);
                    intent.putExtra("file_path", uri);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * A URI in the result data wins; otherwise the FileProvider URI of outputPath is built with
     * the package name as authority, e.g. when the camera wrote to EXTRA_OUTPUT and returned no
     * data.
     */
    public final String resolveImageUri(Intent data) {
        String path = pickOption.outputPath;
        File outputFile = new File(path);
        if (data != null && data.getData() != null) {
            return data.getData().toString();
        } else {
            return FileProvider.getUriForFile(this, getPackageName(), outputFile).toString();
        }
    }

    public final void launchCamera() {
        try {
            String path = pickOption.outputPath;
            // An empty output path means there is nowhere to write the photo, so the page ends
            // with a storage toast.
            if (TextUtils.isEmpty(path)) {
                AHToastUtils.showFormattedResToast(R.string.sdcard_not_enough_error);
                finish();
                return;
            }
            File photoFile = new File(path);
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName(), photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                Uri uri = Uri.fromFile(photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            finish();
        } catch (Exception e) {
            AHToastUtils.showFormattedResToast(R.string.sdcard_not_enough_head_error);
            finish();
        }
    }

    public final void launchAlbum() {
        Intent intent = new Intent();
        intent.setClass(this, PickerAlbumActivity.class);
        // Forwards every extra, including image-option and support_original, to the album screen.
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_ALBUM);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When actionType is non-zero, a cancel is reported with result code REQUEST_CROP (3)
        // instead of the child's code, e.g. 0 becomes 3.
        if (resultCode != RESULT_OK) {
            if (pickOption.actionType != 0) {
                setResult(REQUEST_CROP);
            } else {
                setResult(resultCode);
            }
            finish();
            return;
        }
        // Unknown request codes are ignored and the activity stays open.
        switch (requestCode) {
            case REQUEST_ALBUM:
                handleAlbumResult(data, requestCode);
                break;
            case REQUEST_CAMERA:
                handleCameraResult(data, requestCode);
                break;
            case REQUEST_CROP:
                handleCropResult(data);
                break;
        }

    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the flag so a recreated instance does not launch the picker again.
        if (savedInstanceState != null) {
            hasStarted = savedInstanceState.getBoolean(STATE_KEY);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Launching from onResume, guarded by hasStarted, starts the picker once; the outcome then
        // arrives through onActivityResult.
        if (!hasStarted) {
            launchPicker();
            hasStarted = true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_KEY, hasStarted);
    }


}
