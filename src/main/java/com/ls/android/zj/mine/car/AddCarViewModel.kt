/*
 * Reads a vehicle registration photo, sends it for recognition, and lets the user submit the
 * recognized vehicle as a new car, tracking each request in AddCarState. Creating the ViewModel
 * starts loading the car color codes. photo() encodes the image as Base64, sends it to the cards
 * endpoint, and copies the parsed vehicle fields and the image path into state. colorCode()
 * records the user's choice. submit() then posts those state values as multipart form parts, so
 * photo() and colorCode() are expected to run first. Each request runs on the io scheduler, and
 * its Async result is stored through execute.
 */
package com.ls.android.zj.mine.car

import android.text.TextUtils
import android.util.Base64
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.android.ext.android.inject

interface AddCarViewModel {
    class ViewModel(initialState: AddCarState,
                    private val environment: Environment) : MvRxViewModel<AddCarState>(initialState) {

        val client: ApiClientType = environment.apiClient

        init {
            // Requests the color codes as soon as the ViewModel exists, so they can load before
            // the user picks a color.
            codes()
        }

        companion object : MvRxViewModelFactory<ViewModel, AddCarState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: AddCarState): ViewModel {
                // Environment is taken lazily from the hosting activity's Koin scope and then
                // passed to the constructor.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }
        }

        /**
         * codesResult goes through Loading and then Success or Fail as the request progresses.
         */
        fun codes() = withState {
            client.carColorCodes()
                    .subscribeOn(Schedulers.io())
                    .execute { copy(codesResult = it) }
        }

        /**
         * Only stores the code; it is sent later as the colorCode part in submit().
         */
        fun colorCode(colorCode: String) = setState { copy(colorCode = colorCode) }

        fun photo(path: String?) = withState {
            // imageToBase64 is evaluated while the call is being built, before subscribeOn
            // applies, so the file read does not run on the io scheduler.
            client.cards(imageToBase64(path))
                    .subscribeOn(Schedulers.io())
                    .execute {
                        // execute calls this reducer once on Loading and again on Success or Fail,
                        // so it() is null until the response arrives; every parsed field reads ""
                        // until then, and stays "" on failure. submit (the button) is true only for
                        // a response whose ret is 200.
                        copy(cards = it,
                                path = path ?: "",
                                submit = it()?.ret == 200,
                                licenseNo = it()?.vehicleResult?.licenseNo ?: "",
                                vin = it()?.vehicleResult?.vin ?: "",
                                issueDate = it()?.vehicleResult?.issueDate ?: "",
                                ownerName = it()?.vehicleResult?.ownerName ?: "",
                                brandModel = it()?.vehicleResult?.brandModel ?: "",
                                useTypeName = it()?.vehicleResult?.useTypeName ?: "",
                                addr = it()?.vehicleResult?.addr ?: "",
                                certApplyTime = it()?.vehicleResult?.certApplyTime ?: "",
                                engineNo = it()?.vehicleResult?.engineNo ?: "",
                                carTypeName = it()?.vehicleResult?.carTypeName ?: "")
                    }
        }

        fun submit() = withState {

            // Every text part reads the state as it is now; fields the recognition did not fill
            // are sent as "". The pic part uploads the file at state.path as image/png and uses
            // the file's own name as the part filename.
            client.addMyCar(MultipartBody.Part.createFormData("licenseNo", it.licenseNo),
                    MultipartBody.Part.createFormData("vin", it.vin),
                    MultipartBody.Part.createFormData("issueDate", it.issueDate),
                    MultipartBody.Part.createFormData("ownerName", it.ownerName),
                    MultipartBody.Part.createFormData("brandModel", it.brandModel),
                    MultipartBody.Part.createFormData("useTypeName", it.useTypeName),
                    MultipartBody.Part.createFormData("addr", it.addr),
                    MultipartBody.Part.createFormData("certApplyTime", it.certApplyTime),
                    MultipartBody.Part.createFormData("engineNo", it.engineNo),
                    MultipartBody.Part.createFormData("carTypeName", it.carTypeName),
                    MultipartBody.Part.createFormData("pic", File(it.path).name, RequestBody.create(MediaType.parse("image/png"), File(it.path))),
                    MultipartBody.Part.createFormData("colorCode", it.colorCode))
                    .subscribeOn(Schedulers.io())
                    .execute { copy(addCarResult = it) }
        }

        /**
         * Returns "" when the path is null or empty, or when reading throws IOException. Otherwise
         * it returns the whole file as a Base64 string with default flags.
         */
        private fun imageToBase64(path: String?): String {
            var `is`: InputStream? = null
            var data: ByteArray? = null
            var result: String? = ""
            try {
                if (TextUtils.isEmpty(path)) {
                    return ""
                }
                `is` = FileInputStream(path)
                //创建一个字符流大小的数组。
                data = ByteArray(`is`.available())
                //写入数组
                `is`.read(data)
                //byte数组转base64
                result = Base64.encodeToString(data, Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing happens in finally, so the stream is released even when reading fails;
                // an error on close is only printed.
                try {
                    `is`?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            // result starts as "" and is only ever replaced by encodeToString's output, so it is
            // non-null here.
            return result!!
        }
    }
}
