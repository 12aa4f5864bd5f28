/*
 * Stand-in for Google Play services' sign-in client (com.google.android.gms:play-services-auth),
 * a sign-in service that can't be had here. Only the members the app calls are present.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
  /** The action of the stand-in's sign-in intent; whoever answers it returns the result. */
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  GoogleSignInClient() {}

  /** The intent that starts the sign-in; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
  public Intent getSignInIntent() {
    return new Intent(ACTION_SIGN_IN);
  }

  /** Ends the Google session on this device. */
  public void signOut() {
    // Returns nothing here, unlike Play services, whose signOut gives a Task<Void>.
    GoogleSignIn.lastSignedIn = null;
  }
}
