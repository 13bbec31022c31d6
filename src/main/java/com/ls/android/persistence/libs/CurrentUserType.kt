package com.ls.android.persistence.libs

import com.ls.android.persistence.vo.User
import io.reactivex.Observable

/**
 * Session state: the current user, its access and refresh tokens, and the login flag.
 */
abstract class CurrentUserType {
    abstract fun login(newUser: User, accessToken: String, refreshToken: String, time: Long)

    abstract fun logout()

    abstract fun getAccessToken(): String?

    abstract fun getRefreshToken(): String?

    abstract fun refresh(freshUser: User)

    abstract fun refreshToken(token: String, refreshToken: String)

    abstract fun observableUser(): Observable<User>

    abstract fun getUser(): User?

    abstract fun isLogin(): Boolean
}
