/*
 * Drives a form for requesting an electricity supply service. On creation it loads a station
 * detail and an agreement text. Setters then fill DriverServiceState, and submit sends every
 * collected field in one request. Each network call runs on the io scheduler and goes through
 * execute, which writes the async result back into state. Submit reads the state at call time, so
 * any field never set keeps its initial value.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

interface DriverServiceViewModel {
    interface Inputs
    
    class ViewModel(
        initialState: DriverServiceState,
        private val environment: Environment
    ) : MvRxViewModel<DriverServiceState>(initialState) {
        private val client: ApiClientType = environment.apiClient
        
        /**
         * Both loads start as soon as the view model is built, and their results can arrive in
         * either order.
         */
        init {
            getStation()
            agreement()
        }
        
        @Suppress("MemberVisibilityCanBePrivate")
        fun agreement() = withState {
            val request = client.agreement("0406").subscribeOn(Schedulers.io())
            execute(request) {
                val result = it()
                // Only a successful response with at least one entry yields the agreement digest and link
                if (result != null && result.ret == 200 && !result.infoList.isNullOrEmpty()) {
                    // The agreement is kept as a pair of digest first and content URL second, and
                    // each becomes an empty string when absent.
                    copy(agreement = result.infoList?.get(0)?.digest.orEmpty() to result.infoList?.get(0)?.contentUrl.orEmpty())
                } else {
                    // A failed, rejected or empty response leaves the state as it was.
                    copy()
                }
            }
        }
        
        @Suppress("MemberVisibilityCanBePrivate")
        fun getStation() = withState {
            val request = client.supEleStationDetail()
                .subscribeOn(Schedulers.io())
            // stationId stays empty while loading or after a failure, because it() is null then,
            // and submit sends whatever value it holds.
            execute(request) { copy(stationDetail = it, stationId = it()?.stationId.orEmpty()) }
        }
        
        fun contactNumber(mobile: String) = setState { copy(contactNumber = mobile) }
        
        fun setPrepayTBal(prepayTBal: String) = setState { copy(prepayTBal = prepayTBal) }
        
        fun setAppointmentTime(appointmentTime: String) = setState { copy(appointmentTime = appointmentTime) }
        
        /**
         * The arguments arrive as latitude then longitude but are stored as positionLon and
         * positionLat, so callers must keep that order.
         */
        fun setAddr(chargeAddr: String, latitude: String, longitude: String) =
            setState { copy(chargeAddr = chargeAddr, positionLon = longitude, positionLat = latitude) }
        
        fun contacts(contacts: String) = setState { copy(contacts = contacts) }
        
        fun setLicenseNo(licenseNo: String) = setState { copy(licenseNo = licenseNo) }
        
        fun setSupEleMoney(money: String) = setState { copy(supEleMoney = money) }
        
        /**
         * withState gives a snapshot, so values set after this call do not reach this request.
         */
        fun submit() = withState {
            val request = client.supEleRequest(
                it.chargeAddr,
                it.positionLon,
                it.positionLat,
                it.appointmentTime,
                it.contacts,
                it.contactNumber,
                it.licenseNo,
                it.supEleMoney,
                it.prepayTBal,
                it.stationId
            ).subscribeOn(Schedulers.io())
            execute(request) { copy(eleRequest = it) }
        }
        
        companion object : MvRxViewModelFactory<ViewModel, DriverServiceState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: DriverServiceState): ViewModel {
                // The activity is cast to ComponentCallbacks so Koin can resolve the shared
                // Environment.
                val environment by lazy { (viewModelContext.activity as ComponentCallbacks).getKoin().get<Environment>() }
                return ViewModel(state, environment)
            }
        }
    }
}
