/*
 * Keeps one topic both as a Room row of the topic table and as an in-memory object that also
 * carries its sessions. Rows are keyed by the generated localid. Every other persisted field is an
 * ordinary column, named after the field unless @ColumnInfo renames it, so renaming such a field
 * changes the schema. All fields except localid are boxed, so a value that was never set stays
 * null instead of becoming 0 or false.
 */
package app.solnefen.android.home.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.solnefen.android.session.Session;

import java.util.List;

/**
 * A unit of a level. Stored in the topic table; sessions come with the home payload and are
 * not a column.
 */
@Entity(tableName = "topic")
public class Topic {

    /**
     * Room treats 0, the int default, as unset and assigns a fresh key on insert; a nonzero value
     * is written as given and may collide with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    private Long authorityId;

    /**
     * A plain column beside localid; the entity declares no unique index, so several rows may hold
     * the same id.
     */
    private Integer id;

    private String name;

    private String description;

    private Integer seq;

    @ColumnInfo(name = "level_id")
    private Integer levelId;

    private Long amount;

    /**
     * getPurchased() may return null, and unboxing that into a boolean, as in if
     * (topic.getPurchased()), throws NullPointerException.
     */
    private Boolean purchased;

    @ColumnInfo(name = "background_image_url")
    private String backgroundImageUrl;

    @ColumnInfo(name = "background_bucket_name")
    private String backgroundBucketName;

    @ColumnInfo(name = "background_content_id")
    private String backgroundImageContentId;

    /**
     * Not a column, so a Topic read back from the table has null sessions until setSessions is
     * called.
     */
    @Ignore
    private List<Session> sessions;

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public Long getAuthorityId() {
        return authorityId;
    }

    public void setAuthorityId(Long authorityId) {
        this.authorityId = authorityId;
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

    public Integer getLevelId() {
        return levelId;
    }

    public void setLevelId(Integer levelId) {
        this.levelId = levelId;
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

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }
}
