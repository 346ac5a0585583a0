/*
 * Hosts an online classroom in a fragment and serves the page's image upload requests. onCreate
 * reads a parcelable config from the arguments and fills it from the claims in its sign token.
 * onCreateView builds the classroom container and registers the fragment for classroom events. An
 * upload request stores one of two callbacks, checks the read permission and opens a chooser for a
 * gallery pick or a camera shot saved to a cache file. onActivityResult then turns the result into
 * a file Uri and gives it, or null, back to the stored callback. When the class exits, the
 * fragment unregisters, broadcasts and finishes its activity.
 */
package app.classroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brimemex.dls.marble.R;
import com.tencent.tcic.TCICClassConfig;
import com.tencent.tcic.TCICEventListener;
import com.tencent.tcic.TCICInitProvider;
import com.tencent.tcic.TCICManager;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.util.PathUtils;
import com.tencent.tcic.util.Utils;
import com.tencent.tcic.widgets.OnUploadSysPicListener;
import com.tencent.tcic.widgets.TCICClassroomContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassroomFragment extends VideoContainerFragment implements TCICEventListener {
    public static final String TAG = "TCICClassFragment";
    public TCICClassConfig classConfig;
    /**
     * Request code 1001. onActivityResult handles uploads only for this code.
     */
    public static final int REQUEST_CODE_CHOOSER = REQUEST_CODE_BASE + 1;
    /**
     * Single-Uri upload callback stored by openFileChooser. It is answered and set to null by
     * deliverUploadResult or clearUploadCallbacks.
     */
    public ValueCallback<Uri> mUploadCallback;
    /**
     * Array upload callback stored by onShowFileChooser. It is answered and set to null by the
     * same two methods.
     */
    public ValueCallback<Uri[]> mUploadCallBackAboveL;

    public TCICClassroomContainer classroomContainer;

    /**
     * Set on each openImageChooser call and read in onActivityResult when the result Intent
     * carries no Uri.
     */
    public String cameraImagePath;
    public static ClassroomFragment newInstance(TCICClassConfig classConfig) {
        ClassroomFragment classFragment = new ClassroomFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads, so the config survives fragment recreation
        // through its arguments.
        bundle.putParcelable("tcic_init_config", classConfig);
        classFragment.setArguments(bundle);
        return classFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle arguments = getArguments();
        if (arguments == null) {
            Toast.makeText(context, context.getString(R.string.no_parameters_passed_in), Toast.LENGTH_SHORT).show();
            return;
        }

        classConfig = arguments.getParcelable("tcic_init_config");
        if (classConfig == null) {
            Toast.makeText(context, context.getString(R.string.wrong_parameter), Toast.LENGTH_SHORT).show();
        } else {
            String token = classConfig.getSign();
            // The sign value becomes the config's token. If its claims decode, they overwrite the
            // class, user and school fields before onCreateView passes the config on.
            applyTokenClaims(token);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        View fragmentView = inflater.inflate(R.layout.fragment_in_class_layout, container, false);
        // bindViews hands the inflated video container to TCICManager as the render target.
        bindViews(fragmentView);
        // Assigned before the config check, so onResume, onPause and onBackPressed find a
        // container even when the config is missing.
        classroomContainer = (TCICClassroomContainer) fragmentView.findViewById(R.id.tcic_classroom_container);
        classroomContainer.setBackgroundColor(ContextCompat.getColor(TCICInitProvider.context, R.color.darker_background_color));

        if (classConfig == null) {
            Toast.makeText(context, "传入参数错误", Toast.LENGTH_SHORT).show();
            return fragmentView;
        }
        // The listener is registered only with a valid config and is removed in onClassExited
        // or onDestroyView.
        TCICManager.getInstance().addTCICEventListener(this);

        String eventGroup = "launcher";
        String eventId = eventGroup + " checkpoint [2]";
        String eventContent = classConfig.toString();
        Logger.i(TAG, "onCreateView", eventId + ": " + eventContent);

        classroomContainer.initContainer(getActivity(), classConfig);
        classroomContainer.setOnWebViewSysFileListener(new OnUploadSysPicListener() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Logger.i(TAG, "chooseImage", "onShowFileChooser");
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                } else {
                    permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                }
                // On false a permission dialog is shown. The callback is stored and then answered
                // with null at once, so this request gets no file.
                if (requestPermissionsIfNeeded(permissions)) {
                    mUploadCallBackAboveL = filePathCallback;
                    openImageChooser();
                } else {
                    Logger.i(TAG, "chooseImage", "onShowFileChooser permission not allowed");
                    mUploadCallBackAboveL = filePathCallback;
                    clearUploadCallbacks();
                }
                // True is returned on both branches, because the callback is either kept for
                // onActivityResult or already answered.
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Logger.i(TAG, "chooseImage", "openFileChooser");
                mUploadCallback = uploadMsg;
                openImageChooser();
            }
        });
        return fragmentView;
    }

    public final void openImageChooser() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri tempUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        pickIntent.setDataAndType(tempUri, "image/*");
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The grant flags let the camera app write to the content Uri given as EXTRA_OUTPUT.
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String cameraPhotoPath = context.getCacheDir() + File.separator + "image";
        // A fixed name, for example <cacheDir>/image/tcic_class.jpg, so each capture overwrites
        // the same file.
        cameraImagePath = cameraPhotoPath + File.separator + "tcic_class.jpg";
        File cameraPhotoDir = new File(cameraPhotoPath);
        File imagePath = new File(cameraImagePath);
        if (!cameraPhotoDir.exists()) {
            // mkdir creates only the last directory. The app cache directory above it already
            // exists.
            boolean mkdir = cameraPhotoDir.mkdir();
            Logger.i(TAG, "mkdir:"+mkdir);
        }
        // Deleting the old photo means onActivityResult finds a file only if this capture wrote
        // one. A cancelled shot then leaves nothing to upload.
        if (imagePath.exists()) {
            imagePath.delete();
        }
        Logger.i(TAG, "fileprovider:", getActivity().getPackageName() + ".tcicfileprovider");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoOutputUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".tcicfileprovider", imagePath);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
            Logger.i(TAG, "showFileChooser", "photoOutputUri:" + photoOutputUri);
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imagePath));
        }
        // Create the chooser Intent
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.select_image));
        chooserIntent.putExtra(Intent.EXTRA_INTENT, pickIntent);
        // The gallery pick is the main target and the camera capture appears as an extra entry in
        // the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE_CHOOSER);
        Logger.i(TAG, "showFileChooser", "startActivity");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSER) {
            Logger.i(TAG, "onActivityResult", "data:" + data);
            // A Uri is taken only on RESULT_OK with data present. A camera capture with
            // EXTRA_OUTPUT usually returns no Uri, which is why the fallback below checks the
            // cache file.
            Uri result = data != null && Activity.RESULT_OK == resultCode ? data.getData() : null;
            String path = null;
            if (result == null) {
                if (!TextUtils.isEmpty(cameraImagePath)) {
                    File cameraPath = new File(cameraImagePath);
                    boolean exists = cameraPath.exists();
                    if (exists) {
                        result = Uri.fromFile(cameraPath);
                        // The scan broadcast asks the media scanner to index the new photo.
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                        Logger.i(TAG, "onActivityResult","camera data:" + result);
                    }
                }
            }

            if (result != null) {
                try {
                    // PathUtils resolves the content or file Uri to a filesystem path. An
                    // exception leaves path null, which falls through to clearUploadCallbacks.
                    path = PathUtils.getPath(getActivity(), result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG, "onActivityResult","path_error:" + e);
                }
                Logger.i(TAG, "onActivityResult","path:" + path);

                if (!TextUtils.isEmpty(path)) {
                    if (!isSupportedImage(path)) {
                        clearUploadCallbacks();
                        Toast.makeText(context, "不支持的图片格式!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(path);
                    if (file.exists() && file.isFile()) {
                        Uri uri = Uri.fromFile(file);
                        if (uri != null) {
                            deliverUploadResult(uri);
                            return;
                        }
                    }
                }
            }
            // Every branch inside this block ends in either deliverUploadResult or
            // clearUploadCallbacks, so the page's pending request is always answered.
            clearUploadCallbacks();
        }
    }

    /**
     * Each callback that is set receives the Uri and is then set to null, so no callback is
     * answered twice.
     */
    public final void deliverUploadResult(Uri remoteUri) {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(new Uri[]{remoteUri});
            mUploadCallBackAboveL = null;

            Logger.i(TAG, "jsPicCallback", "mUploadCallBackAboveL uri:" + remoteUri);
        }
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(remoteUri);
            mUploadCallback = null;

            Logger.i(TAG, "jsPicCallback", "mUploadCallBack uri:" + remoteUri);
        }
    }

    public final boolean hasPermission(String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED.
        return 0 == ContextCompat.checkSelfPermission(context, permission);
    }

    public boolean requestPermissionsIfNeeded(String[] regPermissions) {
        // Runtime permissions exist only from API 23, so older versions count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Always allowed on SDK versions less than 23.
            return true;
        }
        // A copy is needed because the list from Arrays.asList is fixed-size and would reject
        // remove.
        List<String> requestPermissions = new ArrayList(Arrays.asList(regPermissions));

        for (String permission : regPermissions) {
            if (hasPermission(permission)) {
                requestPermissions.remove(permission);
            }
        }
        Logger.i(TAG, "checkPermissions", TextUtils.join(",", requestPermissions));
        if (requestPermissions.size() < 1) {
            return true;
        }
        // The request code 2 is sent with the request. The method returns false so the caller
        // knows access is not yet granted.
        ActivityCompat.requestPermissions(getActivity(), requestPermissions.toArray(new String[0]), 2);
        return false;
    }

    public final boolean isSupportedImage(String path) {
        // Only the suffix is compared. For example, "/a/Photo.PNG" lowercases to "/a/photo.png",
        // which ends in "png" and passes, while "/a/clip.webp" fails.
        path = path.toLowerCase();
        if (path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png")
                || path.endsWith("gif") || path.endsWith("bmp")) {
            return true;
        }
        return false;
    }

    public final void clearUploadCallbacks() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }

    /**
     * Stores the token, splits it on dots and base64-decodes the second segment as JSON claims.
     * For example, "h.p.s" uses "p", while a token without a dot is stored but sets no claims.
     */
    public final void applyTokenClaims(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        classConfig.setToken(token);
        String[] segments = token.split("\\.");
        if (segments.length < 2) {
            return;
        }
        String payload = segments[1]; //payload
        String pValue = Utils.base64ToString(payload);
        try {
            JSONObject jsonObject = new JSONObject(pValue);
            // A missing school_id or class_id becomes 0, and a missing string claim becomes an
            // empty string.
            int schoolId = jsonObject.optInt("school_id");
            int classId = jsonObject.optInt("class_id");
            String userId = jsonObject.optString("user_id");
            String customCid = jsonObject.optString("cid");
            String customUid = jsonObject.optString("uid");
            String scene = jsonObject.optString("scene");
            // The -1 default marks class_type as absent, so the config's existing class type is
            // kept.
            int classType = jsonObject.optInt("class_type", -1);

            Map<String, String> params = new HashMap<>();
            params.put("cid", customCid);
            params.put("uid", customUid);

            classConfig.setClassId(classId);
            classConfig.setUserId(userId);
            classConfig.setSchoolId(schoolId);
            classConfig.setCustomParams(params);
            classConfig.setScene(scene);
            if (classType != -1) {
                classConfig.setClassType(classType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecvCustomMessage(String data) {
        Logger.i(TAG, "onRecvCustomMessage: " + data);
    }

    @Override
    public void onClassExited() {
        Logger.i(TAG, "onClassExited");
        // The listener is removed before the host closes, so no later events reach this fragment.
        TCICManager.getInstance().removeTCICEventListener(this);
        Intent finishClass = new Intent("onClassExited");
        // Receivers registered with LocalBroadcastManager for the action "onClassExited" are
        // notified before the activity finishes.
        LocalBroadcastManager.getInstance(TCICInitProvider.context).sendBroadcast(finishClass);
        finishHost();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the container's views follow the fragment lifecycle.
        classroomContainer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        classroomContainer.onPause();
    }

    @Override
    public void onDestroyView() {
        TCICManager.getInstance().removeTCICEventListener(this);
        super.onDestroyView();
    }

    public final void finishHost() {
        Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, so finish is called only while
        // attached.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        Logger.i(TAG, "onBackPressed", null);
        // The back press goes to the container first. The base class returns false, so the host
        // still applies its own back handling.
        classroomContainer.onBackPressed();
        return super.onBackPressed();
    }
}
