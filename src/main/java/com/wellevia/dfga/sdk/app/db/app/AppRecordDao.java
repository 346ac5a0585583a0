/*
 * Wraps an OrmLite RuntimeExceptionDao for AppTraceEvent rows. It inserts records once each, reads
 * them in id order, filtered by ref0 when one is given, and deletes or counts them. Exceptions
 * from the DAO reach the caller.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppTraceEvent;
import com.wellevia.dfga.sdk.app.utils.StringUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppRecordDao {

    public static int defaultLimit=100;
    private RuntimeExceptionDao<AppTraceEvent, Long> dao;

    public AppRecordDao(AppDBHelper helper) {
        if (dao == null) {
            dao = helper.getRuntimeExceptionDao(AppTraceEvent.class);
        }
    }

    public AppTraceEvent insertIfAbsent(final AppTraceEvent record) throws Exception {
        // createIfNotExists inside a batch task returns the existing row when the id is already
        // stored.
        return dao.callBatchTasks(new Callable<AppTraceEvent>() {
            @Override
            public AppTraceEvent call() throws Exception {
                return (AppTraceEvent) getDao(AppRecordDao.this).createIfNotExists(record);
            }
        });
    }
    
    public static RuntimeExceptionDao getDao(AppRecordDao recordDao) {
        return recordDao.dao;
    }
    
    public List<AppTraceEvent> queryByRef0(String ref0,Long limit) throws SQLException {
        QueryBuilder builder = dao.queryBuilder();
        // A null or empty ref0 adds no filter, so the first limit rows of the whole table come
        // back, ordered by ascending id.
        if (!StringUtils.isEmpty(ref0)) {
            builder.where().eq("ref0", ref0);
        }
        builder.orderBy("id", true);
        builder.limit(limit);
        return (List<AppTraceEvent>) builder.query();
    }
    
    public int delete(List<AppTraceEvent> list) {
        return dao.delete(list);
    }
    
    public long countAll() throws Exception{
        return dao.countOf();
    }
}
