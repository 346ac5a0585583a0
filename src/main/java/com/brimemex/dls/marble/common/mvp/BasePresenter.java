/*
 * Ties a presenter to its view and optional model. On construction it registers with the view and,
 * when enabled, with the default EventBus. It also gives a coroutine scope on the main dispatcher.
 * onDestroy undoes this: it unregisters, cancels the scope's job, destroys the model and drops
 * both references.
 */
package com.brimemex.dls.marble.common.mvp;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter的基类, {@link #onStart()} 在构造方法中调用
 */
public class BasePresenter<M extends Presenter, V extends MvpView> implements PresenterLifecycle, CoroutineScope {
    public final Job job = JobKt.Job(null);
    /**
     * This presenter's coroutine context includes job, and onDestroy cancels job.
     */
    public final CoroutineContext context = Dispatchers.getMain().plus(job);

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public M model;
    public V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        // onStart runs here, before any subclass field initializers, so a useEventBus override
        // must not read subclass state, and view must already be non-null.
        this.onStart();
    }

    public BasePresenter(V view) {
        this.view = view;
        this.onStart();
    }

    public void setView(V view) {
        this.view = view;
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (useEventBus())
            EventBus.getDefault().unregister(this);
        job.cancel(null);

        // The model is read into a local so it is destroyed once before the field is cleared;
        // afterwards view is null, so onStart must not run again.
        M model = this.model;
        if (model != null)
            model.onDestroy();
        this.model = null;
        this.view = null;
    }

    @Override
    public void onStart() {
        this.view.addPresenter(this);
        if (useEventBus())
            EventBus.getDefault().register(this);
    }
}
