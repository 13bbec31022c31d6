/*
 * Holds the current user in a BehaviorSubject and mirrors it to MMKV-backed preferences, next to
 * the access token, refresh token and login flag. At construction the stored JSON user, or a blank
 * User, is replayed into the subject, and later users are written back as JSON. login and logout
 * update the flag and tokens and push a new user, which observableUser subscribers receive.
 */
package com.ls.android.persistence.libs

import com.google.gson.Gson
import com.ls.android.base.util.ObjectUtils
import com.ls.android.persistence.libs.preferences.BooleanMMKVType
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.vo.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CurrentUser(
    private val accessTokenPreference: StringMMKVType,
    private val refreshTokenPreference: StringMMKVType,
    private val userPreference: StringMMKVType,
    private val isLoginPreference: BooleanMMKVType,
     val gson: Gson
) : CurrentUserType() {

    private val user = BehaviorSubject.create<User>()
    private val disposables = CompositeDisposable()

    init {

        // The subscription is made before the first onNext, so skip(1) drops the restored user
        // below. Every later non-null user, from login, refresh or logout, is serialized to the
        // user preference.
        this.user
            .skip(1)
            .filter { ObjectUtils.isNotNull(it) }
            .subscribe {
                val userString = gson.toJson(it, User::class.java)
                this.userPreference.set(userString)
            }

        val userObject = gson.fromJson(this.userPreference.get(), User::class.java)
        // When parsing yields null, an empty User is pushed instead, so getUser and new
        // subscribers always start with a value.
        if (userObject != null) {
            this.user.onNext(userObject)

        } else {
            this.user.onNext(User())
        }
    }

    override fun isLogin(): Boolean = this.isLoginPreference.get()

    override fun login(
        newUser: User,
        accessToken: String,
        refreshToken: String,
        time: Long
    ) {
        Timber.d("Login user " + newUser.name())

        isLoginPreference.set(true)

        accessTokenPreference.set(accessToken)
        refreshTokenPreference.set(refreshToken)

        user.onNext(newUser)
    }

    override fun logout() {
        Timber.d("Logout  user")

        user.onNext(User())

        // These deletes run after onNext(User()) has synchronously written the blank user.
        // Deleting the user preference here removes that write; in the reverse order, the blank
        // user would stay stored.
        isLoginPreference.delete()
        userPreference.delete()
        refreshTokenPreference.delete()
        accessTokenPreference.delete()
    }

    override fun getAccessToken(): String? = accessTokenPreference.get()
    override fun getRefreshToken(): String? = refreshTokenPreference.get()

    override fun refresh(freshUser: User) = user.onNext(freshUser)

    override fun refreshToken(token: String, refreshToken: String) {
        accessTokenPreference.set(token)
        this.refreshTokenPreference.set(refreshToken)
    }

    override fun observableUser(): Observable<User> = user
    override fun getUser(): User? = user.value
}
