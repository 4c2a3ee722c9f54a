package app.solnefen.android.session;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.solnefen.android.home.model.HomePagePart;

import java.util.List;

/**
 * A session of a topic. Stored in the session table; its parts are not a column.
 */
@Entity(tableName = "session")
public class Session {

    /**
     * Room assigns this key on insert when it is 0; it is unrelated to id below.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    /**
     * A nullable Integer with no unique index, so several rows may share the same id value or have
     * none.
     */
    private Integer id;

    private String name;

    private String description;

    private Integer seq;

    @ColumnInfo(name = "topic_id")
    private Integer topicId;

    @ColumnInfo(name = "background_image_url")
    private String backgroundImageUrl;

    @ColumnInfo(name = "background_bucket_name")
    private String backgroundBucketName;

    /**
     * The column name differs from the field name (background_content_id vs
     * backgroundImageContentId), so queries must use the column name.
     */
    @ColumnInfo(name = "background_content_id")
    private String backgroundImageContentId;

    private String color;

    @ColumnInfo(name = "text_color")
    private String textColor;

    private Integer week;

    private Integer day;

    @Ignore
    private List<HomePagePart> parts;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundBucketName() {
        return backgroundBucketName;
    }

    public void setBackgroundBucketName(String backgroundBucketName) {
        this.backgroundBucketName = backgroundBucketName;
    }

    public String getBackgroundImageContentId() {
        return backgroundImageContentId;
    }

    public void setBackgroundImageContentId(String backgroundImageContentId) {
        this.backgroundImageContentId = backgroundImageContentId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    /**
     * Returns null for a row loaded from the database unless setParts was called on it.
     */
    public List<HomePagePart> getParts() {
        return parts;
    }

    public void setParts(List<HomePagePart> parts) {
        this.parts = parts;
    }
}
