/*
 * Holds one playable media item: its URI, a display name, a MIME type and two subtitle URI
 * strings, plus an optional ExoPlayer DataSource.Factory set after construction. The two
 * constructors differ only in taking the URI as a string, which is parsed with Uri.parse, or as a
 * ready Uri. toString returns the name.
 */
package app.solnefen.android.common.util;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class SimpleMedia {

    public static final String MIME_TYPE_SS = "application/vnd.ms-sstr+xml";
    public static final String MIME_TYPE_DASH = "application/dash+xml";
    public static final String MIME_TYPE_HLS = "application/x-mpegURL";
    public static final String MIME_TYPE_VIDEO_MP4 = "video/mp4";


    public final String name;
    public final Uri uri;
    public final String mimeType;
    public final String faSubtitleUri;
    public final String enSubtitleUri;

    /**
     * Not final and set by neither constructor, so it stays null until setDataSourceFactory is
     * called.
     */
    public DataSource.Factory dataSourceFactory;

    public SimpleMedia(String uri, String faSubtitleUri, String enSubtitleUri, String name, String mimeType) {
        this.uri = Uri.parse(uri);
        this.name = name;
        this.faSubtitleUri = faSubtitleUri;
        this.enSubtitleUri = enSubtitleUri;
        this.mimeType = mimeType;
    }

    public SimpleMedia(Uri uri, String faSubtitleUri, String enSubtitleUri, String name, String mimeType) {
        this.uri = uri;
        this.name = name;
        this.faSubtitleUri = faSubtitleUri;
        this.enSubtitleUri = enSubtitleUri;
        this.mimeType = mimeType;
    }

    public void setDataSourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public String toString() {
        return name;
    }


}
