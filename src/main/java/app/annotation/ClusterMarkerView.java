/*
 * Renders map annotation markers as bitmaps. It fills an inflated layout and snapshots it with
 * BitmapUtils.viewToBitmap. ensureViewForType inflates each layout family (small, mid, big,
 * recommend, territory, chronology) once into a field, and every later render reuses that view.
 * Because of this, each style must set or reset every child it relies on; for example, the image
 * styles hide the count texts that the count styles turn on. renderMarker chooses the filling from
 * the item's marker type and passes the bitmap to a BitmapCallback, either at once or when
 * ImageLoader finishes.
 */
package app.annotation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.BitmapUtils;
import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

import image3.ImageLoader;

import listener.ImageLoadListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClusterMarkerView {

    /**
     * Marker style codes, read from AnnotationItem.getMarkerType. Both renderMarker and
     * ensureViewForType switch on them, and each code maps to one cached layout. Any value outside
     * these codes inflates nothing and renders nothing.
     */
    public static final int STYLE_SMALL_COLOR = -1;
    public static final int STYLE_SMALL_IMAGE = 0;
    public static final int STYLE_MID_IMAGE = 1;
    public static final int STYLE_BIG_IMAGE = 2;
    public static final int STYLE_BIG_COUNT = 3;
    public static final int STYLE_BIG_COUNT_FOREHEAD = 4;
    public static final int STYLE_BIG_FOREHEAD = 5;
    public static final int STYLE_RECOMMEND = 6;
    public static final int STYLE_RECOMMEND_SELECTED = 7;
    public static final int STYLE_SMALL_SIMPLE = 8;
    public static final int STYLE_BIG_SELECTED_COLOR = 9;
    public static final int STYLE_TERRITORY = 10;
    public static final int STYLE_CHRONOLOGY = 11;
    /**
     * Kept only in source, so it leaves no trace in compiled classes; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface MarkerType {
    }

    /**
     * Cached inflated layouts, null until ensureViewForType first needs them, then shared by every
     * render of the styles mapped to each one.
     */
    public View smallView;
    public View midView;
    public View bigView;
    public View recommendView;
    public View territoryView;
    public View chronologyView;



    public ClusterMarkerView() {

    }

    /**
     * Runs synchronously on the shared mid layout and changes only the picture, so the count text
     * keeps whatever visibility the last render of midView left.
     */
    public Bitmap createMidBitmap(Context context) {
        ensureViewForType(context, STYLE_MID_IMAGE);
        ImageView imageView = midView.findViewById(R.id.riv_marker_mid_pic);
        imageView.setImageResource(R.drawable.shape_circle_orange);
        return BitmapUtils.viewToBitmap(midView);
    }

    /**
     * Same as createMidBitmap but with the selected cluster shape.
     */
    public Bitmap createSelectedMidBitmap(Context context) {
        ensureViewForType(context, STYLE_MID_IMAGE);
        ImageView imageView = midView.findViewById(R.id.riv_marker_mid_pic);
        imageView.setImageResource(R.drawable.shape_circle_cluster_selected);
        return BitmapUtils.viewToBitmap(midView);
    }
    /**
     * Receives the finished marker. For image styles, renderMarker calls it from inside the
     * loader's listener rather than on the caller's stack.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * A null item or callback returns without a callback, and so does an unknown style. Plain
     * styles call back synchronously. Image styles call back from the loader on success and on
     * failure alike.
     */
    public void renderMarker(Context context, AnnotationItem item, BitmapCallback callback) {
        if (item == null || callback == null) {
            return;
        }
        // Inflates the layout this style needs before the switch reads its field; for an unknown
        // type nothing is inflated and the default branch does nothing.
        ensureViewForType(context, item.getMarkerType());
        switch (item.getMarkerType()) {
            case STYLE_SMALL_COLOR: {
                RoundImageView picture = smallView.findViewById(R.id.riv_marker_small_pic);
                // The color styles pass getCount and getDisplayKind to ColorDrawable as ARGB color
                // ints; a selected item uses the getCount color.
                if (item.isSelected()) {
                    picture.setImageDrawable(new ColorDrawable(item.getCount()));
                } else {
                    picture.setImageDrawable(new ColorDrawable(item.getDisplayKind()));
                }
                callback.onBitmapReady(BitmapUtils.viewToBitmap(smallView));
                break;
            }
            case STYLE_SMALL_IMAGE: {
                final RoundImageView picture = smallView.findViewById(R.id.riv_marker_small_pic);
                // The bitmap is taken inside the listener, so it shows the loaded drawable, or on
                // failure the drawable the loader passes; item.getIcon() is the placeholder.
                ImageLoader.newRequest(context)
                        .load(item.getImageKey())
                        .centerCrop()
                        .placeholder(item.getIcon())
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(@NonNull Drawable d) {
                                // The listener holds the shared view, so the snapshot shows the
                                // view's state at the moment the loader calls back, including any
                                // change a later render of the same layout made in between.
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(smallView);
                                callback.onBitmapReady(bitmap);
                            }

                            @Override
                            public void onLoadFail(Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(smallView);
                                callback.onBitmapReady(bitmap);
                            }
                        }).start();
                break;
            }
            //中图片
            case STYLE_MID_IMAGE: {
                final RoundImageView picture = midView.findViewById(R.id.riv_marker_mid_pic);
                // The mid layout is shared with STYLE_BIG_COUNT, which makes this count text
                // visible, so it is hidden before the image is drawn.
                View num = midView.findViewById(R.id.txt_marker_mid_cluster);
                num.setVisibility(View.GONE);
                ImageLoader.newRequest(context)
                        .load(item.getImageKey())
                        .centerCrop()
                        .placeholder(item.getIcon())
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(@NonNull Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(midView);
                                callback.onBitmapReady(bitmap);
                            }

                            @Override
                            public void onLoadFail(Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(midView);
                                callback.onBitmapReady(bitmap);
                            }
                        }).start();
                break;
            }
            //大图片
            case STYLE_BIG_IMAGE: {
                final RoundImageView picture = bigView.findViewById(R.id.riv_marker_big_pic);
                View num = bigView.findViewById(R.id.txt_marker_big_cluster);
                // Both texts of the shared big layout are hidden, because STYLE_BIG_COUNT_FOREHEAD
                // and STYLE_BIG_FOREHEAD each make one of them visible.
                View foreHead = bigView.findViewById(R.id.txt_marker_big_cluster_forehead);
                num.setVisibility(View.GONE);
                foreHead.setVisibility(View.GONE);
                ImageLoader.newRequest(context)
                        .load(item.getImageKey()).setSize(ResUtils.roundDpToPx(39.0f), ResUtils.roundDpToPx(39.0f))
                        .centerCrop()
                        .placeholder(item.getIcon())
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(@NonNull Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                                callback.onBitmapReady(bitmap);
                            }

                            @Override
                            public void onLoadFail(Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                                callback.onBitmapReady(bitmap);
                            }
                        }).start();
                break;
            }
            case STYLE_BIG_COUNT: {
                // Draws on the mid layout, not the big one. The count text is made visible and set
                // to an empty string, and the bitmap is made synchronously.
                final RoundImageView picture = midView.findViewById(R.id.riv_marker_mid_pic);
                TextView num = midView.findViewById(R.id.txt_marker_mid_cluster);
                num.setVisibility(View.VISIBLE);
                // A fixed drawable replaces any image that an earlier STYLE_MID_IMAGE load left in
                // the shared picture.
                picture.setImageResource(R.drawable.simple_cluster_marker_mid);
                num.setText("");
                Bitmap bitmap = BitmapUtils.viewToBitmap(midView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_BIG_COUNT_FOREHEAD: {
                final RoundImageView picture = bigView.findViewById(R.id.riv_marker_big_pic);
                TextView num = bigView.findViewById(R.id.txt_marker_big_cluster);
                View foreHead = bigView.findViewById(R.id.txt_marker_big_cluster_forehead);
                num.setVisibility(View.VISIBLE);
                // On the big layout, count and forehead are never both shown. This style shows the
                // count, filled with getSortOrder as decimal text over a getDisplayKind color.
                foreHead.setVisibility(View.GONE);
                picture.setImageDrawable(new ColorDrawable(item.getDisplayKind()));
                num.setText(String.valueOf(item.getSortOrder()));
                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_BIG_FOREHEAD: {
                final RoundImageView picture = bigView.findViewById(R.id.riv_marker_big_pic);
                View num = bigView.findViewById(R.id.txt_marker_big_cluster);
                TextView foreHead = bigView.findViewById(R.id.txt_marker_big_cluster_forehead);
                num.setVisibility(View.GONE);
                // The forehead text is set before the load starts, so it is already in place when
                // the listener snapshots the view.
                foreHead.setVisibility(View.VISIBLE);
                foreHead.setText(String.valueOf(item.getSortOrder()));

                ImageLoader.newRequest(context)
                        .load(item.getImageKey())
                        .centerCrop()
                        .placeholder(item.getIcon())
                        .listener(new ImageLoadListener() {
                            @Override
                            public void onLoadSuccess(@NonNull Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                                callback.onBitmapReady(bitmap);
                            }

                            @Override
                            public void onLoadFail(Drawable d) {
                                picture.setImageDrawable(d);
                                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                                callback.onBitmapReady(bitmap);
                            }
                        }).start();
                break;
            }
            // Both recommend styles fill the same view with getLabel and differ only in the
            // drawable: normal or selected.
            case STYLE_RECOMMEND: {
                TextView textView = recommendView.findViewById(com.folioreader.R.id.tv_title);
                textView.setText(item.getLabel());
                ImageView view = recommendView.findViewById(R.id.img_recommend);
                view.setImageResource(R.drawable.recommend_normal);
                Bitmap bitmap = BitmapUtils.viewToBitmap(recommendView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_RECOMMEND_SELECTED: {
                TextView textView = recommendView.findViewById(com.folioreader.R.id.tv_title);
                textView.setText(item.getLabel());
                ImageView view = recommendView.findViewById(R.id.img_recommend);
                view.setImageResource(R.drawable.recommend_select);
                Bitmap bitmap = BitmapUtils.viewToBitmap(recommendView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_SMALL_SIMPLE: {
                RoundImageView imageView = smallView.findViewById(R.id.riv_marker_small_pic);
                // Uses a fixed drawable and reads nothing from the item.
                imageView.setImageResource(R.drawable.simple_cluster_marker_small);
                Bitmap bitmap = BitmapUtils.viewToBitmap(smallView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_BIG_SELECTED_COLOR: {
                final RoundImageView picture = bigView.findViewById(R.id.riv_marker_big_pic);
                View num = bigView.findViewById(R.id.txt_marker_big_cluster);
                View foreHead = bigView.findViewById(R.id.txt_marker_big_cluster_forehead);
                num.setVisibility(View.GONE);
                foreHead.setVisibility(View.GONE);
                // Makes the same color choice as STYLE_SMALL_COLOR, but on the big layout with
                // both texts hidden.
                picture.setImageDrawable(new ColorDrawable(item.isSelected() ? item.getCount() : item.getDisplayKind()));
                Bitmap bitmap = BitmapUtils.viewToBitmap(bigView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_TERRITORY: {
                SpanBehindTextLayout textView = territoryView.findViewById(R.id.tv_summary);
                // Splits the label on underscores and joins the parts, with a space only between
                // the first and second part. "Rome_Empire" becomes "Rome Empire", and its first 4
                // characters get the text_3 color and bold. "A_B_C" becomes "A BC". A label with
                // no underscore is shown unstyled.
                String[] parts = item.getLabel().split("_");
                StringBuilder builder = new StringBuilder();
                SpannableString labelText;
                for (int i = 0; i < parts.length; ++i) {
                    if (i == 1) {
                        builder.append(" ");
                    }
                    builder.append(parts[i]);
                }
                labelText = new SpannableString(builder.toString());
                if (parts.length > 1) {
                    labelText.setSpan(new ForegroundColorSpan(ResUtils.getColor(com.folioreader.R.color.text_3)), 0, parts[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    labelText.setSpan(new StyleSpan(Typeface.BOLD), 0, parts[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(labelText);
                Bitmap bitmap = BitmapUtils.viewToBitmap(territoryView);
                callback.onBitmapReady(bitmap);
                break;
            }
            case STYLE_CHRONOLOGY: {
                TextView textView = chronologyView.findViewById(R.id.txt_chronology_event);
                // Category 10 loads an icon and puts it left of the text. Any other category
                // clears the compound drawables, which the reused view may still hold from an
                // earlier render.
                if (item.getCategory() == 10) {
                    ImageLoader.newRequest(context).load(item.getImageKey())
                            .placeholder(item.getIcon())
                            .listener(new ImageLoadListener() {
                                @Override
                                public void onLoadSuccess(@NonNull Drawable drawable) {
                                    String label = item.getLabel();
                                    // A label longer than 8 characters keeps its first 7 plus an
                                    // ellipsis. "Babylonian" (10) becomes "Babylon…", 8 characters
                                    // in all; an 8-character label stays as it is.
                                    if (label.length() > 8) {
                                        label = label.substring(0, 7) + "…";
                                    }
                                    textView.setText(label);
                                    // setCompoundDrawables only draws a drawable whose bounds are
                                    // set. Here the icon is 13dp square, with 2.5dp of padding
                                    // before the text.
                                    drawable.setBounds(0, 0, ResUtils.roundDpToPx(13.0f), ResUtils.roundDpToPx(13.0f));
                                    textView.setCompoundDrawables(drawable, null, null, null);
                                    textView.setCompoundDrawablePadding(ResUtils.roundDpToPx(2.5f));
                                    final Bitmap bitmap = BitmapUtils.viewToBitmap(chronologyView);
                                    float density = ResUtils.getSystemMetrics().density;
                                    // Sets the item's offset before the callback, from the width
                                    // measured after the bitmap is made. The offset is minus half
                                    // that width in dp and 6 divided by density; a 200px view at
                                    // density 2 gives (-50, 3).
                                    item.setOffset(-chronologyView.getMeasuredWidth() / 2.0f / density, 6 / density);
                                    callback.onBitmapReady(bitmap);
                                }

                                @Override
                                public void onLoadFail(Drawable drawable) {
                                    String label = item.getLabel();
                                    if (label.length() > 8) {
                                        label = label.substring(0, 7) + "…";
                                    }
                                    textView.setText(label);
                                    drawable.setBounds(0, 0, ResUtils.roundDpToPx(13.0f), ResUtils.roundDpToPx(13.0f));
                                    textView.setCompoundDrawables(drawable, null, null, null);
                                    textView.setCompoundDrawablePadding(ResUtils.roundDpToPx(2.5f));
                                    final Bitmap bitmap = BitmapUtils.viewToBitmap(chronologyView);
                                    float density = ResUtils.getSystemMetrics().density;
                                    item.setOffset(-chronologyView.getMeasuredWidth() / 2.0f / density, 6 / density);
                                    callback.onBitmapReady(bitmap);
                                }
                            }).start();
                } else {
                    String label = item.getLabel();
                    if (label.length() > 8) {
                        label = label.substring(0, 7) + "…";
                    }
                    textView.setText(label);
                    textView.setCompoundDrawables(null, null, null, null);
                    textView.setCompoundDrawablePadding(0);
                    Bitmap bitmap = BitmapUtils.viewToBitmap(chronologyView);
                    float density = ResUtils.getSystemMetrics().density;
                    // Same offset rule as the icon branch, but computed from the width without an
                    // icon.
                    item.setOffset(-chronologyView.getMeasuredWidth() / 2.0f / density, 6 / density);
                    callback.onBitmapReady(bitmap);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Inflates a style's layout the first time it is needed and keeps it; later calls ignore
     * context. SMALL_SIMPLE, SMALL_COLOR and SMALL_IMAGE share the small layout. MID_IMAGE and
     * BIG_COUNT share the mid one. BIG_IMAGE, BIG_COUNT_FOREHEAD, BIG_FOREHEAD and
     * BIG_SELECTED_COLOR share the big one. Inflating with a null parent drops the root's layout
     * params.
     */
    public final void ensureViewForType(Context context, int type) {
        switch (type) {
            case ClusterMarkerView.STYLE_SMALL_SIMPLE:
            case ClusterMarkerView.STYLE_SMALL_COLOR:
            case ClusterMarkerView.STYLE_SMALL_IMAGE:
                if (smallView == null) {
                    smallView = LayoutInflater.from(context).inflate(R.layout.layout_marker_small, null);
                }
                break;
            case ClusterMarkerView.STYLE_MID_IMAGE:
            case ClusterMarkerView.STYLE_BIG_COUNT:
                if (midView == null) {
                    midView = LayoutInflater.from(context).inflate(R.layout.layout_marker_mid, null);
                }
                break;
            case ClusterMarkerView.STYLE_BIG_IMAGE:
            case ClusterMarkerView.STYLE_BIG_COUNT_FOREHEAD:
            case ClusterMarkerView.STYLE_BIG_FOREHEAD:
            case ClusterMarkerView.STYLE_BIG_SELECTED_COLOR:
                if (bigView == null) {
                    bigView = LayoutInflater.from(context).inflate(R.layout.layout_marker_big, null);
                }
                break;
            case ClusterMarkerView.STYLE_RECOMMEND:
            case ClusterMarkerView.STYLE_RECOMMEND_SELECTED:
                if (recommendView == null) {
                    recommendView = LayoutInflater.from(context).inflate(R.layout.layout_marker_recommend, null);
                }
                break;
            case ClusterMarkerView.STYLE_TERRITORY:
                if (territoryView == null) {
                    territoryView = LayoutInflater.from(context).inflate(R.layout.layout_marker_territoryevolve_tip, null);
                }
                break;
            case ClusterMarkerView.STYLE_CHRONOLOGY:
                if (chronologyView == null) {
                    chronologyView = LayoutInflater.from(context).inflate(R.layout.layout_marker_chronology_event, null);
                }
                break;
            default:
                break;
        }
    }
}
