/*
 * Room entity for the level table: a local key apart from the server id, a course_id column tying
 * the level to its course, a nullable price and purchased state, and display colors and a
 * background image. Its topics live in memory only; Room skips that field, so a Level built from a
 * row has null topics until a caller sets them.
 */
package app.solnefen.android.home.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A level of a course. Stored in the level table; its topics are not a column.
 */
@Entity(tableName = "level")
public class Level {

    /**
     * Local key; 0 means not yet stored, and SQLite assigns the next value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    private Integer id;

    private Long authorityId;

    private String name;

    private String description;

    @ColumnInfo(name = "level_number")
    private Integer levelNumber;

    /**
     * Stored as course_number's counterpart course_id; raw SQL must use the column name, not
     * courseId.
     */
    @ColumnInfo(name = "course_id")
    private Integer courseId;

    /**
     * Three states: true, false or null; a null must be checked before unboxing to boolean.
     */
    private Boolean purchased;

    @ColumnInfo(name = "text_color")
    private String textColor;

    private String color;

    private Long amount;

    @ColumnInfo(name = "background_image_url")
    private String backgroundImageUrl;

    /**
     * Not stored; topic rows carry their own level_id column, which TopicDao.findByLevelId can use
     * to refill this list.
     */
    @Ignore
    private List<Topic> topics;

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

    public Long getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(Long authorityId) {
        this.authorityId = authorityId;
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

    public Integer getLevelNumber() {
        return levelNumber;
    }

    public void setLevelNumber(Integer levelNumber) {
        this.levelNumber = levelNumber;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
