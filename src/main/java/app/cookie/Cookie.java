/*
 * Describes one stored cookie as a Room entity for the COOKIE table, with one column per field.
 * CookieStore also builds these objects and saves lists of them through PrefsUtils.
 */
package app.cookie;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "COOKIE")
public class Cookie {
    /**
     * A null rowId lets Room generate the key on insert; CookieStore creates cookies with null
     * here.
     */
    @PrimaryKey(autoGenerate = true)
    public Long rowId;

    @ColumnInfo(name = "DOMAIN")
    public String domain;

    @ColumnInfo(name = "PATH")
    public String path;

    @ColumnInfo(name = "PORT")
    public int port;

    @ColumnInfo(name = "NAME")
    public String name;

    /**
     * Marked non-null, so Room makes the column NOT NULL; the setter and constructor do not check
     * it.
     */
    @ColumnInfo(name = "VALUE")
    public @NonNull
    String value;

    /**
     * CookieStore writes 0 here for the cookies it creates.
     */
    @ColumnInfo(name = "EXPIRES")
    public long expires;

    public Cookie() {
    }

    public String getDomain() {
        return domain;
    }

    public long getExpires() {
        return expires;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getPort() {
        return port;
    }

    public String getValue() {
        return value;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Cookie(Long rowId, String domain, String path, int port, String name, String value, long expires) {
        this.rowId = rowId;
        this.domain = domain;
        this.path = path;
        this.port = port;
        this.name = name;
        this.value = value;
        this.expires = expires;
    }
}
