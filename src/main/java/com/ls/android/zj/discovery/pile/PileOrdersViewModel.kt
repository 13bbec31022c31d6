/*
 * Drives a form that submits a pile application with three document photos to an outside gateway,
 * keeping every field in MvRx state. Setters store paths, region codes and personal fields, and
 * execute-wrapped network calls write their results back into state. Calls need an order:
 * getImageToken gets a sessionId, each add...Image call uploads its stored path with that
 * sessionId and keeps the returned code, and add combines those codes with the user fields and
 * submits them. Gateway requests send Blowfish-encrypted data, the MD5 of that ciphertext and the
 * "zja" constant.
 */
package com.ls.android.zj.discovery.pile

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.zj.othernetwork.OtherApiClinetType
import com.ls.android.zj.vo.SGCCEntry
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

interface PileOrdersViewModel {
    class ViewModel(
            initialState: PileOrdersViewModelState,
            private val environment: Environment,
            otherApiClinetType: OtherApiClinetType
    ) : MvRxViewModel<PileOrdersViewModelState>(initialState) {

        private val otherClient: OtherApiClinetType = otherApiClinetType

        /**
         * The same key encrypts both the session request and the final submission.
         */
        private val key = "BLOWFISH_KEY_PLACEHOLDER"

        /**
         * Read again on each access, so it follows the current user; it is empty when no user is
         * present.
         */
        private val userId: String
            get() = environment.currentUser.user?.custNo.orEmpty()

        /**
         * 申报列表
         */
        fun piles() {
            execute(otherClient.SGCCPiles().subscribeOn(Schedulers.io())) {
                // Clears isShowing once the request completes, whether it succeeds or fails; while
                // loading it keeps its current value.
                copy(pilesResult = it, isShowing = if (it.complete) false else isShowing)
            }
        }

        fun isShowing(isShowing: Boolean) = setState { copy(isShowing = isShowing) }

        /**
         * 网关会话，上传图片时使用
         */
        fun getImageToken() {
            // The payload is a one-field JSON object built from a template. The MD5 on the next
            // line is taken over the encrypted text, not the plain JSON.
            val data = BlowfishECBUtil.BlowfishUtil(key, "{\"userId\":\"$userId\"}")
            execute(otherClient.getImageTocken(data, MD5Utils.encodeMD5(data), "zja").subscribeOn(Schedulers.io())) {
                // The sessionId stays unchanged while loading, on failure, or when the response or
                // its data is null.
                copy(sessionId = it()?.data?.sessionId ?: sessionId)
            }
        }

        fun IDFront(path: String) = setState { copy(IDFront = path) }

        fun IDBack(path: String) = setState { copy(IDBack = path) }

        fun property(path: String) = setState { copy(property = path) }

        /**
         * Reads sessionId and the path at call time, so calling before getImageToken succeeds
         * uploads with whatever sessionId the state already holds.
         */
        fun addIDFrontImage() = withState {
            // As with the session, a loading or failed upload keeps the earlier code.
            execute(upload(it.sessionId, it.IDFront)) { copy(IDFrontCode = it() ?: IDFrontCode) }
        }

        fun addIDBackImage() = withState {
            execute(upload(it.sessionId, it.IDBack)) { copy(IDBackCode = it() ?: IDBackCode) }
        }

        fun addPropertyImage() = withState {
            execute(upload(it.sessionId, it.property)) { copy(propertyCode = it() ?: propertyCode) }
        }

        /**
         * The session goes as a text/plain part and the file as a "file" part labelled image/jpeg,
         * whatever the file's real format.
         */
        private fun upload(sessionId: String, path: String) = File(path).let { file ->
            otherClient.uploadPoleImage(
                    RequestBody.create(MediaType.parse("text/plain"), sessionId),
                    MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
            ).subscribeOn(Schedulers.io())
        }

        fun country(code: String) = setState { copy(country = code) }

        fun city(code: String) = setState { copy(city = code) }

        fun street(code: String) = setState { copy(street = code) }

        /**
         * 所选区县的街道
         */
        fun street() = withState {
            // Looks up streets for the stored county code, so country must be set before this
            // call.
            execute(otherClient.streets(it.country).subscribeOn(Schedulers.io())) { copy(streetsResult = it) }
        }

        fun setUser(name: String, ID: String, mobile: String, address: String) =
                setState { copy(name = name, ID = ID, mobile = mobile, address = address) }

        /**
         * 提交申报
         */
        fun add() = withState {
            // Attachments are always front, back and property in that order, each paired with the
            // ID number stored by setUser.
            val attachments = listOf(it.IDFrontCode, it.IDBackCode, it.propertyCode).map { code ->
                SGCCEntry.AttachlistBean.AttachlistInfoBean(attachmentId = code.toString(), certNo = it.ID)
            }
            // The address fills both elecAddr and address, and the name fills both consName and
            // propName.
            val entry = SGCCEntry(userId = userId, consName = it.name, elecAddr = it.address, cityCode = it.city,
                    countyCode = it.country, streetCode = it.street, address = it.address, propName = it.name,
                    propTel = it.mobile, attachmentList = SGCCEntry.AttachlistBean(attachments))
            val data = BlowfishECBUtil.BlowfishUtil(key, environment.gson.toJson(entry))
            execute(otherClient.uploadSendPole(data, MD5Utils.encodeMD5(data), "zja").subscribeOn(Schedulers.io())) {
                copy(result = it)
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, PileOrdersViewModelState> {

            @JvmStatic
            override fun create(
                    viewModelContext: ViewModelContext,
                    state: PileOrdersViewModelState
            ): PileOrdersViewModel.ViewModel {
                // Both dependencies are resolved lazily from the activity's Koin scope; the
                // activity is cast to ComponentCallbacks to reach inject.
                val otherApiClinetType: OtherApiClinetType by (viewModelContext.activity as ComponentCallbacks)
                        .inject()
                val environment: Environment by (viewModelContext.activity as ComponentCallbacks)
                        .inject()
                return ViewModel(state, environment, otherApiClinetType)
            }
        }
    }
}
