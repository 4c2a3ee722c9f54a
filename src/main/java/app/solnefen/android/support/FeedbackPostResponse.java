package app.solnefen.android.support;

/**
 * Reply of the support send call; no field of it is read, only a non-empty body is needed.
 */
public class FeedbackPostResponse {
}
