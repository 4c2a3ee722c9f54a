/*
 * Holds the signed-in user's profile as a Room row of the profile table. Where the user stands is
 * flattened into name and id column pairs for course, level, topic and session, and a name, id and
 * type for the part, followed by the current topic's amount, description, image and colours.
 * weekDaysInfo rides along only in memory: it is not a column, so it is null on any Profile read
 * back from the table.
 */
package app.solnefen.android.profile;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The signed-in user's profile. Times are preformatted text; the week days are not a column.
 */
@Entity(tableName = "profile")
public class Profile {

    /**
     * Long, so null tells Room to assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Long localId;

    /**
     * A String, unlike the numeric ids of Topic, Part and the current* fields, and an ordinary
     * column with no unique index, so nothing here keeps the table to a single profile row.
     */
    private String id;

    @ColumnInfo(name = "phone_number")
    private String phoneNumber;

    private String name;

    @ColumnInfo(name = "profile_image_url")
    private String profileImageUrl;

    /**
     * Text, while WeekDay keeps day and week as Integer, so comparing the two needs this value
     * parsed first.
     */
    @ColumnInfo(name = "current_day")
    private String currentDay;

    @ColumnInfo(name = "current_week")
    private String currentWeek;

    private String greeting;

    private String quote;

    /**
     * Preformatted text, unlike PartProgressHolder's Long totalSpentTime, so the two cannot be
     * added together without parsing.
     */
    @ColumnInfo(name = "total_spent_time")
    private String totalSpentTime;

    @ColumnInfo(name = "total_remaining_time")
    private String totalRemainingTime;

    /**
     * Course, level, topic, session and part each keep their name beside their id; nothing here
     * keeps a name consistent with its id.
     */
    @ColumnInfo(name = "current_course_name")
    private String currentCourseName;

    /**
     * Each current* id is a Long, but Topic.id and Part.id are Integer;
     * Long.valueOf(3).equals(Integer.valueOf(3)) is false, so convert before comparing.
     */
    @ColumnInfo(name = "current_course_id")
    private Long currentCourseId;

    @ColumnInfo(name = "current_level_name")
    private String currentLevelName;

    @ColumnInfo(name = "current_level_id")
    private Long currentLevelId;

    @ColumnInfo(name = "current_topic_name")
    private String currentTopicName;

    @ColumnInfo(name = "current_topic_id")
    private Long currentTopicId;

    @ColumnInfo(name = "current_session_name")
    private String currentSessionName;

    @ColumnInfo(name = "current_session_id")
    private Long currentSessionId;

    @ColumnInfo(name = "current_part_name")
    private String currentPartName;

    @ColumnInfo(name = "current_part_id")
    private Long currentPartId;

    /**
     * Stored as text, whereas Part and PartProgressHolder use PartType, so matching them needs a
     * conversion.
     */
    @ColumnInfo(name = "current_part_type")
    private String currentPartType;

    /**
     * Nullable; unboxing getAuthorized() when it was never set throws NullPointerException.
     */
    private Boolean authorized;

    /**
     * The column is named current_topic_amout, and queries and migrations must use that spelling;
     * the Long type matches Topic.amount, so the value copies across without conversion.
     */
    @ColumnInfo(name = "current_topic_amout")
    private Long currentTopicAmount;

    @ColumnInfo(name = "current_topic_description")
    private String currentTopicDescription;

    /**
     * Only the URL is kept here, while Topic also stores a bucket name and content id for its
     * background.
     */
    @ColumnInfo(name = "current_topic_background_image_url")
    private String currentTopicBackgroundImageUrl;

    @ColumnInfo(name = "current_topic_color")
    private String currentTopicColor;

    @ColumnInfo(name = "current_topic_text_color")
    private String currentTopicTextColor;

    /**
     * Not a column, so saving and reloading a Profile drops this list; set it again after each
     * load where it is needed.
     */
    @Ignore
    private List<WeekDay> weekDaysInfo;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getTotalSpentTime() {
        return totalSpentTime;
    }

    public void setTotalSpentTime(String totalSpentTime) {
        this.totalSpentTime = totalSpentTime;
    }

    public String getTotalRemainingTime() {
        return totalRemainingTime;
    }

    public void setTotalRemainingTime(String totalRemainingTime) {
        this.totalRemainingTime = totalRemainingTime;
    }

    public String getCurrentCourseName() {
        return currentCourseName;
    }

    public void setCurrentCourseName(String currentCourseName) {
        this.currentCourseName = currentCourseName;
    }

    public Long getCurrentCourseId() {
        return currentCourseId;
    }

    public void setCurrentCourseId(Long currentCourseId) {
        this.currentCourseId = currentCourseId;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public Long getCurrentLevelId() {
        return currentLevelId;
    }

    public void setCurrentLevelId(Long currentLevelId) {
        this.currentLevelId = currentLevelId;
    }

    public String getCurrentTopicName() {
        return currentTopicName;
    }

    public void setCurrentTopicName(String currentTopicName) {
        this.currentTopicName = currentTopicName;
    }

    public Long getCurrentTopicId() {
        return currentTopicId;
    }

    public void setCurrentTopicId(Long currentTopicId) {
        this.currentTopicId = currentTopicId;
    }

    public String getCurrentSessionName() {
        return currentSessionName;
    }

    public void setCurrentSessionName(String currentSessionName) {
        this.currentSessionName = currentSessionName;
    }

    public Long getCurrentSessionId() {
        return currentSessionId;
    }

    public void setCurrentSessionId(Long currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public String getCurrentPartName() {
        return currentPartName;
    }

    public void setCurrentPartName(String currentPartName) {
        this.currentPartName = currentPartName;
    }

    public Long getCurrentPartId() {
        return currentPartId;
    }

    public void setCurrentPartId(Long currentPartId) {
        this.currentPartId = currentPartId;
    }

    public String getCurrentPartType() {
        return currentPartType;
    }

    public void setCurrentPartType(String currentPartType) {
        this.currentPartType = currentPartType;
    }

    public Boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    public Long getCurrentTopicAmount() {
        return currentTopicAmount;
    }

    public void setCurrentTopicAmount(Long currentTopicAmount) {
        this.currentTopicAmount = currentTopicAmount;
    }

    public String getCurrentTopicDescription() {
        return currentTopicDescription;
    }

    public void setCurrentTopicDescription(String currentTopicDescription) {
        this.currentTopicDescription = currentTopicDescription;
    }

    public String getCurrentTopicBackgroundImageUrl() {
        return currentTopicBackgroundImageUrl;
    }

    public void setCurrentTopicBackgroundImageUrl(String currentTopicBackgroundImageUrl) {
        this.currentTopicBackgroundImageUrl = currentTopicBackgroundImageUrl;
    }

    public String getCurrentTopicColor() {
        return currentTopicColor;
    }

    public void setCurrentTopicColor(String currentTopicColor) {
        this.currentTopicColor = currentTopicColor;
    }

    public String getCurrentTopicTextColor() {
        return currentTopicTextColor;
    }

    public void setCurrentTopicTextColor(String currentTopicTextColor) {
        this.currentTopicTextColor = currentTopicTextColor;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this Profile.
     */
    public List<WeekDay> getWeekDaysInfo() {
        return weekDaysInfo;
    }

    public void setWeekDaysInfo(List<WeekDay> weekDaysInfo) {
        this.weekDaysInfo = weekDaysInfo;
    }
}
