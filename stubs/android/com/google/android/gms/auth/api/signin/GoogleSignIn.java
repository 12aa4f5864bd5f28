/*
 * Stand-in for Google Play services' sign-in entry point (com.google.android.gms:play-services-auth),
 * a sign-in service that can't be had here. Only the members the app calls are present.
 * Which Google account signs in is set by the run or the test: GoogleSignIn.signedInEmail.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  /** The email of the Google account that the next sign-in returns. */
  public static volatile String signedInEmail = "demo@example.com";

  static GoogleSignInAccount lastSignedIn;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return lastSignedIn;
  }

  /** The account of a sign-in that returned RESULT_OK: the one for signedInEmail. */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    // Ignores data and always succeeds, unlike Play services, which reads the result intent and
    // fails when sign-in was cancelled.
    lastSignedIn = new GoogleSignInAccount(signedInEmail);
    return Tasks.forResult(lastSignedIn);
  }
}
