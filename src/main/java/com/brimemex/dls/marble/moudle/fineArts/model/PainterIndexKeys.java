/*
 * Holds two constant string keys, one for a painter index file and one for a painter index name;
 * the final class keeps no state.
 */
package com.brimemex.dls.marble.moudle.fineArts.model;

import app.annotation2.NonNull;

public final class PainterIndexKeys {
    @NonNull
    public static final String sp_painter_index_file = "painter_index_file";
    @NonNull
    public static final String sp_painter_index_name = "painter_index_name";
}
