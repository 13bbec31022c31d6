/*
 * Holds two compile-time constants, a boolean flag and a key string.
 */
package com.ls.android.persistence.libs

class Secrets {
  companion object {
    const val USE_PAY_NONGHANG = false

    const val DES_KEY = "YOUR_DES_KEY"
  }
}
