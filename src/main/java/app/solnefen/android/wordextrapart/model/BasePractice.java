/*
 * Common contract for a practice: aligned per-item lists of sentences, URLs and bucket names, plus
 * answers, a loaded flag and an order.
 */
package app.solnefen.android.wordextrapart.model;

import app.solnefen.android.common.view.Answer;

import java.util.List;

public interface BasePractice {
    void updateUrls(List<String> urls);

    Boolean isLoaded();

    List<String> sentences();

    void loaded(Boolean loaded);

    List<String> updateUrls();

    List<String> bucketNames();

    List<Answer> answers();

    int getOrder();

    void setOrder(int order);
}
