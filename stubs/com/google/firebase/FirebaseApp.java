// Stand-in for Firebase's app registry (the Firebase services are not served here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
  private static FirebaseApp instance;

  public static FirebaseApp initializeApp(Context context) {
    // This never gives null, unlike Firebase when no options are configured.
    if (instance == null) {
      instance = new FirebaseApp();
    }
    return instance;
  }
}
