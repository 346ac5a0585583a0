/*
 * Crops a chosen image for use as a cover. The launcher passes an image path and the wanted output
 * width and height as intent extras. After the views are set up, the image is loaded from that
 * path, rotated according to the same path, and shown in the crop view. Pressing complete shows a
 * loading indicator and launches SaveCroppedImageTask, which takes the cropped bytes and saves
 * them. That task then launches PostResultTask, which hands a CropResultEvent with the saved path
 * to c.b().f, hides the loading indicator, opens the cover chooser and leaves this screen.
 */
package com.brimemex.dls.marble.moudle.user.ui.cover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b3.b.a.c;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.zoomImageView.CropCoverImageView;

import app.main.lib.core.module.feature.profile.cover.crop.event.result.CropResultEvent;
import app.main.lib.core.module.util.ItemUtils;
import app.util.ScreenUtils;
import app.util.BitmapUtils;

import m2.a.d0;
import m2.a.p0;
import m2.a.z0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import x2.s.c.q;

public final class CropCoverImageActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Set in initDatas from the "orgImageUrl" extra and read by the posted loader in initViews;
     * reading it while it is still null throws.
     */
    public String orgImageUrl;
    /**
     * Cache from view id to view, created on first lookup.
     */
    public SparseArray _$_findViewCache;

    /**
     * Static writer for the inherited mContext field, which PostResultTask later reads to open the
     * chooser.
     */
    public static final void access$setMContext$p(CropCoverImageActivity activity, Context mContext) {
        activity.mContext = mContext;
    }

    /**
     * Delegates to Launcher.start, which throws if the context or the image path is null.
     */
    public static final void actionStart(Context context, String orgImageUrl, int outputX, int outputY) {
        Companion.start(context, orgImageUrl, outputX, outputY);
    }

    /**
     * On a miss, findViewById is called and its result is stored. A null result is stored too, but
     * because get then returns null again, later lookups call findViewById again rather than
     * trusting the cache.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new SparseArray<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            this._$_findViewCache.put(id, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_crop_cover_image;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The status bar is set up before the extras are read.
        ScreenUtils.setImmersiveStatusBar(getWindow());
        String stringExtra = getIntent().getStringExtra("orgImageUrl");
        // A missing "orgImageUrl" extra fails here, before any image load is attempted.
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(EXTRA_ORGIMAGEURL)");
        this.orgImageUrl = stringExtra;
    }

    @Override
    public void initViews(Bundle bundle) {
        CropCoverImageView cropView = (CropCoverImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.crop_cover_image);
        // Both sizes default to 0 when the launcher did not supply them.
        int outputX = getIntent().getIntExtra("outputX", 0);
        int outputY = getIntent().getIntExtra("outputY", 0);
        // The output size is given to the crop view before any image is set on it.
        cropView.outputX = outputX;
        cropView.outputY = outputY;
        // The Handler binds to the current thread's looper, so loading runs after initViews
        // returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                String imageUrl = CropCoverImageActivity.this.orgImageUrl;
                if (imageUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orgImageUrl");
                    throw null;
                }
                // The bitmap is loaded from the path, and then rotateBitmapByPath derives its
                // adjustment from that same path before the result is shown.
                Bitmap bitmap = BitmapUtils.loadBitmap(imageUrl);
                String imageUrl2 = CropCoverImageActivity.this.orgImageUrl;
                if (imageUrl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("orgImageUrl");
                    throw null;
                }
                Bitmap adjustedBitmap = BitmapUtils.rotateBitmapByPath(imageUrl2, bitmap);
                // The crop view is fetched again through the cache instead of reusing cropView
                // from the enclosing method.
                CropCoverImageView view = (CropCoverImageView) CropCoverImageActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.crop_cover_image);
                Intrinsics.checkExpressionValueIsNotNull(view, "crop_cover_image");
                view.setImageBitmap(adjustedBitmap);
            }
        });
        ((ImageView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.im_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CropCoverImageActivity.this.onBackPressed();
            }
        });
        ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_complete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The loading indicator is hidden only at the end of PostResultTask, after the
                // save has finished.
                ItemUtils.showLoading();
                // Saves the cropped image in the background, then reports the result on the main thread
                @x2.p.j.a.e(c = "com.brimemex.dls.marble.moudle.user.ui.cover.CropCoverImageActivity$initViews$3$1", f = "CropCoverImageActivity.kt", l = {}, m = "invokeSuspend")
                final class SaveCroppedImageTask extends x2.p.j.a.h implements Function2 {
                    // Set by a from the value passed to invoke, and used as the scope when
                    // PostResultTask is launched.
                    public d0 scope;

                    @Override
                    public final Continuation<l> a(Object value, Continuation<?> completion) {
                        if (completion == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("completion");
                            throw null;
                        }
                        SaveCroppedImageTask task = new SaveCroppedImageTask(completion);
                        task.scope = (d0) value;
                        return (Continuation<l>) (d) task;
                    }

                    @Override
                    public final Object q(Object result) {
                        ItemUtils.throwOnFailure(result);
                        d0 currentScope = scope;
                        // Holder whose field a receives the saved path, so the nested
                        // PostResultTask can read the path after this method has moved on.
                        q imagePath = new q<>();
                        CropCoverImageView cropCoverImageView = (CropCoverImageView) CropCoverImageActivity.this._$_findCachedViewById(com.brimemex.dls.marble.R.id.crop_cover_image);
                        Intrinsics.checkExpressionValueIsNotNull(cropCoverImageView, "crop_cover_image");
                        byte[] croppedImage = cropCoverImageView.getCroppedImage();
                        Intrinsics.checkExpressionValueIsNotNull(croppedImage, "crop_cover_image.croppedImage");
                        // Whatever saveImageBytes returns is later cast to String and sent as the
                        // event's path.
                        imagePath.a = ScreenUtils.saveImageBytes(croppedImage);
                        @x2.p.j.a.e(c = "com.brimemex.dls.marble.moudle.user.ui.cover.CropCoverImageActivity$initViews$3$1$1", f = "CropCoverImageActivity.kt", l = {}, m = "invokeSuspend")
                        final class PostResultTask extends x2.p.j.a.h implements Function2 {
                            // Set by a from the value passed to invoke.
                            public d0 scope;

                            @Override
                            public final Continuation<l> a(Object value, Continuation<?> completion) {
                                if (completion == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("completion");
                                    throw null;
                                }
                                PostResultTask task = new PostResultTask(completion);
                                task.scope = (d0) value;
                                return (Continuation<l>) (d) task;
                            }

                            @Override
                            public final Object q(Object result) {
                                ItemUtils.throwOnFailure(result);
                                // The event carries the path that SaveCroppedImageTask stored in
                                // imagePath.a.
                                c.b().f(new CropResultEvent((String) imagePath.a));
                                ItemUtils.hideLoading();
                                // The cover chooser is started before onBackPressed closes this
                                // screen, so the chooser opens from the crop screen's mContext.
                                ChoseCoverImageActivity.Launcher launcher = ChoseCoverImageActivity.Companion;
                                Context context = CropCoverImageActivity.this.mContext;
                                Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
                                launcher.start(context);
                                CropCoverImageActivity.this.onBackPressed();
                                return Unit.INSTANCE;
                            }

                            public PostResultTask(d completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Object invoke(Object value, Object completion) {
                                // Works like SaveCroppedImageTask.invoke: a fresh copy of this
                                // task is run with Unit.INSTANCE as its input.
                                return ((PostResultTask) (Object) a(value, (d) completion)).q(Unit.INSTANCE);
                            }
                        }
                        // The second task is launched in currentScope, the scope handed to
                        // SaveCroppedImageTask, with p0.a() as its second argument.
                        ItemUtils.launch(currentScope, p0.a(), null, new PostResultTask(null), 2, null);
                        return Unit.INSTANCE;
                    }

                    public SaveCroppedImageTask(d completion) {
                        super(2, completion);
                    }

                    @Override
                    public final Object invoke(Object value, Object completion) {
                        // Runs a freshly built copy of this task with Unit.INSTANCE as its input.
                        return ((SaveCroppedImageTask) (Object) a(value, (d) completion)).q(Unit.INSTANCE);
                    }
                }
                // The save task is launched with z0.a as its scope and p0.b_4 as its second
                // argument.
                ItemUtils.launch(z0.a, p0.b_4, null, new SaveCroppedImageTask(null), 2, null);
            }
        });
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * Both arguments must be non-null. The extra keys here are the same ones initDatas and
         * initViews read. For example, start(ctx, "/x.jpg", 800, 450) opens the crop screen with
         * outputX 800 and outputY 450.
         */
        public final void start(Context context, String orgImageUrl, int outputX, int outputY) {
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            } else if (orgImageUrl != null) {
                Intent intent = new Intent(context, CropCoverImageActivity.class).putExtra("orgImageUrl", orgImageUrl);
                Intrinsics.checkExpressionValueIsNotNull(intent, "Intent(context, CropCove\u2026_ORGIMAGEURL,orgImageUrl)");
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
                context.startActivity(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("orgImageUrl");
                throw null;
            }
        }
    }
}
