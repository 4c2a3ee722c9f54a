/*
 * Room entity for one row of a user's progress in a session. It holds the topic and session ids
 * and names, the start and end times, the default, remaining and total spent durations, a done
 * flag, and the step count and current step. Every persisted field except localid is a boxed type,
 * so each of those columns can hold NULL and reads back as null. The part-holder list is not a
 * column. getPartProgressHolder can only be called after setPartProgressHolders has given it a
 * list.
 */
package app.solnefen.android.progressholder.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.solnefen.android.part.PartType;

import java.util.List;

/**
 * The user's progress in one session. Durations are milliseconds; the part holders are stored
 * in their own table.
 */
@Entity(tableName = "session_progress_holder")
public class SessionProgressHolder {

    /**
     * With autoGenerate, Room treats a localid of 0 as unset and assigns a new key on insert, so
     * new rows should leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    @ColumnInfo(name = "topic_id")
    private Long topicId;

    @ColumnInfo(name = "topic_name")
    private String topicName;

    @ColumnInfo(name = "session_id")
    private Long sessionId;

    @ColumnInfo(name = "session_name")
    private String sessionName;

    @ColumnInfo(name = "start_time")
    private Long startTime;

    @ColumnInfo(name = "end_time")
    private Long endTime;

    @ColumnInfo(name = "default_duration")
    private Long defaultDuration;

    @ColumnInfo(name = "remaining_duration")
    private Long remainingDuration;

    @ColumnInfo(name = "total_spent_time")
    private Long totalSpentTime;

    private Boolean done;

    @ColumnInfo(name = "step_count")
    private Integer stepCount;

    @ColumnInfo(name = "current_step")
    private Integer currentStep;

    @Ignore
    private List<PartProgressHolder> partProgressHolders;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getDefaultDuration() {
        return defaultDuration;
    }

    public void setDefaultDuration(Long defaultDuration) {
        this.defaultDuration = defaultDuration;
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

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public Integer getStepCount() {
        return stepCount;
    }

    public void setStepCount(Integer stepCount) {
        this.stepCount = stepCount;
    }

    public Integer getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }

    public List<PartProgressHolder> getPartProgressHolders() {
        return partProgressHolders;
    }

    public void setPartProgressHolders(List<PartProgressHolder> partProgressHolders) {
        this.partProgressHolders = partProgressHolders;
    }

    /**
     * The holder of the first part of this type, or null when there is none.
     */
    public PartProgressHolder getPartProgressHolder(PartType type) {
        // Iterates the list directly, so a null list throws NullPointerException. The enum is
        // compared with ==, and the first match in list order is returned even if later entries
        // share the type.
        for (PartProgressHolder partProgressHolder : partProgressHolders) {
            if (partProgressHolder.getPartType() == type) {
                return partProgressHolder;
            }
        }
        return null;
    }
}
