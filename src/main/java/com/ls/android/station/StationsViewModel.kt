/*
 * Loads station lists page by page for the current location and list position. Changing page
 * starts a fetch through the selectSubscribe in init, and a successful result replaces the station
 * list through asyncSubscribe, so loadMore and refresh only adjust page. The location should be
 * set with place before a fetch, since the request reads its latitude and longitude.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.amap.api.location.AMapLocation
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface StationsViewModel {
  interface Inputs {
    fun setShowing(showing: Boolean)
    fun place(location: AMapLocation)
  }

  class ViewModel(
    initialState: StationsState,
    private val environment: Environment
  ) : MvRxViewModel<StationsState>(initialState), Inputs {

    val inputs: Inputs = this
    private val client = environment.apiClient

    init {
      asyncSubscribe(StationsState::result,
        onSuccess = {
          setState {
            // A null chcList becomes an empty list; each success replaces stations rather than
            // appending to them.
            copy(stations = it.chcList ?: listOf())
          }
        })

      // Every page change, whether from loadMore or refresh, starts a new fetch.
      selectSubscribe(StationsState::page) {
        stations()
      }
    }

    override fun setShowing(showing: Boolean) {
      setState { copy(isShowing = showing) }
    }

    override fun place(location: AMapLocation) {
      setState {
        copy(place = location)
      }
    }

    fun stations() {
      withState {
        // Positions 0, 1 and 2 map to the API's orderType codes; any other position sends an
        // empty code.
        val position = when (it.position) {
          0 -> "02"
          1 -> "03"
          2 -> "01"
          else -> ""
        }
        val obs = client.stations(
          positionLat = it.place.latitude.toString(),
          positionLon = it.place.longitude.toString(),
          orderType = position,
          pageNum = it.page,
          totalNum = "20"
        ).subscribeOn(Schedulers.io())

        // execute sets result to Loading, then Success or Fail, and the asyncSubscribe above turns
        // a success into stations.
        execute(obs) {
          copy(result = it)
        }
      }

    }

    fun loadMore() {
      setState {
        copy(page = this.page + 1)
      }
    }

    fun refresh() {
      // On page 1, setting page to 1 would not change it, so the distinct selectSubscribe would
      // not fire and the fetch is called directly; otherwise the reset itself triggers it.
      withState { if (it.page == 1) stations() else setState { copy(page = 1) } }
    }

    companion object : MvRxViewModelFactory<ViewModel, StationsState> {
      @JvmStatic
      override fun create(viewModelContext: ViewModelContext, state: StationsState): ViewModel {
        val activity = viewModelContext.activity
        // Environment is resolved lazily from the activity's Koin container and read when passed
        // to the constructor.
        val environment: Environment by activity.inject()
        return ViewModel(state, environment)
      }
    }
  }


}
