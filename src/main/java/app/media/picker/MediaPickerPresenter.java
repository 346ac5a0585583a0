/*
 * Contract for a media picker's presenter: start it, remove or show an item by position, and
 * receive a result.
 */
package app.media.picker;

import android.content.Intent;

import app.annotation2.NonNull;

public interface MediaPickerPresenter {
    void start();

    void removeItem(int position);

    void showItem(int position);

    void onResult(boolean isSelected, @NonNull Intent data, @NonNull String REQUEST_KEY);
}
