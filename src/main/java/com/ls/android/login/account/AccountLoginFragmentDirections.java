/*
 * Supplies three argument-free navigation actions from the account login screen, to SMS login,
 * registration and the forget screen. Each call wraps a fixed R.id action id in a new
 * ActionOnlyNavDirections, which carries an empty argument Bundle.
 */
package com.ls.android.login.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ls.android.login.R;

public class AccountLoginFragmentDirections {
  private AccountLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountLoginFragmentToSMSLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountLoginFragment_to_SMSLoginFragment);
  }

  @NonNull
  public static NavDirections actionAccountLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountLoginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionAccountLoginFragmentToForgetFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountLoginFragment_to_forgetFragment);
  }
}
