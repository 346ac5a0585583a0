package model;

import note.ReleaseNote;

/**
 * One downloadable data pack as the server offers it: where to fetch it, its version, and the
 * release note shown once that version is downloaded.
 */
public class DataPackInfo {
    private String url;
    private long version;
    private ReleaseNote releaseNote;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public ReleaseNote getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(ReleaseNote releaseNote) {
        this.releaseNote = releaseNote;
    }
}
