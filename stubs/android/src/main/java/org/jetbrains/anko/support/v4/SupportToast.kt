/* Stand-in for Anko's support-fragment helpers (org.jetbrains.anko.support.v4, not served by any registry):
   toast from a Fragment. */
package org.jetbrains.anko.support.v4

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a short toast in the fragment's activity. */
fun Fragment.toast(message: CharSequence): Toast =
    Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }
