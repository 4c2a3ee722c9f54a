/*
 * Hands the name request to the repository and returns its Observable as it is; Dagger builds this
 * class through the @Inject constructor with the repository supplied by the module.
 */
package app.solnefen.android.registerusername;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterNameUseCase {
    private final RegisterNameRepository registerNameRepository;

    @Inject
    public RegisterNameUseCase(RegisterNameRepository registerNameRepository) {
        this.registerNameRepository = registerNameRepository;
    }
    public Observable<RegisterNameResponse> registerUserName(RegisterNameRequest registerNameRequest) {
        return registerNameRepository.registerUserName(registerNameRequest);
    }
}
