/*
 * Room entity for the quote table holding display text, text and background colors, an optional
 * background image URL and a QuoteType. QuoteDao_Impl writes and reads it, turning type into a
 * string through Converter in both directions.
 */
package app.solnefen.android.home.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A home page quote or banner; type says which slot it is for and is stored by name.
 */
@Entity(tableName = "quote")
public class Quote {

    /**
     * Local key; a value of 0 is bound as NULL on insert, so SQLite assigns one.
     */
    @PrimaryKey(autoGenerate = true)
    private int localid;

    private Integer id;

    private String text;

    @ColumnInfo(name = "text_color")
    private String textColor;

    @ColumnInfo(name = "background_image_url")
    private String backgroundImageUrl;

    @ColumnInfo(name = "background_color")
    private String backgroundColor;

    /**
     * Saved as the string Converter makes of it and rebuilt from that string on read; findByType
     * matches on the same string.
     */
    private QuoteType type;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public QuoteType getType() {
        return type;
    }

    public void setType(QuoteType type) {
        this.type = type;
    }
}
