/*
 * Mutable record for one word's extra content. It holds a video bucket name and URL, enSubtitleUrl
 * and faSubtitleUrl, a PracticeType tag, a typed BasePractice with its raw practiceContent map, a
 * loaded flag and an order. No setter here derives one field from another. Callers must keep
 * practiceType, practiceContent and practice consistent themselves.
 */
package app.solnefen.android.wordextrapart.model;

import java.util.Map;

public class WordInfo {
    private PracticeType practiceType;
    private String videoBucketName;
    private String videoUrl;
    private String enSubtitleUrl;
    private String faSubtitleUrl;
    /**
     * Held as the interface, so either implementation fits. It carries its own loaded flag and
     * order, separate from this object's isLoaded and order.
     */
    private BasePractice practice;
    /**
     * Untyped map of practice data; nothing here converts it into practice.
     */
    private Map<String, Object> practiceContent;
    private boolean isLoaded;
    private int order;

    public String getFaSubtitleUrl() {
        return faSubtitleUrl;
    }

    public void setFaSubtitleUrl(String faSubtitleUrl) {
        this.faSubtitleUrl = faSubtitleUrl;
    }

    public String getEnSubtitleUrl() {
        return enSubtitleUrl;
    }

    public void setEnSubtitleUrl(String enSubtitleUrl) {
        this.enSubtitleUrl = enSubtitleUrl;
    }

    public Map<String, Object> getPracticeContent() {
        return practiceContent;
    }

    public void setPracticeContent(Map<String, Object> practiceContent) {
        this.practiceContent = practiceContent;

    }


    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public String getVideoBucketName() {
        return videoBucketName;
    }

    public void setVideoBucketName(String videoBucketName) {
        this.videoBucketName = videoBucketName;
    }


    public PracticeType getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(PracticeType practiceType) {
        this.practiceType = practiceType;
    }

    public BasePractice getPractice() {
        return practice;
    }

    public void setPractice(BasePractice practice) {
        this.practice = practice;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
