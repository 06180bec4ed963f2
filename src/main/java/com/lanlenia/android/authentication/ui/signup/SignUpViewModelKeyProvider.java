package com.lanlenia.android.authentication.ui.signup;

import hr.d_2;
import pr.a_2;

public final class SignUpViewModelKeyProvider implements a_2 {
  /**
   * The key depends only on the name string, so both must change together.
   */
  public static String getKey() {
    return d_2.d(SignUpViewModelName.getViewModelClassName());
  }
}
