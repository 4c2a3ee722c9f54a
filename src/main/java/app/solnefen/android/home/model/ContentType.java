/*
 * Lists the kinds of content: slang, vocabulary and lyrics.
 */
package app.solnefen.android.home.model;

public enum ContentType {
    Slang,
    Vocabulary,
    Lyrics
}
