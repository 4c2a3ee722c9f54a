package app.solnefen.android.home.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A part as listed under a session in the home payload (name and order only).
 */
@Entity(tableName = "home_part")
public class HomePagePart {

    /**
     * Local key; 0 means not yet stored, and SQLite assigns the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    /**
     * Server id, kept apart from localid and nullable, so it may be absent.
     */
    private Integer id;

    private String name;

    private Integer seq;

    @ColumnInfo(name = "session_id")
    private Integer sessionId;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
