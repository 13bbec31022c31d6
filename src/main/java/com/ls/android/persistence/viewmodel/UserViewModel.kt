/*
 * An MvRx view model for editing the user profile: it loads the profile on creation, uploads a
 * picked image and sends sex or nickname changes. Setters store the picked image path, sex and
 * name in state, and add, modifySex and modifyName read those fields, so the setters must run
 * first. Each request runs on the IO scheduler through execute, whose reducer copies the async
 * result into a state field. The modify reducers call user() to reload the profile.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

interface UserViewModel {
    class ViewModel(initialState: UserViewModelState,
                    private val environment: Environment): MvRxViewModel<UserViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        init {
            // Starts the profile load as soon as the view model is built, so userResult begins in
            // a loading state.
            user()
        }

        fun image(image: ImageMedia) {
            setState {
                copy(url = image.path)
            }
        }

        fun add() = withState {
            // Uses the path stored by image(), so image() must be called before add().
            val file = File(it.url)
            val body = RequestBody.create(MediaType.parse("image/png"), file)
            // The upload is one multipart part named "user", with the file's own name as the
            // filename.
            val user = MultipartBody.Part.createFormData("user", file.name, body)
            val observable = client.user(user).subscribeOn(Schedulers.io())
            execute(observable) {
                copy(imageResult = it)
            }
        }

        // Loads the profile and refreshes the cached current user on a successful response
        fun user() = withState {
            val observable = client.user().subscribeOn(Schedulers.io())
            execute(observable) {
                // it() gives a value only when the result is a success, so loading and failed
                // states skip the refresh.
                it()?.let { response ->
                    if (response.ret == 200) {
                        val user = response.decrypt(environment.gson)
                        environment.currentUser.refresh(user)
                    }
                }
                copy(userResult = it)
            }
        }

        fun modifySex() = withState {
            val observable = client.user(mapOf("sex" to it.sex)).subscribeOn(Schedulers.io())
            execute(observable) {
                user()
                copy(modifyResult = it)
            }
        }

        fun modifyName() = withState {
            val observable = client.user(mapOf("custNickname" to it.name)).subscribeOn(Schedulers.io())
            execute(observable) {
                user()
                copy(modifyResult = it)
            }
        }

        fun sex(value: String) {
            setState {
                copy(sex = value)
            }
        }

        fun name(value: CharSequence) {
            setState {
                copy(name = value.toString())
            }
        }


        companion object: MvRxViewModelFactory<ViewModel, UserViewModelState> {
            @JvmStatic override fun create(viewModelContext: ViewModelContext, state: UserViewModelState): ViewModel {
                val context = viewModelContext.activity
                // Environment is resolved lazily from the activity's Koin scope.
                val environment: Environment by context.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
