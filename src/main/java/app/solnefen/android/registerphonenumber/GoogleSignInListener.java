/*
 * Callback interface through which a completed Google sign-in hands over the signed-in account.
 */
package app.solnefen.android.registerphonenumber;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleSignInListener {

    void googleSignedIn(GoogleSignInAccount account);
}
