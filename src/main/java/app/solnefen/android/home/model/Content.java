/*
 * Plain holder for one video's id, title, text and the names of its video, two subtitle and
 * thumbnail files. It has getters only and no setters or constructor, so every field stays null
 * until filled from outside the class.
 */
package app.solnefen.android.home.model;

/**
 * One public video. The file fields are file names on the download server, not URLs.
 */
public class Content {
    private Long id;
    private String title;
    private String text;
    private String videoFile;
    private String enSubtitleFile;
    private String faSubtitleFile;
    private String thumbnailFile;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public String getEnSubtitleFile() {
        return enSubtitleFile;
    }

    public String getFaSubtitleFile() {
        return faSubtitleFile;
    }

    public String getThumbnailFile() {
        return thumbnailFile;
    }
}
