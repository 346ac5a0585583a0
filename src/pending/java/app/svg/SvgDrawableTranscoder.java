package app.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import ce.e_2;

import com.caverock.androidsvg.SVG;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pd.u_2;

import wd.f_2;

public class SvgDrawableTranscoder implements e_2<SVG, PictureDrawable> {
    @Nullable
    @Override
    public u_2<PictureDrawable> a(@NonNull u_2<SVG> toTranscode, @NonNull md.e_2 options) {
        // Each call wraps the returned Picture in a new PictureDrawable; the SVG resource is not
        // released here.
        SVG svg = toTranscode.get();
        Picture picture = svg.I();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new f_2<>(drawable);
    }
}
