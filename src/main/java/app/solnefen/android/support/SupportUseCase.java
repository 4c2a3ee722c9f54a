/*
 * Passes ticket sends straight to SupportRepository and returns its Observable unchanged.
 */
package app.solnefen.android.support;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SupportUseCase {
    private SupportRepository repository;


    @Inject
    public SupportUseCase(SupportRepository repository) {
        this.repository = repository;
    }

    /**
     * Applies no threading; the view model chooses the schedulers.
     */
    Observable<FeedbackPostResponse> sendTicket(final FeedbackPost post) {
        return repository.sendTicket(post);
    }
}
