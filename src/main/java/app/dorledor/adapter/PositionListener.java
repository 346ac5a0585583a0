/*
 * Callback that receives one selected position as an int.
 */
package app.dorledor.adapter;

public interface PositionListener {
    void onPositionSelected(int position);
}
