package ads.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A splash-screen ad kept in the AdBanner table: shown between start and end (milliseconds), for
 * residenceTime, from the image downloaded to filePath.
 */
@Entity(indices = {@Index({"start", "end"})})
public class AdBanner {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @Nullable
    private String imgUrl;
    @NonNull
    private String remoteId = "";
    @Nullable
    private String url;
    @Nullable
    private String note;
    private int residenceTime;
    @Nullable
    private String filePath;
    private long start;
    private long end;
    @Nullable
    private String backPathJSON;
    @Nullable
    private String buttonText;
    @Nullable
    private String backgroundColor;
    @Nullable
    private String textColor;
    @Nullable
    private String hasButton;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Nullable
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @NonNull
    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(@NonNull String remoteId) {
        this.remoteId = remoteId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    public void setNote(@Nullable String note) {
        this.note = note;
    }

    public int getResidenceTime() {
        return residenceTime;
    }

    public void setResidenceTime(int residenceTime) {
        this.residenceTime = residenceTime;
    }

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(@Nullable String filePath) {
        this.filePath = filePath;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    @Nullable
    public String getBackPathJSON() {
        return backPathJSON;
    }

    public void setBackPathJSON(@Nullable String backPathJSON) {
        this.backPathJSON = backPathJSON;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Nullable
    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(@Nullable String textColor) {
        this.textColor = textColor;
    }

    @Nullable
    public String getHasButton() {
        return hasButton;
    }

    public void setHasButton(@Nullable String hasButton) {
        this.hasButton = hasButton;
    }
}
