/*
 * Searches stations by text and keeps a short local search history in Realm. A Realm instance
 * opened in onCreate and closed in onDestroy backs every history read, insert and delete. Each
 * text change feeds a delayed search into the view model. The Epoxy controller then renders the
 * history rows and the station results from the view model's state. Tapping a result records the
 * current query as history and navigates to the station detail screen. History deletions run
 * asynchronously and then update the history held by the view model.
 */
package com.ls.android.station.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.MvRxEpoxyController
import com.ls.android.persistence.code.simpleController
import com.ls.android.station.R
import com.ls.android.station.realm.StationRealmConfig
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort
import org.joda.time.DateTime
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Route(path = "/stations/search")
class StationsSearchFragment : BaseEpoxyFragment() {
    /**
     * Holds the history and station state that the controller renders; history reaches it only
     * through setHistory.
     */
    val viewModel by fragmentViewModel(SearchViewModel.ViewModel::class)

    private lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Null before onCreate and after onDestroy; every history method returns early while it is
     * null.
     */
    private var realm: Realm? = null

    /**
     * Detached copy made by copyFromRealm in queryHistory, trimmed to at most three entries.
     */
    var historyList: List<HistoryRealm> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = Realm.getInstance(StationRealmConfig.config())
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val layout = R.layout.fragment_stations_search

        val view = inflater.inflate(layout, container, false)

        recyclerView = view.findViewById(R.id.epoxyRecyclerView)
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(epoxyController)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.cancelButton).setOnClickListener { popBackStack() }

        // Loads stored history into the view model each time the view is created, including after
        // returning from the detail screen.
        queryHistory()

        val searchEdit: EditText = requireView().findViewById<EditText>(R.id.search_edit_view)
        // Every keystroke schedules its own delayed search and none is cancelled, so typing three
        // characters quickly runs three searches, each 300 ms after its keystroke.
        searchEdit.setTextChangeListener { s ->
            // run the search shortly after each text change
            Observable.just(s)
                .delay(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.search(it) }
        }

    }

    override fun onDestroyView() {
        // Runs before super so the view is still available to hide the keyboard from.
        QMUIKeyboardHelper.hideKeyboard(view)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pairs with the getInstance call in onCreate; nulling the field makes later history calls
        // return early.
        realm?.close()
        realm = null
        super.onDestroy()
    }

    /**
     * Rebuilt on every state change via invalidate; the header and history rows appear only when
     * history is non-empty.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->

        if (state.history.isNotEmpty()) {
            HistoryHeadRowModel_()
                .id("history")
                .cleanClickListener { model, parentView, clickedView, position ->
                    deleteHistory()
                }
                .addTo(this)

            // Each row is keyed by its entry, so a rebound row keeps the listeners of its own entry.
            state.history.forEach { realm ->
                HistoryItemRowModel_()
                    .id("history_item${realm.name}")
                    .title(realm.name)
                    .cleanClickListener { model, parentView, clickedView, position ->
                        deleteHistory(realm.name)
                    }
                    .itemClickListener { model, parentView, clickedView, position ->
                        val et = requireView().findViewById<EditText>(R.id.search_edit_view)
                        // Setting the text fires the text change listener, so choosing a history
                        // entry also searches for it.
                        et.setText(realm.name)
                    }
                    .addTo(this)
            }
        }

        // Result rows are keyed by position, and nullable items give null title and address.
        state.stations.forEachIndexed { i, item ->
            StationItemRowModel_()
                .id("item$i")
                .title(item?.stationName)
                .address(item?.stationAddr)
                .stationId(item?.stationId)
                .stationName(item?.stationName)
                .itemClickListener { model, parentView, clickedView, position ->

                    val searchEditView = requireView().findViewById<EditText>(R.id.search_edit_view)

                    // Only a non-empty query is recorded, and addHistory skips names already
                    // stored.
                    if (!searchEditView.text.isNullOrEmpty()) {
                        addHistory(requireView().findViewById<EditText>(R.id.search_edit_view).text.toString())
                    }

                    // The station id and name are read back from the clicked model and turned into
                    // strings by templates.
                    val bundle = bundleOf(
                        "stationId" to "${model.getStationId(context)}",
                        "stationName" to "${model.getStationName(context)}",
                        "tab" to 0
                    )
                    findNavController().navigate(R.id.action_stationsSearchFragment_to_stationDetailTabsFragment, bundle)

                }
                .addTo(this)
        }

    }

    override fun invalidate() {
        // Called on each view model state change, so the Epoxy models are rebuilt from the latest
        // state.
        recyclerView.requestModelBuild()
    }

    /**
     * Stores a name with the current time unless an entry with that name already exists.
     */
    fun addHistory(name: String) {

        var realm = this.realm ?: return // no Realm instance yet

        var existSize = 0
        // The duplicate check runs in its own transaction and only copies the match count out to
        // existSize.
        realm.executeTransaction { outRealm ->
            val results = outRealm.where(HistoryRealm::class.java)
                .equalTo("name", name)
                .findAll()
            existSize = results.size
        }

        if (existSize > 0) return

        realm.beginTransaction()
        val history = HistoryRealm()
        history.name = name
        // The fixed-width "yyyy-MM-dd HH:mm:ss" format makes sorting the string in descending
        // order match newest-first order.
        history.time = DateTime.now().toString("yyyy-MM-dd HH:mm:ss")
        // The insert does not update the view model, so the new entry appears only on the next
        // queryHistory call.
        realm.insert(history)
        realm.commitTransaction()
    }

    private fun queryHistory() {

        var realm = this.realm ?: return // no Realm instance yet

        // Reopens a closed instance; the local variable still points at the old one, hence the
        // reload below.
        if (realm.isClosed) {
            this.realm = Realm.getInstance(StationRealmConfig.config())
        }

        realm = this.realm!!

        realm.executeTransaction { outRealm ->
            val realmRealtResult = outRealm.where(HistoryRealm::class.java).findAll()
            val realmQuery = realmRealtResult.sort("time", Sort.DESCENDING)

            historyList = outRealm.copyFromRealm(realmQuery)

            // keep only the three most recent entries
            if (historyList.isNotEmpty()) {
                // With five stored entries, only the three newest are kept.
                historyList = if (historyList.size > 3) historyList.subList(0, 3) else historyList
            }
            viewModel.setHistory(historyList)
        }
    }

    private fun deleteHistory(name: String?) {
        val realm = this.realm ?: return // no Realm instance yet

        // Removes every entry with this name off the calling thread; on success the history is
        // reread, so an older fourth entry can move into view.
        realm.executeTransactionAsync(Realm.Transaction {
            it.where(HistoryRealm::class.java).equalTo("name", name).findAll()
                .deleteAllFromRealm()
        }, Realm.Transaction.OnSuccess {
            Timber.i("history is delete item success")
            queryHistory()
        }, Realm.Transaction.OnError {
            Timber.e(it)
        })
    }

    private fun deleteHistory() {
        val realm = this.realm ?: return // no Realm instance yet
        realm.executeTransactionAsync(Realm.Transaction {
            // Clears the whole history table; on success the view model gets an empty list without
            // rereading Realm.
            it.delete(HistoryRealm::class.java)
        }, Realm.Transaction.OnSuccess {
            Timber.i("history is delete all data success")
            viewModel.setHistory(ArrayList())
        }, Realm.Transaction.OnError {
            Timber.e(it)
        })
    }

}
