/*
 * Pairs SQL text with its argument count and binds those arguments into a SqliteProgram.
 */
package db.sqlite;

import app.annotation2.NonNull;

public interface SqliteQuery {

    @NonNull
    String getSql();


    void bindTo(@NonNull SqliteProgram program);


    int getArgCount();


}
