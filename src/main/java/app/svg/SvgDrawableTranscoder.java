/*
 * Glide transcoder that turns a decoded SVG into a PictureDrawable. It records the SVG into a
 * Picture, with no size passed to renderToPicture, wraps it in a PictureDrawable and returns it as
 * a SimpleResource.
 */
package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}
