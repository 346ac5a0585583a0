/*
 * Downloads one file over HTTP, or a byte range of it, by splitting it into ranged chunks that run
 * in parallel on a shared cached thread pool. Each chunk is appended to its own temp file, so a
 * later run resumes from whatever bytes are already on disk. StartDownLoad resets state and probes
 * the size with HEAD if needed. CalcTaskCount then builds the chunks, and PrepareDownload hands
 * queued chunks to workers; each worker's Download loop retries and rotates mirrors, then calls
 * PrepareDownload again, and that call runs TryFinish once no worker is left. TryFinish joins the
 * chunks into a ".finalTemp" file, CheckMd5 verifies it (with one cache-busting retry) and
 * SaveFile renames it onto the destination before the completion callback. Errors collect as bit
 * flags, and static counters throttle every instance to one shared speed.
 */
package com.zeus.unitynativedownloader;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadHelper
{
    /**
     * Bytes received by every instance together; Download compares it before and after a failed
     * attempt to tell whether any progress happened at all, and if so resets the retry count.
     */
    private static AtomicLong _allReceived = new AtomicLong(0);
    /**
     * Per-instance cap on concurrent chunk downloads; MaxThreadNum clamps the argument's thread
     * limit to it.
     */
    private static int _maxThreadNum = 12;
    /**
     * Shared by all instances and created on the first StartDownLoad; being a cached pool it grows
     * with submitted work, so MaxThreadNum is what bounds concurrency per download.
     */
    private static ExecutorService executorService;

    /**
     * One inclusive byte range [From, To] of the file, stored in its own temp file. Finish and
     * Success are volatile because a worker writes them while PrepareDownload and TryFinish read
     * them on other threads.
     */
    public class DownloadUnit {
        public volatile boolean Finish = false;
        public volatile boolean Success = false;
        public String TempSavePath;
        public long From = 0;
        public long To = 0;
        /**
         * Attempts used in the current budget; reset to 0 when an attempt made progress before
         * failing, and when PrepareDownload requeues the unit.
         */
        public int RetryCount = 0;
        public int Index;
        public int Error = 0;

        /**
         * Mirror list taken from the argument; _urlIndex selects the one the next attempt uses.
         */
        private String[] _sourceUrl;
        private int _urlIndex = 0;
        public DownloadUnit(String[] sourceUrl, String tempPath, long from, long to, int index) {
            _sourceUrl = sourceUrl;
            TempSavePath = tempPath;
            From = from;
            To = to;
            Index = index;
        }

        public void DeleteTempFile() {
            File f = new File(TempSavePath);
            if(f.exists()) {
                f.delete();
            }
        }

        public void SwitchNextUrl()
        {
            // Wraps around, so with three mirrors the index goes 0, 1, 2, 0; only failed attempts
            // move it, so a working mirror is kept.
            _urlIndex = (_urlIndex + 1) % (_sourceUrl.length);
        }

        public String CurUrl()
        {
            return _sourceUrl[_urlIndex];
        }

        /**
         * Opens the chunk's temp file for CombineFiles, or returns null when no such file exists.
         */
        public FileInputStream GetReadStream() throws FileNotFoundException {
            if(new File(TempSavePath).exists()) {
                return new FileInputStream(TempSavePath);
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Each flag is a distinct power of two, so several errors can be ORed into _error together;
     * TopPriorityError reports the highest one set.
     */
    public class ErrorType {
        public static final int None = 0;
        public static final int NetError = 1;
        public static final int IOException = 2;
        public static final int Exception = 4;
        public static final int CombineFile = 8;
        public static final int MissingFile = 16;
        public static final int HardDiskFull = 32;
        public static final int MD5Error = 64;

        private ErrorType() {}
    }

    /**
     * Thrown when one read or buffer is larger than the usable space on the volume; as an
     * IOException subclass it is caught ahead of the general IOException handlers.
     */
    public class HardDiskFullException extends IOException {}

    /**
     * Static, so the 100 ms throttle window and its byte count are shared by every thread of every
     * instance, and LimitSpeed caps their combined rate.
     */
    static long startTime = System.currentTimeMillis();
    static AtomicInteger limitReadBytes = new AtomicInteger(0);
    static Object limitSpeedLock = new Object();
    /**
     * Bytes per second; each 100 ms window lets through LimitSpeed / 10 bytes, e.g. 104857 bytes
     * per window at the default 1 MiB/s.
     */
    public static long LimitSpeed = 1024 * 1024;
    /**
     * Chunk temp files are named destPath + this marker + index + ".temp"; CalcRealDownloadSize
     * searches for the same marker.
     */
    public static final String TempMarkStr = "_temp_";

    /**
     * With a limit of 2 a unit gets two attempts: RetryCount goes 1, 2, and the third pass sees 3
     * and ends the unit as failed.
     */
    private final int DEFAULT_RETRY_COUNT_LIMIT = 2;
    /**
     * A positive value replaces the default, but only ResetState reads it, so it must be set
     * before StartDownLoad or Refresh.
     */
    private int OVERRIDE_RETRY_COUNT_LIMIT = 0;
    private int _retryCountLimit = DEFAULT_RETRY_COUNT_LIMIT;
    /**
     * Recomputed from the target size in CalcTaskCount before any chunk is built.
     */
    private long _maxClipSize = 2 * 1024 * 1024;
    private List<DownloadUnit> _allDownloadUnitList;
    private LinkedBlockingQueue<DownloadUnit> _toDownloadUnitQueue;
    private volatile boolean _isComplete = false;

    private int _streamBufferSize = 20 * 1024;
    /**
     * Index of the mirror whose HEAD probe returned a size; CalcTaskCount starts every unit on it.
     */
    private int _urlIndex = 0;


    private long _startTime = 0;
    private long _endTime = 0;
    private int _error;
    private AtomicLong _totalReceived = new AtomicLong(0);
    /**
     * Count of consecutive units that ended without success; any non-zero value stops
     * PrepareDownload from dispatching and lets TryFinish decide without waiting for the rest.
     */
    private AtomicInteger unitFailedCount = new AtomicInteger(0);
    /**
     * Units submitted to the pool and not yet returned; raised under the lock in PrepareDownload,
     * lowered at the end of Download.
     */
    private AtomicInteger downloadingCount = new AtomicInteger(0);

    /**
     * Set after the first MD5 mismatch; from then on _refreshStr is appended to every request URL.
     */
    private boolean _hasMD5Retry = false;
    private String _refreshStr = "";
    private DownloadArg _arg;
    /**
     * Counts threads currently inside work methods; IsAborting reports true while an abort is
     * requested and this is above zero.
     */
    private AtomicInteger _abortPoint = new AtomicInteger(0);

    /**
     * Bytes still to fetch after subtracting chunk files already on disk; -1 until CalcTaskCount
     * runs, and TotalReceived is capped at it.
     */
    public long RealNeedDownloadSize = -1;
    public volatile boolean IsAbort = false;

    public static DownloadHelper CreateDownloader(IDownloadArg arg) {
        return new DownloadHelper(arg);
    }

    public DownloadHelper(IDownloadArg arg) {
        _arg = new DownloadArg(arg);
        if (_arg.endbleSpeedLimit) {
            // Shrinks the buffer to one thread's share of a window, e.g. 1 MiB/s over 12 threads
            // gives 1048576 / 12 / 10 = 8738 bytes, below the 20 KiB default; the max keeps it at
            // least 1 for tiny limits.
            _streamBufferSize = Math.max(1,Math.min(_streamBufferSize, (int) (LimitSpeed / MaxThreadNum() / 10)));
        }
        ResetState();
    }

    /**
     * Marks the download complete before notifying, so readers of _isComplete see the end state
     * once the callback runs.
     */
    private void Finish(boolean isSuccess) {
        _isComplete = true;
        _arg.OnComplete(isSuccess);
    }

    //计算任务数
    private void CalcTaskCount() {
        // If a combined file of exactly the target size is left from an earlier run, downloading
        // is skipped and only verified; CheckMd5 runs on the pool rather than the calling thread.
        File f = new File(GetFinalTempPath(_arg.destPath));
        if (f.exists() && f.length() == _arg.targetSize) {
            _totalReceived.set(RealNeedDownloadSize > 0 ? RealNeedDownloadSize : _arg.targetSize);
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    CheckMd5();
                }
            });
            return;
        }
        // Chunk size is a tenth of the target clamped to [1 MiB, 8 MiB]: 50 MiB gives 5 MiB
        // chunks, 200 MiB gives 8 MiB, and anything up to 1 MiB stays one unit.
        _maxClipSize = _arg.targetSize / 10;

        if (_maxClipSize < 1 * 1024 * 1024) {
            _maxClipSize = 1 * 1024 * 1024;
        }
        if (_maxClipSize > 8 * 1024 * 1024) {
            _maxClipSize = 8 * 1024 * 1024;
        }

        int taskCount = 1;
        if (_arg.targetSize > _maxClipSize) {
            // Rounded up so the last chunk takes the remainder, e.g. a 2.5 MiB target with 1 MiB
            // chunks yields 3 units.
            taskCount = (int) Math.ceil(_arg.targetSize * 1.0 / _maxClipSize);
        }

        _allDownloadUnitList = new ArrayList<DownloadUnit>(taskCount);
        _toDownloadUnitQueue = new LinkedBlockingQueue<DownloadUnit>();

        RealNeedDownloadSize = _arg.targetSize;

        _startTime = System.currentTimeMillis();
        for (int i = 0; i < taskCount; i++) {
            // Unit i covers fromIndex + i*clip through fromIndex + (i+1)*clip - 1, the last
            // clamped to toIndex; with fromIndex 0, clip 1048576 and toIndex 2621439 the units are
            // [0,1048575], [1048576,2097151], [2097152,2621439].
            long to = Math.min(_arg.toIndex, _maxClipSize * (i + 1) + _arg.fromIndex - 1);
            long from = _maxClipSize * i + _arg.fromIndex;

            // The temp path depends only on destination and index, which is what lets a later run
            // find and resume the same chunk files.
            DownloadUnit unit = new DownloadUnit(_arg.sourceUrls, _arg.destPath + TempMarkStr + i + ".temp", from, to, i);
            // Units start from the source whose size was read in StartDownLoad.
            unit._urlIndex = _urlIndex;
            _allDownloadUnitList.add(unit);

            File file = new File(unit.TempSavePath);
            // An existing chunk file's bytes are subtracted from what remains; an exact length
            // marks the unit done, a shorter one is queued and resumed, a longer one is queued and
            // Download deletes it.
            if (file.exists()) {
                RealNeedDownloadSize -= file.length();
                //下载完毕
                if (file.length() == to - from + 1) {
                    unit.Finish = true;
                    unit.Success = true;
                } else {
                    _toDownloadUnitQueue.add(unit);
                }
            } else {
                _toDownloadUnitQueue.add(unit);
            }
        }
        // Null means no finished unit to report; the call only starts dispatching.
        PrepareDownload(null);
    }


    /**
     * Runs at the start and again from each worker after its unit ends; the lock on this keeps
     * requeueing, dispatch and the finish check consistent between workers.
     */
    private void PrepareDownload(final DownloadUnit downloadUnit) {
        _abortPoint.incrementAndGet();
        synchronized (this){
            if (!(IsAbort && _isComplete)) {
                if (downloadUnit != null) {
                    // After any unit succeeds, units that had ended without success get a fresh
                    // budget and go back in the queue.
                    if (downloadUnit.Success) {
                        for (int i = 0; i < _allDownloadUnitList.size(); i++) {
                            DownloadUnit tempUnit = _allDownloadUnitList.get(i);
                            if (tempUnit.Finish && !tempUnit.Success) {
                                tempUnit.Finish = false;
                                tempUnit.RetryCount = 0;
                                _toDownloadUnitQueue.add(tempUnit);
                            }
                        }
                    } else {
                        // Merges the failed unit's own Error flags into the download's flags.
                        _error = _error | downloadUnit.Error;
                    }
                }
                // Dispatch stops when aborted, the queue is empty, a failure is counted, or
                // MaxThreadNum workers are busy; the counter is raised before submit so the limit
                // already includes the new worker.
                while (!IsAbort && _toDownloadUnitQueue.size() > 0 && unitFailedCount.get() == 0 && downloadingCount.get() < MaxThreadNum()) {
                    final DownloadUnit finalUnit = _toDownloadUnitQueue.poll();
                    downloadingCount.incrementAndGet();
                    executorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            Download(finalUnit);
                        }
                    });
                }

                // With no worker running, either every unit is done or dispatch has stopped, so
                // TryFinish settles the outcome; the last worker to return is the one that gets
                // here.
                if (downloadingCount.get() == 0) {
                    TryFinish();
                }
            }
        }
        _abortPoint.decrementAndGet();
    }

    /**
     * Append mode makes new bytes continue an existing partial chunk; parent directories and the
     * file are created on first use.
     */
    private FileOutputStream CreateFileStream(String path) throws IOException {
        File destFile = new File(path);
        if (!destFile.exists()) {
            createParentPath(destFile);
            destFile.createNewFile();
        }
        return new FileOutputStream(path, true);
    }

    /**
     * Runs on a pool thread for one unit; each pass of the loop is one HTTP attempt that resumes
     * at the temp file's current length.
     */
    private void Download(DownloadUnit downloadUnit) {
        _abortPoint.incrementAndGet();
        while (!IsAbort && !downloadUnit.Finish && downloadUnit.RetryCount <= _retryCountLimit) {
            long receivedBefore = _allReceived.get();
            // Counted before the check, so a limit of L allows L attempts before the unit is
            // marked failed.
            downloadUnit.RetryCount++;

            if (downloadUnit.RetryCount > _retryCountLimit) {
                downloadUnit.Finish = true;
                downloadUnit.Success = false;
                break;
            }

            HttpURLConnection conn = null;
            FileOutputStream os = null;
            InputStream is = null;
            int responseCode = -1;
            long totalLength = 0;
            try {
                File tempFile = new File(downloadUnit.TempSavePath);
                long tempLength = tempFile.length();
                os = CreateFileStream(downloadUnit.TempSavePath);

                // A file as long as the range or longer needs no request: exact means done, longer
                // is deleted so the next pass starts over, and either way an attempt is used.
                if (tempLength >= downloadUnit.To - downloadUnit.From + 1) {
                    //下载完毕
                    if (tempLength == downloadUnit.To - downloadUnit.From + 1) {
                        downloadUnit.Finish = true;
                        downloadUnit.Success = true;
                        continue;
                    } else {
                        //异常文件直接删除
                        tempFile.delete();
                        continue;
                    }
                }
                // After an MD5 retry the time query makes every URL differ from the first pass.
                String url = downloadUnit.CurUrl()+(_hasMD5Retry ? _refreshStr : "");

                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Connection", "close");
                conn.setConnectTimeout(5 * 1000);
                conn.setReadTimeout(5 * 1000);
                // Asks only for the bytes not yet on disk: unit [1048576,2097151] with 1000 bytes
                // saved requests bytes=1049576-2097151.
                conn.setRequestProperty("Range", "bytes=" + (downloadUnit.From + tempLength) + "-" + downloadUnit.To);
                conn.connect();

                responseCode = conn.getResponseCode();
                // 206 is the normal reply; 200 is accepted only when the request starts at byte 0
                // and the unit ends at the file's last byte, so a full body matches the range
                // exactly.
                if (responseCode == HttpURLConnection.HTTP_PARTIAL || (responseCode == HttpURLConnection.HTTP_OK && downloadUnit.From + tempLength == 0 && downloadUnit.To == _arg.targetSize - 1)) {
                    is = conn.getInputStream();
                }
                else if(HttpURLConnection.HTTP_NOT_FOUND == responseCode) {
                    // A 404 or any other status flags the error and moves to the next mirror;
                    // continue starts the next attempt after finally closes this one.
                    _error |= ErrorType.MissingFile;
                    downloadUnit.SwitchNextUrl();
                    Log.e("Unity","[DownloadHelper]responseCode:"+responseCode);
                    continue;
                }
                else {
                    _error |= ErrorType.NetError;
                    downloadUnit.SwitchNextUrl();
                    Log.e("Unity","[DownloadHelper]responseCode:"+responseCode);
                    continue;
                }


                int length;
                byte[] buffer = new byte[_streamBufferSize];
                while (!IsAbort) {
                    if (_arg.endbleSpeedLimit) {
                        long limitBytes = limitReadBytes.get();
                        // When the shared window's budget is spent, the thread waits until 100 ms
                        // have passed since the window began and opens a new one; the lock makes
                        // threads reset the window one at a time.
                        if (limitBytes > (LimitSpeed / 10)) {
                            // wait out the rest of the current 100ms window before reading again
                            synchronized (limitSpeedLock) {
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration < 100) {
                                    Thread.sleep(100 - duration);
                                }
                                limitReadBytes.set(0);
                                startTime = System.currentTimeMillis();
                            }
                            continue;
                        }
                    }

                    // Under the throttle each read takes at most a tenth of the buffer.
                    length = _arg.endbleSpeedLimit ? is.read(buffer, 0, _streamBufferSize / 10) : is.read(buffer, 0, _streamBufferSize);
                    // read returns -1 at end of stream; zero also ends the loop.
                    if (length <= 0 || IsAbort) {
                        break;
                    }
                    // Free space is checked against this read's size only.
                    if (length > tempFile.getUsableSpace()) {
                        throw new HardDiskFullException();
                    }
                    totalLength += length;

                    if (_arg.endbleSpeedLimit) {
                        limitReadBytes.addAndGet(length);
                    }

                    os.write(buffer, 0, length);
                    os.flush();

                    // _totalReceived tracks this download's progress, _allReceived the total
                    // across instances.
                    _totalReceived.addAndGet(length);
                    _allReceived.addAndGet(length);
                }
                os.flush();
                // Only an exact byte count marks success; a short body leaves the unit unfinished,
                // and the loop retries from the new file length.
                if (!IsAbort && tempLength + totalLength == downloadUnit.To - downloadUnit.From + 1) {
                    //下载完毕
                    downloadUnit.Finish = true;
                    downloadUnit.Success = true;
                }
            }
            catch (SocketException ex)
            {
                // progress was made, so the retry budget starts over
                if (totalLength > 0 || _allReceived.get() > receivedBefore) {
                    downloadUnit.RetryCount = 0;
                }
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    _error |= ErrorType.MissingFile;
                } else {
                    _error |= ErrorType.NetError;
                }
                // Socket failures also rotate to the next mirror for the following attempt.
                downloadUnit.SwitchNextUrl();
                Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            }
            catch (SocketTimeoutException ex)
            {
                // progress was made, so the retry budget starts over
                if (totalLength > 0 || _allReceived.get() > receivedBefore) {
                    downloadUnit.RetryCount = 0;
                }
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    _error |= ErrorType.MissingFile;
                } else {
                    _error |= ErrorType.NetError;
                }
                downloadUnit.SwitchNextUrl();
                Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            }
            catch (HardDiskFullException ex)
            {
                // A full disk ends the unit as failed at once, with no further attempts.
                downloadUnit.Finish = true;
                downloadUnit.Success = false;
                _error |= ErrorType.HardDiskFull;
                Log.e("Unity", "[DownloadHelper]HardDiskFullException");
            }
            catch (IOException ex)
            {
                // Other I/O errors keep the current mirror and use up an attempt.
                _error |= ErrorType.IOException;
                Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            }
            catch (Exception ex) {
                _error |= ErrorType.Exception;
                Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            } finally {
                // finally also runs on the continue paths, so every attempt releases its
                // connection and streams.
                if (conn != null) {
                    conn.disconnect();
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ex) {
                        Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ex) {
                        Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
                    }
                }
            }
        }
        // Reached when the unit is finished, out of attempts, or aborted.
        downloadingCount.decrementAndGet();
        if (!IsAbort) {
            if (downloadUnit.Success) {
                // Success clears the failure count and failure raises it; PrepareDownload stops
                // dispatching while it is non-zero.
                unitFailedCount.set(0);
            } else {
                unitFailedCount.incrementAndGet();
            }
            // Skipped after an abort, so an aborted download does not reach TryFinish from a
            // worker.
            PrepareDownload(downloadUnit);
        }
        _abortPoint.decrementAndGet();
    }

    //尝试合并文件
    private void TryFinish() {
        if (unitFailedCount.get() == 0) {
            for (int i = 0; i < _allDownloadUnitList.size(); i++) {
                if (!_allDownloadUnitList.get(i).Finish) {
                    return;
                }
            }
        }
        _endTime = System.currentTimeMillis();
        // Any unit without success fails the whole download; its chunk files stay on disk for a
        // later resume.
        for (int i = 0; i < _allDownloadUnitList.size(); i++) {
            if (!_allDownloadUnitList.get(i).Success) {
                Finish(false);
                return;
            }
        }
        // The joined file is then verified by CheckMd5, which also saves it.
        Boolean isCombineSuccess = CombineFiles();
        if (!IsAbort) {
            if (isCombineSuccess) {
                CheckMd5();
            } else {
                Finish(false);
            }
        }
    }

    /**
     * With no expected MD5 the combined file is saved and reported as success straight away.
     */
    private void CheckMd5() {
        _abortPoint.incrementAndGet();
        if (_arg.md5 == null || "".equals(_arg.md5)) {
            SaveFile();
            _error = 0;
            Finish(true);
            _abortPoint.decrementAndGet();
            return;
        }
        String md5 = getFileMD5(GetFinalTempPath(_arg.destPath));
        if(IsAbort){
            _abortPoint.decrementAndGet();
            return;
        }
        // An empty digest, from a missing file or a read error, counts as a mismatch.
        if (md5 == null || "".equals(md5) || !md5.equals(_arg.md5)) {
            Log.e("Unity", "[DownloadHelper]" + _arg.destPath + "MD5:" + md5 + ", targetMd5:" + _arg.md5);
            _error |= ErrorType.MD5Error;
            new File(GetFinalTempPath(_arg.destPath)).delete();
            // On the first mismatch the combined file is discarded and the units are rebuilt with
            // the time query; joining already deleted or renamed the chunk files, so the second
            // pass fetches everything again. A second mismatch fails the download.
            if (!_hasMD5Retry) {
                _hasMD5Retry = true;
                Calendar cal = Calendar.getInstance();
                // Calendar fields are concatenated without separators or padding, so the value
                // changes once a minute.
                _refreshStr = "?Time=" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1) + cal.get(Calendar.DATE) + cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE);
                _totalReceived.set(0);
                _endTime = 0;
                _startTime = 0;
                CalcTaskCount();
            } else {
                Finish(false);
            }
        } else {
            SaveFile();
            _error = 0;
            Finish(true);
        }
        _abortPoint.decrementAndGet();
    }

    /**
     * Replaces any existing destination by deleting it and renaming the verified combined file
     * onto its path.
     */
    private void SaveFile() {
        String finalTempPath = GetFinalTempPath(_arg.destPath);
        File file = new File(_arg.destPath);
        if (file.exists()) {
            file.delete();
        }
        new File(finalTempPath).renameTo(file);
    }

    /**
     * With several units, copies the chunk files in index order into the combined file and deletes
     * each after it is copied; with one unit, renames its file instead. Returns false on abort or
     * error, with a flag set.
     */
    private Boolean CombineFiles() {
        _abortPoint.incrementAndGet();
        String finalTempPath = GetFinalTempPath(_arg.destPath);
        File finalTempFile = new File(finalTempPath);
        if (finalTempFile.exists()) {
            finalTempFile.delete();
        }
        byte[] buffer = new byte[_streamBufferSize];
        int length;
        FileOutputStream fos = null;
        FileInputStream fis = null;

        try {
            if (_allDownloadUnitList.size() > 1) {
                fos = CreateFileStream(finalTempPath);

                for (int i = 0; i < _allDownloadUnitList.size(); i++) {
                    DownloadUnit unit = _allDownloadUnitList.get(i);
                    fis = unit.GetReadStream();
                    while (!IsAbort && ((length = fis.read(buffer, 0, buffer.length)) > 0) && !IsAbort) {
                        // Free space is checked before each buffer is written.
                        if (length <= finalTempFile.getUsableSpace()) {
                            fos.write(buffer, 0, length);
                        } else {
                            throw new HardDiskFullException();
                        }
                    }
                    fis.close();
                    // Stopping between chunks leaves the remaining chunk files on disk for a later
                    // resume.
                    if (IsAbort) {
                        _abortPoint.decrementAndGet();
                        return false;
                    }
                    unit.DeleteTempFile();
                }
                fos.flush();
                fos.close();
            } else {
                DownloadUnit downloadUnit = _allDownloadUnitList.get(0);
                File tempFile = new File(downloadUnit.TempSavePath);
                tempFile.renameTo(finalTempFile);
            }
        } catch (HardDiskFullException ex) {
            _error |= ErrorType.HardDiskFull;
            Log.e("Unity", "[DownloadHelper]HardDiskFullException");
            _abortPoint.decrementAndGet();
            return false;
        } catch (IOException ex) {
            _error |= ErrorType.CombineFile;
            Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            _abortPoint.decrementAndGet();
            return false;
        } catch (Exception ex) {
            _error |= ErrorType.CombineFile;
            Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            _abortPoint.decrementAndGet();
            return false;
        } finally {
            closeQuietly(fis);
            closeQuietly(fos);
        }
        _abortPoint.decrementAndGet();
        return true;
    }

    /**
     * Clears counters and flags for a new run. In split mode the target size is derived from the
     * range, e.g. fromIndex 100 and toIndex 199 give 100 bytes; otherwise the range covers the
     * whole file.
     */
    private void ResetState() {
        _error = 0;
        _urlIndex = 0;
        unitFailedCount.set(0);
        downloadingCount.set(0);
        _totalReceived.set(0);
        _isComplete = false;
        IsAbort = false;
        _abortPoint.set(0);
        _retryCountLimit = OVERRIDE_RETRY_COUNT_LIMIT > 0 ? OVERRIDE_RETRY_COUNT_LIMIT : DEFAULT_RETRY_COUNT_LIMIT;
        _hasMD5Retry = false;
        _refreshStr = "";
        if (_arg.GetSplitFile()) {
            _arg.targetSize = _arg.toIndex - _arg.fromIndex + 1;
        } else {
            _arg.fromIndex = 0;
            _arg.toIndex = _arg.targetSize - 1;
        }
    }

    private int MaxThreadNum() {
        // Single-threaded mode gives 1; otherwise a positive threadLimit is clamped to 12, and
        // zero or less means 12.
        return _arg.isMultiThread ?(_arg.threadLimit > 0?Math.min(_maxThreadNum, _arg.threadLimit):_maxThreadNum) : 1;
    }

    /**
     * Creates any missing parent directories so the file can then be created.
     */
    private static void createParentPath(File file) {
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
            createParentPath(parentFile);
        }
    }

    private static String GetFinalTempPath(String path) {
        return path + ".finalTemp";
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ex) {
                Log.e("Unity", "[DownloadHelper]" + ex.toString(), ex.fillInStackTrace());
            }
        }
    }

    /**
     * Static, so it changes the throttle for every instance; buffer sizes already computed in
     * constructors stay as they are.
     */
    public static void SetLimitSpeed(long limitSpeed) {
        LimitSpeed = limitSpeed;
    }

    /**
     * Read on each pass of Download's loop, so it takes effect mid-transfer; the buffer is only
     * shrunk at construction.
     */
    public void EnableSpeedLimit(boolean enableSpeedLimit) {
        _arg.endbleSpeedLimit = enableSpeedLimit;
    }

    public void SetThreadLimit(int threadLimit) {
        if (_arg.isMultiThread && _arg.threadLimit != threadLimit) {
            _arg.threadLimit = threadLimit;
        }
    }

    public void SetOverrideRetryCountLimit(int v) {
        OVERRIDE_RETRY_COUNT_LIMIT = v;
    }

    public void SetIsMultiThread(boolean isMultiThread) {
        if (_arg.isMultiThread != isMultiThread) {
            _arg.isMultiThread = isMultiThread;
        }
    }

    public int Error() {
        return _error;
    }

    /**
     * Returns the highest flag set: for 74 (64 + 8 + 2) halving gives 37, 18, 9, 4, 2, 1, six
     * non-zero steps, so the result is 1 << 6 = 64.
     */
    public int TopPriorityError() {
        int error = Error();
        if (error == 0) {
            return 0;
        }
        int priority = 0;
        while (error != 0) {
            error = error / 2;
            if (error != 0) {
                priority++;
            }
        }
        return 1 << priority;
    }

    /**
     * Capped at RealNeedDownloadSize, so reported progress never goes past the remaining size even
     * when bytes are fetched again.
     */
    public long TotalReceived() {
        long received = _totalReceived.get();
        return received > RealNeedDownloadSize ? RealNeedDownloadSize : received;
    }

    /**
     * Zero before the chunks are built, elapsed time while running, and fixed once TryFinish sets
     * the end time.
     */
    public long DownloadTime() {
        if (_startTime == 0) {
            return 0;
        }
        if (_endTime == 0) {
            return System.currentTimeMillis() - _startTime;
        }
        return _endTime - _startTime;
    }

    /**
     * Bytes per second, e.g. 5,000,000 bytes over 2500 ms gives 2,000,000.
     */
    public long AvgDownloadSpeed() {
        long downLoadTime = DownloadTime();
        if (RealNeedDownloadSize <= 0 || _startTime == 0 || downLoadTime == 0) {
            return 0;
        }
        //Byte/s
        return 1000 * _totalReceived.get() / downLoadTime;
    }

    /**
     * Sends HEAD and returns the Content-Length, which HttpURLConnection reports as -1 when
     * absent; on an exception it flags MissingFile or NetError and returns 0.
     */
    public long getFileLength(String path) {
        if (path == null) { return 0;}

        if("".equals(path)) { return 0;}

        HttpURLConnection conn = null;
        int responseCode = -1;

        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.connect();
            responseCode = conn.getResponseCode();
            return conn.getContentLength();
        }catch (Exception ex) {
            Log.e("Unity", "[DownloadHelper]getFileLength: ", ex.fillInStackTrace());
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                _error |= ErrorType.MissingFile;
            } else {
                _error |= ErrorType.NetError;
            }
        }finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return 0;
    }

    /**
     * Only sets the flag; workers notice it at their loop checks, and IsAborting shows when they
     * have all left.
     */
    public void Abort() {
        IsAbort = true;
    }

    public boolean IsAborting() {
        return IsAbort && _abortPoint.get() > 0;
    }

    /**
     * Replaces the argument and resets state without starting a download.
     */
    public void Refresh(IDownloadArg arg) {
        _arg = new DownloadArg(arg);
        ResetState();
    }

    /**
     * With no known size, mirrors are probed in order on the pool; the first positive size wins
     * and sets where units start, and if every mirror fails the download ends with NetError.
     */
    public void StartDownLoad() {
        ResetState();

        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }
        if (_arg.GetTargetSize() <= 0) {
            // Counted before submit, so IsAborting already sees the probe before it starts
            // running.
            _abortPoint.incrementAndGet();
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    if (!IsAbort) {
                        _arg.targetSize = getFileLength(_arg.sourceUrls[_urlIndex]);

                        while (_arg.targetSize <= 0) {
                            _urlIndex++;
                            if (_urlIndex >= _arg.sourceUrls.length) {
                                _error = _error | ErrorType.NetError;
                                Finish(false);
                                break;
                            }
                            _arg.targetSize = getFileLength(_arg.sourceUrls[_urlIndex]);
                        }

                        if (_arg.targetSize > 0) {
                            CalcTaskCount();
                        }
                    }
                    _abortPoint.decrementAndGet();
                }
            });
        } else {
            CalcTaskCount();
        }
    }

    /**
     * Returns the digest as lowercase hex, two digits per byte with a leading zero below 16, or an
     * empty string if the file is missing or cannot be read.
     */
    private static String getFileMD5(String path) {
        String value = "";
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return value;
        }
        byte[] buffer = new byte[2048];
        int len = 0;
        MessageDigest md5 = null;
        FileInputStream in = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 2048)) != -1) {
                md5.update(buffer, 0, len);
            }
            in.close();
            byte[] b = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                int j = ((int) b[i]) & 0xff;
                if (j < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(j));
            }
            value = buf.toString();
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            value = "";
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            value = "";
        }
        catch (IOException e) {
            e.printStackTrace();
            value = "";
        }
        finally {
            closeQuietly(in);
        }
        return value;
    }

    /**
     * Estimates the bytes still to fetch by subtracting every file under the destination's folder
     * whose path contains filePath plus the temp marker. The path needs a "." and a "/" before it,
     * e.g. "/data/a/b.bin" gives folder "/data/a".
     */
    public static long CalcRealDownloadSize(String filePath, long totoalFileSize)
    {
        long realSize = totoalFileSize;
        File file = new File(filePath);

        String destPath = filePath.substring(0,filePath.length() - filePath.substring(filePath.lastIndexOf(".")).length());
        String folderPath = destPath.substring(0,destPath.lastIndexOf("/"));

        String tmpMark = filePath + DownloadHelper.TempMarkStr;
        List<String> allPath = DownloadHelper.getFiles(folderPath);

        for(int i = 0; i < allPath.size(); i++)
        {
            String s = allPath.get(i);
            if(s.contains(tmpMark))
            {
                realSize -= new File(s).length();
            }
        }
        return realSize;
    }

    /**
     * Lists file paths under a directory recursively; a path that is not a directory is returned
     * on its own, whether or not it exists.
     */
    public static List<String> getFiles(String path) {
        List<String> files = new LinkedList<String>();
        File file = new File(path);

        if (file.isDirectory()) {
            File[] tempList = file.listFiles();

            if(tempList != null && tempList.length > 0)
            {
                for (int i = 0; i < tempList.length; i++) {
                    if (tempList[i].isDirectory()) {
                        files.addAll(getFiles(tempList[i].getPath()));
                    } else {
                        files.add(tempList[i].getPath());
                    }
                }
            }
        } else {
            files.add(file.getPath());
        }
        return files;
    }


}
