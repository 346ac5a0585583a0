/*
 * Minimal contract for a model-side object released through onDestroy.
 */
package com.brimemex.dls.marble.common.mvp;

/**
 * Presenter基类,用于集中管理Presenter
 */
public interface Presenter {
    void onDestroy();
}
