/*
 * Stand-in for Google Play services' signed-in account (com.google.android.gms:play-services-auth),
 * a sign-in service that can't be had here. Only the members the app calls are present.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private final String email;

  GoogleSignInAccount(String email) {
    this.email = email;
  }

  public String getEmail() {
    // Always the email, unlike Play services: null without requestEmail.
    return email;
  }
}
