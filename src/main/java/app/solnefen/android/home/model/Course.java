/*
 * Room entity for the course table, holding a local key apart from the server id, a nullable price
 * and purchased state, and display colors and a background image. The levels ride along in memory
 * only: Room skips that field, so a Course built from a row has null levels until a caller sets
 * them.
 */
package app.solnefen.android.home.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A course on the home page. Stored in the course table; its levels are not a column.
 */
@Entity(tableName = "course")
public class Course {

    /**
     * Local key; with autoGenerate a value of 0 means not yet stored, and SQLite assigns the next
     * key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    /**
     * Server id, separate from localid and nullable, so a course can be stored without one.
     */
    private Integer id;

    private Long authorityId;

    private String name;

    private String description;

    /**
     * The column name differs from the field name, so raw SQL must use course_number and
     * language_id.
     */
    @ColumnInfo(name = "course_number")
    private Integer courseNumber;

    @ColumnInfo(name = "language_id")
    private Integer languageId;

    private Long amount;

    /**
     * Three states: true, false or null; a null must be checked before unboxing to boolean.
     */
    private Boolean purchased;

    private String color;

    @ColumnInfo(name = "text_color")
    private String textColor;

    @ColumnInfo(name = "background_image_url")
    private String backgroundImageUrl;

    /**
     * Not stored; only filled when a caller sets it, for example from the level rows' own
     * course_id column.
     */
    @Ignore
    private List<Level> levels;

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

    public Integer getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(Integer courseNumber) {
        this.courseNumber = courseNumber;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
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

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public List<Level> getLevels() {
        return levels;
    }

    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }
}
