package app.question2;

import org.jetbrains.annotations.NotNull;

/**
 * One text of a read-aloud question and its type.
 */
public final class ReadAloudContent {
    private int type;
    @NotNull
    private String content = "";

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @NotNull
    public String getContent() {
        return this.content;
    }

    public void setContent(@NotNull String content) {
        this.content = content;
    }
}
