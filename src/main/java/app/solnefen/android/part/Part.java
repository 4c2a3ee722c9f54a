/*
 * Keeps one part as a Room row of the part table, keyed by the generated localId and tied to its
 * session only through the session_id value. Persisted fields are columns named after the field
 * unless @ColumnInfo renames them.
 */
package app.solnefen.android.part;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

/**
 * One exercise of a session. content is the part's own JSON object, kept as a map and stored
 * as JSON text.
 */
@Entity(tableName = "part")
public class Part {

    /**
     * Integer, so a null value lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer localId;

    /**
     * An ordinary column with no unique index declared, so duplicate rows with the same id are
     * possible.
     */
    private Integer id;

    private String name;

    private String description;

    private Integer seq;

    /**
     * Nullable, so unboxing getOptional() into a boolean throws NullPointerException when no value
     * was set.
     */
    @ColumnInfo(name = "is_optional")
    private Boolean optional;

    private PartType type;

    private String color;

    @ColumnInfo(name = "text_color")
    private String textColor;

    /**
     * A raw Map without key or value types; Room has no built-in column type for it, so storing it
     * depends on a type converter, and callers must cast what they read.
     */
    private Map content;

    /**
     * Integer, while Profile and WeekDay hold session ids as Long;
     * Long.valueOf(7).equals(Integer.valueOf(7)) is false, so compare via intValue() or
     * longValue().
     */
    @ColumnInfo(name = "session_id")
    private Integer sessionId;

    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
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

    public Boolean getOptional() {
        return optional;
    }

    public void setOptional(Boolean optional) {
        this.optional = optional;
    }

    public PartType getType() {
        return type;
    }

    public void setType(PartType type) {
        this.type = type;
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

    public Map getContent() {
        return content;
    }

    public void setContent(Map content) {
        this.content = content;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
