package com.bratelor.dls.marble.baseui.recyclerview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/**
 * A ViewHolder that finds its child views once by id and keeps them, with setters for the
 * usual text, visibility, click and image work. Images load through Glide; the "Visible"
 * setters also make the view visible.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public RecyclerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /** Inflates layoutId into a new item view for parent. */
    public RecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), parent.getContext());
    }

    public Context getContext() {
        return context;
    }

    public View getItemView() {
        return itemView;
    }

    /** The child view with this id; the item view must hold it. */
    @NonNull
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        T view = getViewTry(viewId);
        if (view == null) {
            throw new IllegalArgumentException("No view with id " + viewId + " in the item view");
        }
        return view;
    }

    /** The child view with this id, or null when the item view has none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewTry(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Sets the text, and shows the view only when the text is not empty. */
    public RecyclerViewHolder setTextVisible(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Colours every occurrence of query in text. */
    public RecyclerViewHolder setSpanText(int viewId, CharSequence text, String query, int color) {
        TextView tv = getView(viewId);
        if (text == null) {
            tv.setText(null);
            return this;
        }
        SpannableString span = new SpannableString(text);
        if (!TextUtils.isEmpty(query)) {
            String s = text.toString();
            int from = s.indexOf(query);
            while (from >= 0) {
                span.setSpan(new ForegroundColorSpan(color), from, from + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = s.indexOf(query, from + query.length());
            }
        }
        tv.setText(span);
        return this;
    }

    /** textColor is a colour resource id (R.color.…), as the callers pass. */
    public RecyclerViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), textColor));
        return this;
    }

    /** VISIBLE or GONE. */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Listens for clicks on the whole item. */
    public RecyclerViewHolder setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    private void load(ImageView iv, String url, int placeholder, int width, int height, boolean centerCrop, boolean circle) {
        RequestBuilder<Drawable> request = Glide.with(iv).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        if (circle) {
            request = request.circleCrop();
        } else if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(iv);
    }

    private ImageView visibleImage(int viewId) {
        ImageView iv = getView(viewId);
        iv.setVisibility(View.VISIBLE);
        return iv;
    }

    public RecyclerViewHolder setImageUrl(int viewId, String url) {
        load(getView(viewId), url, 0, 0, 0, false, false);
        return this;
    }

    public RecyclerViewHolder setImageUrlWithPlaceHolder(int viewId, String url, int placeholder) {
        load(getView(viewId), url, placeholder, 0, 0, false, false);
        return this;
    }

    public RecyclerViewHolder setImageUrlWithPlaceHolderAndSize(int viewId, String url, int placeholder, int width, int height) {
        load(getView(viewId), url, placeholder, width, height, false, false);
        return this;
    }

    public RecyclerViewHolder setImageUrlVisible(int viewId, String url) {
        load(visibleImage(viewId), url, 0, 0, 0, false, false);
        return this;
    }

    public RecyclerViewHolder setImageUrlVisible(int viewId, String url, int width, int height) {
        load(visibleImage(viewId), url, 0, width, height, false, false);
        return this;
    }

    /** Loads the image cropped to width by height. */
    public RecyclerViewHolder setImageUrlVisibleNeadCut(int viewId, String url, int width, int height) {
        load(visibleImage(viewId), url, 0, width, height, true, false);
        return this;
    }

    public RecyclerViewHolder setImageUrlVisibleWithPlaceHolder(int viewId, String url, int placeholder) {
        load(visibleImage(viewId), url, placeholder, 0, 0, false, false);
        return this;
    }

    public RecyclerViewHolder setImageVisibleWithPlaceHolderAndSize(int viewId, String url, int placeholder, int width, int height) {
        load(visibleImage(viewId), url, placeholder, width, height, false, false);
        return this;
    }

    public RecyclerViewHolder setCircleImageUrlVisibleWithPlaceHolder(int viewId, String url, int placeholder) {
        load(visibleImage(viewId), url, placeholder, 0, 0, false, true);
        return this;
    }
}
