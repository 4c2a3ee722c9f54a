/*
 * Holds one planned day as a Room row of the week_day table. Besides day, week and seq, each row
 * copies the names and ids of its course, level, topic, session and part, plus the topic's display
 * fields, so the row stands on its own. The entity declares no foreign keys, so the database does
 * not keep these copies in step with other tables.
 */
package app.solnefen.android.profile;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day of the user's plan as shown on the profile. Times are preformatted text.
 */
@Entity(tableName = "week_day")
public class WeekDay {

    /**
     * Long, so null lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localId;

    /**
     * Ids here are Long while Part.id and Topic.id are Integer;
     * Long.valueOf(4).equals(Integer.valueOf(4)) is false, so convert before matching.
     */
    @ColumnInfo(name = "part_id")
    private Long partId;

    @ColumnInfo(name = "part_name")
    private String partName;

    /**
     * Text, whereas Part keeps its type as PartType, so the two compare only after conversion.
     */
    @ColumnInfo(name = "part_type")
    private String partType;

    @ColumnInfo(name = "session_id")
    private Long sessionId;

    @ColumnInfo(name = "session_name")
    private String sessionName;

    /**
     * A number, unlike the preformatted remainingTime and spentTime strings of this row; no unit
     * is fixed here.
     */
    @ColumnInfo(name = "session_default_duration")
    private Long sessionDefaultDuration;

    private Integer day;

    private Integer week;

    @ColumnInfo(name = "topic_id")
    private Long topicId;

    @ColumnInfo(name = "topic_name")
    private String topicName;

    @ColumnInfo(name = "level_id")
    private Long levelId;

    @ColumnInfo(name = "level_name")
    private String levelName;

    @ColumnInfo(name = "course_id")
    private Long courseId;

    @ColumnInfo(name = "course_name")
    private String courseName;

    /**
     * Nullable; unboxing getAuthorized() when unset throws NullPointerException.
     */
    private Boolean authorized;

    @ColumnInfo(name = "remaining_time")
    private String remainingTime;

    /**
     * No range or uniqueness is declared, so several days may share a seq value.
     */
    private Integer seq;

    @ColumnInfo(name = "topic_description")
    private String topicDescription;

    @ColumnInfo(name = "topic_background_url")
    private String topicBackgroundUrl;

    /**
     * Long, as Topic.amount and Profile.currentTopicAmount are, so the value copies across without
     * conversion.
     */
    @ColumnInfo(name = "topic_amount")
    private Long topicAmount;

    @ColumnInfo(name = "topic_text_color")
    private String topicTextColor;

    @ColumnInfo(name = "topic_color")
    private String topicColor;

    /**
     * Text like remainingTime, while PartProgressHolder's totalSpentTime is a Long of
     * milliseconds, so adding them up needs parsing.
     */
    @ColumnInfo(name = "spent_time")
    private String spentTime;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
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

    public Long getSessionDefaultDuration() {
        return sessionDefaultDuration;
    }

    public void setSessionDefaultDuration(Long sessionDefaultDuration) {
        this.sessionDefaultDuration = sessionDefaultDuration;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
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

    public Long getLevelId() {
        return levelId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public void setTopicDescription(String topicDescription) {
        this.topicDescription = topicDescription;
    }

    public String getTopicBackgroundUrl() {
        return topicBackgroundUrl;
    }

    public void setTopicBackgroundUrl(String topicBackgroundUrl) {
        this.topicBackgroundUrl = topicBackgroundUrl;
    }

    public Long getTopicAmount() {
        return topicAmount;
    }

    public void setTopicAmount(Long topicAmount) {
        this.topicAmount = topicAmount;
    }

    public String getTopicTextColor() {
        return topicTextColor;
    }

    public void setTopicTextColor(String topicTextColor) {
        this.topicTextColor = topicTextColor;
    }

    public String getTopicColor() {
        return topicColor;
    }

    public void setTopicColor(String topicColor) {
        this.topicColor = topicColor;
    }

    public String getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(String spentTime) {
        this.spentTime = spentTime;
    }
}
