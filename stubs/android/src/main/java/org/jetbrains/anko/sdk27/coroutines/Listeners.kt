/* Stand-in for Anko's sdk27-coroutines listener helpers (not served by any registry): onCheckedChange for a
   RadioGroup. The handler runs directly inside the listener call, on the main thread. */
package org.jetbrains.anko.sdk27.coroutines

import android.widget.RadioGroup

/** Sets the group's checked-change listener to [handler]. */
fun RadioGroup.onCheckedChange(handler: (group: RadioGroup?, checkedId: Int) -> Unit) {
    setOnCheckedChangeListener { group, checkedId -> handler(group, checkedId) }
}
