/*
 * Records a user's progress in one part as a Room row of part_progress_holder, keyed by a
 * generated int localid and pointing at its part and session through Long id columns. Alongside
 * the done flag it keeps four Long time values and a map of answers, all boxed so any of them can
 * be null.
 */
package app.solnefen.android.progressholder.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.solnefen.android.part.PartType;

import java.util.Map;

/**
 * The user's progress in one part of a session. Durations are milliseconds.
 */
@Entity(tableName = "part_progress_holder")
public class PartProgressHolder {

    /**
     * Room treats 0 as unset and assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    /**
     * Long, while Part.id is Integer; Long.valueOf(9).equals(Integer.valueOf(9)) is false, so
     * convert before looking up the Part.
     */
    @ColumnInfo(name = "part_id")
    private Long partId;

    @ColumnInfo(name = "part_name")
    private String partName;

    @ColumnInfo(name = "part_type")
    private PartType partType;

    @ColumnInfo(name = "session_name")
    private String sessionName;

    @ColumnInfo(name = "session_id")
    private Long sessionId;

    /**
     * Nullable; unboxing getDone() when unset throws NullPointerException.
     */
    private Boolean done;

    /**
     * Any unset duration unboxed in arithmetic, as in getRemainingDuration() - 1000, throws
     * NullPointerException.
     */
    @ColumnInfo(name = "default_duration")
    private Long defaultDuration;

    @ColumnInfo(name = "minimum_duration")
    private Long minimumDuration;

    @ColumnInfo(name = "remaining_duration")
    private Long remainingDuration;

    @ColumnInfo(name = "total_spent_time")
    private Long totalSpentTime;

    /**
     * Room has no built-in column type for a Map, so this field depends on a type converter; the
     * getter returns the held map itself, so edits to it change this holder.
     */
    private Map<Integer, Boolean> answers;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public PartType getPartType() {
        return partType;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public Long getDefaultDuration() {
        return defaultDuration;
    }

    public void setDefaultDuration(Long defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public Long getMinimumDuration() {
        return minimumDuration;
    }

    public void setMinimumDuration(Long minimumDuration) {
        this.minimumDuration = minimumDuration;
    }

    public Long getRemainingDuration() {
        return remainingDuration;
    }

    public void setRemainingDuration(Long remainingDuration) {
        this.remainingDuration = remainingDuration;
    }

    public Long getTotalSpentTime() {
        return totalSpentTime;
    }

    public void setTotalSpentTime(Long totalSpentTime) {
        this.totalSpentTime = totalSpentTime;
    }

    public Map<Integer, Boolean> getAnswers() {
        return answers;
    }

    public void setAnswers(Map<Integer, Boolean> answers) {
        this.answers = answers;
    }
}
