/*
 * Runs a favourites screen on MvRx state. Each action reads the current state with withState,
 * calls the API client on the IO scheduler, and folds the async result into one field of
 * CollectionsViewModelState. Loading the list also starts one station request per entry, and all
 * of them write to the single station field, tagged with their index. getCollection, addCollection
 * and deleteCollection read collectionId and collectionName from state, so those setters must run
 * first.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.vo.StationResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CollectionsViewModel {

  class ViewModel(
    initialState: CollectionsViewModelState,
    private val environment: Environment
  ) : MvRxViewModel<CollectionsViewModelState>(initialState) {

    private val client = environment.apiClient

    fun collections() {
      withState {
        // Empties the list before the request, so stale entries are not shown while it loads.
        setState { copy(stations = mutableListOf()) }
        client.collections("01")
          .subscribeOn(Schedulers.io())
          .execute {
            // Returning the unchanged state skips Loading, so isShowLoading keeps whatever
            // showLoading last set.
            if (it is Loading) return@execute this
            // Placeholder entries per favourite; station details are loaded separately by index
            val list = mutableListOf<StationResult>()
            // MvRx also runs this reducer for Fail, where it() is null, so stations
            // becomes empty. A null relaId becomes "" and still triggers a station request.
            it()?.prefList?.forEachIndexed { index, pref ->
              val relaId = pref?.relaId ?: ""
              // Each response replaces the previous station value, and position tells the view
              // which row it fills; for example, the third favourite arrives with position 2.
              station(relaId, index)
              list.add(StationResult(stationId = relaId, stationName = pref?.relaName ?: ""))
            }
            copy(isShowLoading = false, stations = list)
          }
      }
    }

    fun getCollection() {
      withState {
        client.pref("01", it.collectionId)
          .subscribeOn(Schedulers.io())
          .execute {
            copy(collectionByIdResult = it)
          }
      }
    }

    fun addCollection() {
      withState {
        client.pref("01", it.collectionId, it.collectionName, false)
          .subscribeOn(Schedulers.io())
          .execute {
            copy(submitResult = it)
          }
      }
    }

    fun deleteCollection() {
      withState {
        // Same endpoint as addCollection, with the flag set to true and an empty name.
        client.pref("01", it.collectionId, "", true)
          .subscribeOn(Schedulers.io())
          .execute {
            copy(deleteResult = it)
          }
      }
    }

    fun station(stationId: String, index: Int) {
      withState {
        client.station(stationId)
          .subscribeOn(Schedulers.io())
          .execute {
            // While Loading or on Fail, it() is null, so station becomes null.
            copy(station = it()?.copy(position = index))
          }
      }
    }

    fun collectionId(it: String) = setState { copy(collectionId = it) }

    fun status(it: Boolean) = setState { copy(status = it) }

    fun stationName(it: String) = setState { copy(collectionName = it) }

    fun showLoading(it: Boolean) = setState { copy(isShowLoading = it) }

    companion object : MvRxViewModelFactory<ViewModel, CollectionsViewModelState> {
      @JvmStatic
      override fun create(viewModelContext: ViewModelContext, state: CollectionsViewModelState): ViewModel {
        // Environment is resolved lazily from the Koin container of the hosting activity.
        val environment: Environment by viewModelContext.activity.inject()
        return ViewModel(state, environment)
      }
    }
  }
}
