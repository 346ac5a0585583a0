/*
 * Wraps an OrmLite RuntimeExceptionDao for AppEvent rows in the app_event table. It inserts each
 * event once, reads recent events of one type in priority order, counts rows by several columns,
 * and deletes rows. It also caps the table at 10000 rows through raw SQL. The count and trim
 * helpers log or swallow failures and return 0, while most queries pass exceptions up to the
 * caller.
 */
package com.wellevia.dfga.sdk.app.db.app;

import com.wellevia.dfga.sdk.app.bean.AppEvent;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.TimeUtil;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppEventDao {
    private RuntimeExceptionDao<AppEvent, Long> dao;

    public AppEventDao(AppDBHelper helper) {
        if(this.dao == null) {
            this.dao = helper.getRuntimeExceptionDao(AppEvent.class);
        }
    }

    public AppEvent insertIfAbsent(final AppEvent event) throws Exception {
        // createIfNotExists runs inside callBatchTasks and returns the stored row when one with
        // the same id already exists, so repeated inserts don't duplicate an event.
        return (AppEvent)this.dao.callBatchTasks(new Callable() {
            public AppEvent insert() throws Exception {
                return (AppEvent)AppEventDao.getDao(AppEventDao.this).createIfNotExists(event);
            }

            @Override
            public Object call() throws Exception {
                return insert();
            }
        });
    }
    public static RuntimeExceptionDao getDao(AppEventDao eventDao) {
        return eventDao.dao;
    }
    
    
    /**
     * Returns at most limit events of the given type whose timestamp is later than
     * TimeUtil.getTimeDaysAgo(7), with the lowest priority value first.
     */
    public List<AppEvent> queryByType(Long limit, String type) throws SQLException {
        QueryBuilder builder = dao.queryBuilder();
        com.j256.ormlite.stmt.Where warp = builder.where();
        warp.eq("type", type)
                .and()
                .gt("timestamp", TimeUtil.getTimeDaysAgo(7));
        builder.orderBy("priority", true);
        builder.limit(limit);
        return (List<AppEvent>) builder.query();
    }
    
    public int delete(List<AppEvent> list) {
        return dao.delete(list);
    }
    public void deleteBefore(long timestamp) {
        try {
            // Rows with priority 1 survive even when they are older than the cutoff, and failures
            // are only logged.
            String del = String.format("delete from %s where timestamp <= %s and priority != 1", "app_event", timestamp);
            dao.executeRaw(del, new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }
    }
    
    public long countAll() throws Exception {
        return dao.countOf();
    }
    
    public long countByType(String type) throws Exception {
        PreparedQuery<AppEvent> stmt = dao.queryBuilder().setCountOf(true).where().eq("type", type).prepare();
        return dao.countOf(stmt);
    }
    
    public long countBySourceType(int sourceType) throws Exception {
        // The type is fixed to "5", and sourceType is compared as its decimal string, so 3 matches
        // "3".
        PreparedQuery<AppEvent> stmt = dao.queryBuilder().setCountOf(true).where().eq("type", "5").and().eq("sourceType", String.valueOf(sourceType)).prepare();
        return dao.countOf(stmt);
    }
    
    public long countByRef0(String ref0) throws Exception {
        long count=0l;
        // Any query failure is swallowed, so this returns 0 for both no matches and errors.
        try {
            PreparedQuery<AppEvent> stmt = dao.queryBuilder().setCountOf(true).where().eq("ref0", ref0).prepare();
            count=dao.countOf(stmt);
        } catch (Exception e) {
        }
        return count;
    }
    
    public long trimOldEvents() throws SQLException{
        long deleteCount = 0;
        try {
            int limit = 10000;
            long count = countAll();
            // Example: 10500 rows gives 500. The subquery sorts by priority ascending and then
            // newest first, skips the first 10000 rows and deletes the next 500. Note that the
            // format arguments put offest into LIMIT and limit into OFFSET. When there are 10000
            // rows or fewer, nothing is deleted and 0 is returned.
            long offest = count - limit;
            if (offest > 0) {
                String del = String.format("delete from %s where id in (select id from %s order by priority asc, timestamp desc limit %s offset %s)"
                        , "app_event"
                        , "app_event"
                        , offest
                        , limit);
                deleteCount = dao.executeRaw(del, new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }
        return deleteCount;
    }
}
