/*
 * Lists the two kinds of feedback post; the support screen sends AppMessage.
 */
package app.solnefen.android.support;

public enum FeedbackPostType {
    AppMessage,
    ErrorReport
}
