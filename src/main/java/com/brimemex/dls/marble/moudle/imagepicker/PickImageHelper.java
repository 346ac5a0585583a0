/*
 * Provides static entry points that open PickImageActivity with a request code, an action code, a
 * boolean and a PickImageOption. Most variants pass the boolean as the negation of option.crop,
 * the NoCrop variants pass false, and pickMultipleImages passes true. showPickImageDialog offers
 * both choices in a ListAlertDialog and runs takePhoto or pickFromAlbum on a tap. PickImageOption
 * carries every setting, and its constructor fills in the defaults.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import app.util.FileUtils2;
import app.util.StringUtils;

import app.core.ServerUrls;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.moudle.imagepicker.activity.PickImageActivity;

import dialog.ListAlertDialog;

import java.io.Serializable;

/**
 * 图片选择辅助类
 */
public class PickImageHelper {

    /**
     * Serializable so it can be handed to PickImageActivity as a single object. Fields are public
     * and mutable, so callers change them directly after construction.
     */
    public static class PickImageOption implements Serializable {

        public int titleResId; //选择对话框标题

        public boolean multiSelect; //是否多选

        public int multiSelectMaxCount; //多选模式下的最多数量

        public boolean crop; //是否显示编辑功能

        public ImageCropStyle cropStyle; //编辑样式

        public boolean upload; //是否上传到指定服务器（需要传入相关参数）

        public String uploadPath; //实际上传的服务器地址

        public String outputPath; //保存文件的路径

        public int actionType; //获取的返回通道

        /**
         * Defaults are multi-select on with at most 9 images, no crop and no upload. The upload
         * path is read from the ServerUrls singleton at construction, and the output path is built
         * from a time string plus ".jpg" in a "temp" folder.
         */
        public PickImageOption() {
            titleResId = R.string.choose;
            multiSelect = true;
            multiSelectMaxCount = 9;
            crop = false;
            upload = false;
            uploadPath = ServerUrls.getInstance().getCommunityUploadUrl();
            outputPath = FileUtils2.buildPath(StringUtils.getTimeString() + ".jpg", "temp");
            actionType = 0;
        }

    }

    public static void showPickImageDialog(ActivityContext ac, final int requestCode, final PickImageOption option) {
        // A null context quietly does nothing. The option is not checked, so a null option throws
        // when titleResId is read.
        if (ac == null) {
            return;
        }

        ListAlertDialog dialog = new ListAlertDialog(ac.getContext());
        dialog.setTitle(option.titleResId);
        // Each lambda captures ac, requestCode and option, so the chosen action runs later with
        // the very option object the caller passed.
        dialog.addItem(ac.getContext().getString(R.string.input_panel_take), () -> takePhoto(option, ac, requestCode));
        dialog.addItem(ac.getContext().getString(R.string.choose_from_photo_album), () -> pickFromAlbum(ac, requestCode, option));
        dialog.show();
    }

    // action 2: take photo, action 1: pick from album
    public static void takePhoto(final PickImageOption option, ActivityContext ac, final int requestCode) {
        // This changes the caller's option in place, and the limit of 1 stays if the same option
        // is later used for album picking.
        option.multiSelectMaxCount = 1;
        PickImageActivity.start(ac, requestCode, 2, !option.crop, option);
    }

    public static void pickFromAlbum(ActivityContext ac, final int requestCode, PickImageOption option) {
        PickImageActivity.start(ac, requestCode, 1, !option.crop, option);
    }

    /**
     * Apart from the null guard, this differs from takePhoto only in leaving multiSelectMaxCount
     * as the caller set it.
     */
    public static void takePhotoIfAttached(ActivityContext ac, final int requestCode, PickImageOption option) {
        if (ac == null) {
            return;
        }
        PickImageActivity.start(ac, requestCode, 2, !option.crop, option);
    }

    public static void takePhotoNoCrop(ActivityContext ac, final int requestCode, PickImageOption option) {
        // Passes false whatever option.crop says.
        PickImageActivity.start(ac, requestCode, 2, false, option);
    }

    public static void pickImage(ActivityContext ac, final int requestCode, PickImageOption option) {
        if (ac == null) {
            return;
        }
        PickImageActivity.start(ac, requestCode, 1, !option.crop, option);
    }

    public static void pickImageNoCrop(ActivityContext ac, final int requestCode, PickImageOption option) {
        PickImageActivity.start(ac, requestCode, 1, false, option);
    }

    /**
     * Passes exactly the same arguments as pickImageNoCrop.
     */
    public static void pickImageNoCropAlt(ActivityContext ac, final int requestCode, PickImageOption option) {
        PickImageActivity.start(ac, requestCode, 1, false, option);
    }

    /**
     * 选取/拍照多张不裁剪图片
     */
    public static void pickMultipleImages(ActivityContext ac, int maxImageCount, final int requestCode) {
        // A fresh option, so multiSelect stays true from the defaults and the caller's count
        // becomes the limit. The round crop style with zero values is set even though crop is
        // false, and the boolean passed is true.
        final PickImageOption option = new PickImageOption();
        option.multiSelectMaxCount = maxImageCount;
        option.cropStyle = new ImageCropStyle.Round(0, 0, 0.0F);
        option.crop = false;
        PickImageActivity.start(ac, requestCode, 1, true, option);
    }
}
