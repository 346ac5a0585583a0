/*
 * Callback that receives the index of the input box now being edited.
 */
package app.editor4;

public interface CurrentIndexListener {
    void setCurrentIndex(int index);
}
