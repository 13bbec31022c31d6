/*
 * Exposes CurrentUserType.logout as a single callable step.
 */
package com.ls.android.persistence.libs

class Logout(
    private val currentUser: CurrentUserType
) {
    fun execute() {
        this.currentUser.logout()
    }
}
