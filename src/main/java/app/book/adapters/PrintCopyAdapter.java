/*
 * Displays the scanned pages of one volume as zoomable photo rows. Rows without data fetch their
 * page record from BookPrintCopyModel on an IO thread. The record is then written back into the
 * item list, and its image is loaded into the row through Glide. Bound holders and pending
 * subscriptions are kept in two SparseArrays keyed by position. Glide callbacks find a holder
 * again by matching the image URL against the item list. Recycling a row drops its entries and
 * disposes its request, and releaseAll does this for all rows.
 */
package app.book.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.view.photoView.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.LoadingView;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

import app.book.presenter.BookPrintCopyModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.RequestListener;

import listener.OnScaleClickListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import app.book.bean.PrintCopy;

import io.reactivex.disposables.Disposable;

import app.scheduler.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

public class PrintCopyAdapter extends ItemDelegate<PrintCopy> {

    /**
     * Maps bind position to RecyclerViewHolder, so asynchronous results can find the row they
     * belong to.
     */
    public SparseArray viewHolders;
    public String bookId;
    public BookPrintCopyModel cache;
    /**
     * The list last passed to onBindItem. Page records are written into it, and image URLs are
     * looked up in it.
     */
    public List<Object> itemList;
    public ArrayList<BookIndex> volumes;
    /**
     * Maps bind position to the Disposable of that row's pending page fetch.
     */
    public SparseArray disposables;
    public OnScaleClickListener zoomListener;
    public int pageCount;
    public int volumeIndex;
    public View.OnClickListener retryClickListener;

    public PrintCopyAdapter(String bookId, ArrayList<BookIndex> volumes, int volumeIndex, int pageCount, OnScaleClickListener zoomListener, View.OnClickListener retryClickListener) {

        super();

        this.bookId = bookId;
        this.volumes = volumes;
        this.zoomListener = zoomListener;
        this.pageCount = pageCount;
        this.volumeIndex = volumeIndex;
        this.retryClickListener = retryClickListener;
        cache = new BookPrintCopyModel();
        viewHolders = new SparseArray();
        disposables = new SparseArray();
    }

    public void loadImage(RecyclerViewHolder holder,String printCopy){
        RequestOptions glideOptions= new RequestOptions();
        StringBuilder printCopyAct = new StringBuilder(printCopy);
        if (printCopy.startsWith("//")) {
            printCopyAct.insert(0, "https:");
        }

        Glide.with(holder.getContext())
                .load(printCopyAct.toString())
                .apply(glideOptions)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, so Glide still applies its own error or
                    // resource handling to the PhotoView.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The holder is found through the loaded URL rather than a captured
                        // holder, because the row may have been rebound by the time the load ends.
                        final RecyclerViewHolder viewHolder= (RecyclerViewHolder) viewHolders.get(indexOfPrintCopy(model));
                        if (viewHolder!=null){
                            ((Activity) viewHolder.getContext()).runOnUiThread(()->{showError(viewHolder);});
                        }

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        final RecyclerViewHolder viewHolder= (RecyclerViewHolder) viewHolders.get(indexOfPrintCopy(model));
                        if (viewHolder!=null){
                            ((Activity) viewHolder.getContext()).runOnUiThread(()->{hideError(viewHolder);});
                        }

                        return false;
                    }

                    private void showError(RecyclerViewHolder viewHolder){
                        ErrorView errorView=viewHolder.getView(R.id.erro_view);
                        LoadingView loadingView=viewHolder.getView(R.id.loading_view);
                        if (loadingView!=null){
                            errorView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    private void hideError(RecyclerViewHolder viewHolder){
                        ErrorView errorView=viewHolder.getView(R.id.erro_view);
                        LoadingView loadingView=viewHolder.getView(R.id.loading_view);
                        if (loadingView!=null){
                            loadingView.setVisibility(View.GONE);
                            errorView.setVisibility(View.GONE);
                        }
                    }

                })
                .into((PhotoView) holder.getView(R.id.img_view));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_read_print_copy_item;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        // Entries are keyed by layout position, matching the bind position stored in onBindItem.
        viewHolders.remove(holder.getLayoutPosition());
        Disposable d = (Disposable) disposables.get(holder.getLayoutPosition());
        if(null != d && !d.isDisposed()) {
            d.dispose();
        }
        disposables.remove(holder.getLayoutPosition());
    }

    /**
     * Retries by fetching the page record again for the same position.
     */
    public final void onRetryClick(RecyclerViewHolder holder,List<Object> items,int position,View v){
        loadPrintCopy(holder,items,position);
    }

    public final void onZoomClick(View v){
        zoomListener.onClick(v);
    }

    public final void onMatrixChanged(float scaleFactor, float focusX, float focusY, float viewScale) {
        zoomListener.onScaleChanged(scaleFactor, focusX, focusY, viewScale);
    }

    @Override
    public boolean matchesItem(PrintCopy item, int position) {
        // Accepts every page except number 0 and totalPages+1, which the start and end delegates
        // handle. With 10 pages, numbers 1 to 10 match here.
        if(item.getPageNum() != 0 && item.getPageNum() != item.getTotalPages() + 1) {
            return true;
        }

        return false;
    }

    public void loadPrintCopy(RecyclerViewHolder holder,List<Object> items,int position) {
        // The page number sent to the model is the bind position as a string, for the volume at
        // volumeIndex.
        Disposable disposable = cache.getBookPrintCopys(bookId, volumes.get(volumeIndex).getVolumnId(), String.valueOf(position))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(print -> onPrintCopyLoaded(items, print), error -> onPrintCopyError(position, holder, error));
        // Stored so that recycling or releaseAll can dispose the request.
        disposables.put(position, disposable);
    }

    /**
     * The page number is used as the list index and the holder key, so it must equal the row's
     * position.
     */
    public final void onPrintCopyLoaded(List items,PrintCopy print) throws Exception{
        items.set(print.getPageNum(), print);
        RecyclerViewHolder h = (RecyclerViewHolder) viewHolders.get(print.getPageNum());
        loadImage(h, print.getPrintCopy());
    }

    public final void onPrintCopyError(int position, RecyclerViewHolder holder, Throwable throwable) throws Exception{
        RecyclerViewHolder h = (RecyclerViewHolder) viewHolders.get(position);
        if(h != null) {
            ErrorView errorView = h.getView(R.id.erro_view);
            LoadingView loadingView = h.getView(R.id.loading_view);
            if(errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the index of the first item whose page URL occurs inside the model's string. The
     * "https:" prefix added in loadImage therefore still matches "//" URLs. It returns 0 when
     * nothing matches or the items are not all PrintCopy.
     */
    public int indexOfPrintCopy(Object model) {
        //判断imgView是第几个viewpager加载的图片，使之从viewHolders中取出对应viewholder

        try {
            if (itemList != null) {
                for (int i = 0; i < itemList.size(); i++) {
                    PrintCopy bookpage = (PrintCopy) itemList.get(i);
                    if ((bookpage).getPrintCopy() != null) {
                        if (model.toString().contains(bookpage.getPrintCopy())) {
                            return i;
                        }
                    } else {
                        continue;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull PrintCopy item, int position, List<Object> items) {
        // Keeps the passed list, so later lookups and writes see the current items.
        itemList=items;
        PhotoView photoView=holder.getView(R.id.img_view);
        ErrorView errorView=holder.getView(R.id.erro_view);
        // The error view's loading listener retries this row's fetch, while a plain click goes to
        // retryClickListener.
        errorView.setLoadingListener(v->{
            onRetryClick(holder,items,position,v);
        });
        errorView.setOnClickListener(retryClickListener);

        viewHolders.put(position, holder);
        holder.getView(R.id.loading_view).setVisibility(View.VISIBLE);
        // A record with neither a book id nor an image URL has not been fetched yet, so it is
        // requested. Otherwise the known URL is loaded directly.
        if(item.getBookId() == null && item.getPrintCopy() == null) {
            loadPrintCopy(holder,items,position);
        } else {
            loadImage(holder,item.getPrintCopy());
        }
        photoView.getAttacher().setOnClickListener((v)->{
            onZoomClick(v);
        });

        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY, viewScale)->{
            onMatrixChanged(scaleFactor, focusX, focusY, viewScale);
        });

    }

    /**
     * Drops every holder reference and disposes all pending fetches. Use it when the page list is
     * torn down, so callbacks no longer reach old rows.
     */
    public void releaseAll() {
        viewHolders.clear();
        for(int i = 0; i < disposables.size(); i++) {
            Disposable d = (Disposable) disposables.valueAt(i);
            if (null != d && !d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
    }
}
