/*
 * Copies download settings from an IDownloadArg once, at construction, and serves them back
 * through the same interface, forwarding only completion to that source. Later changes to the
 * public fields change what the getters return, but nothing is written back to the source.
 */
package com.zeus.unitynativedownloader;

public class DownloadArg implements IDownloadArg {
    private IDownloadArg _proxy;
    public static final int WholeFile = 0;
    public static final int PartialFile = 1;

    private int _type = WholeFile;

    public String destPath;

    public long fromIndex = -1;

    public boolean isMultiThread = false;

    public String md5;

    public String[] sourceUrls;

    public long targetSize = -1;

    public int threadLimit = -1;

    public long toIndex = -1;

    public boolean endbleSpeedLimit = false;

    /**
     * Reads every setting from the proxy immediately, so a null proxy throws here. The split-file
     * flag is stored in _type as PartialFile or WholeFile. These reads always replace the -1 and
     * false field defaults.
     */
    public DownloadArg(IDownloadArg proxy) {
        this._proxy = proxy;
        this._type = this._proxy.GetSplitFile() ? PartialFile : WholeFile;
        this.sourceUrls = this._proxy.GetSourceUrls();
        this.destPath = this._proxy.GetDestPath();
        this.isMultiThread = proxy.GetIsMultiThread();
        this.threadLimit = this._proxy.GetThreadLimit();
        this.endbleSpeedLimit = this._proxy.IsLimitSpeed();
        this.targetSize = this._proxy.GetTargetSize();
        this.fromIndex = this._proxy.GetFromIndex();
        this.toIndex = this._proxy.GetToIndex();
        this.md5 = this._proxy.GetMD5();
    }

    @Override
    public String GetDestPath() {
        return this.destPath;
    }

    @Override
    public long GetFromIndex() {
        return this.fromIndex;
    }

    @Override
    public boolean GetIsMultiThread() {
        return this.isMultiThread;
    }

    @Override
    public String GetMD5() {
        return this.md5;
    }

    @Override
    public String[] GetSourceUrls() {
        return this.sourceUrls;
    }

    @Override
    public boolean GetSplitFile() {
        // True only when the constructor saw the source report a split file.
        return this._type == PartialFile;
    }

    @Override
    public long GetTargetSize() {
        return this.targetSize;
    }

    @Override
    public int GetThreadLimit() {
        return this.threadLimit;
    }

    @Override
    public long GetToIndex() {
        return this.toIndex;
    }

    @Override
    public boolean IsLimitSpeed() {
        return this.endbleSpeedLimit;
    }

    @Override
    public void OnComplete(boolean isSuccess) {
        // The result goes to the source object given at construction.
        if (this._proxy != null) {
            this._proxy.OnComplete(isSuccess);
        }
    }
}
