/*
 * Runs a block inside an exclusive or non-exclusive transaction; success is marked only if the
 * block returns, and endTransaction always runs.
 */
package app.database2

import android.database.sqlite.SQLiteDatabase

inline fun<T> SQLiteDatabase.runInTransaction(exclusive:Boolean=true,function:SQLiteDatabase.()->T):T{
    if (exclusive){
        beginTransaction()
    }else{
        beginTransactionNonExclusive()
    }
    try {
        val result = function()
        setTransactionSuccessful()
        return result
    }finally {
        endTransaction()
    }
}
