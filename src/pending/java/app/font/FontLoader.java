/*
 * Resolves Typeface objects for font requests and caches them by family and by family plus style.
 * getTypeface checks its styled cache, then calls getFontFamily, which tries the family cache, an
 * optional font asset delegate and a fonts/ asset fallback in turn, then passes the result to
 * applyStyle for bold or italic. Assets come from the context of the View given to the
 * constructor.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.Logger2;
import app.model.FontKey;
import app.model.FontRequest;

import java.util.HashMap;
import java.util.Map;

public class FontLoader {
    public final FontKey<String> fontKeyTypefaces = new FontKey<>();
    public final Map<FontKey<String>, Typeface> typefacesByKey = new HashMap<>();
    public final Map<String, Typeface> typefaceCache = new HashMap<>();
    public String fontExtension = ".ttf";
    public final AssetManager assets;
    @Nullable public com.airbnb.lottie.FontAssetDelegate fontDelegate;

    public FontLoader(Drawable.Callback callback, @Nullable com.airbnb.lottie.FontAssetDelegate fontDelegate) {
        this.fontDelegate = fontDelegate;

        // Only a View supplies a context for assets; any other callback logs an error, and because
        // assets is final it is set to null before the early return.
        if (!(callback instanceof View)) {
            Logger2.e("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    public final Typeface getFontFamily(FontRequest request) {
        String family = request.getFamily();
        Typeface typeface = this.typefaceCache.get(family);
        if (typeface != null) {
            return typeface;
        }
        String style = request.getStyle();
        String name = request.getName();
        // Each delegate tries its most specific call first and falls back to the family-only form
        // only when the three-argument form returns null.
        if (this.fontDelegate != null) {
            typeface = this.fontDelegate.fetchFont(family, style, name);
            if (typeface == null) {
                typeface = this.fontDelegate.fetchFont(family);
            }
        }
        if (this.fontDelegate != null && typeface == null) {
            String fileName = this.fontDelegate.getFontPath(family, style, name);
            if (fileName == null) {
                fileName = this.fontDelegate.getFontPath(family);
            }
            if (fileName != null) {
                typeface = Typeface.createFromAsset(this.assets, fileName);
            }
        }
        // A typeface carried on the request wins over any resolved one and is returned without
        // being cached.
        if (request.getTypeface() != null) {
            return request.getTypeface();
        }

        if (typeface == null) {
            // For example, family Roboto with the default extension loads fonts/Roboto.ttf.
            String path = "fonts/" + family + this.fontExtension;
            typeface = Typeface.createFromAsset(assets, path);
        }

        // Stored under the family only, so the next request for that family returns this typeface
        // at the first check, whatever its style.
        typefaceCache.put(family, typeface);
        return typeface;
    }

    public Typeface getTypeface(FontRequest fontRequest) {
        // The key combines family and style, so each family and style pair gets its own styled
        // entry.
        fontKeyTypefaces.set(fontRequest.getFamily(), fontRequest.getStyle());
        Typeface typeface = typefacesByKey.get(fontKeyTypefaces);
        if (typeface != null) {
            return typeface;
        }

        Typeface typefaceNoStyle = getFontFamily(fontRequest);
        typeface = applyStyle(typefaceNoStyle, fontRequest.getStyle());
        typefacesByKey.put(fontKeyTypefaces, typeface);
        return typeface;
    }

    /**
     * Sets the file extension appended to font asset paths.
     */
    public void setFontExtension(String extension) {
        // Affects only families not yet cached; include the dot, so ".otf" yields fonts/Name.otf.
        this.fontExtension = extension;
    }

    public void setFontDelegate(@Nullable com.airbnb.lottie.FontAssetDelegate delegate) {
        this.fontDelegate = delegate;
    }

    public final Typeface applyStyle(Typeface typeface, String style) {
        // These are substring checks, so style must be non-null; "SemiBold Italic" contains both
        // words and gives BOLD_ITALIC, while "Regular" gives NORMAL.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        int styleEnum = Typeface.NORMAL;
        if (italic && bold) {
            styleEnum = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleEnum = Typeface.ITALIC;
        } else if (bold) {
            styleEnum = Typeface.BOLD;
        }

        // Reuses the given instance when its style already matches.
        if (typeface.getStyle() == styleEnum) {
            return typeface;
        }

        return Typeface.create(typeface, styleEnum);
    }
}
