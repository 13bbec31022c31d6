package com.ls.android.persistence.libs;

import androidx.annotation.Nullable;

import com.ls.android.persistence.vo.User;

import io.reactivex.Observable;

/**
 * Session state: the current user, its access and refresh tokens, and the login flag.
 * Java, so that Kotlin callers may read the getters both as properties and as functions.
 */
public abstract class CurrentUserType {
    public abstract void login(User newUser, String accessToken, String refreshToken, long time);

    public abstract void logout();

    @Nullable
    public abstract String getAccessToken();

    @Nullable
    public abstract String getRefreshToken();

    public abstract void refresh(User freshUser);

    public abstract void refreshToken(String token, String refreshToken);

    public abstract Observable<User> observableUser();

    @Nullable
    public abstract User getUser();

    public abstract boolean isLogin();
}
