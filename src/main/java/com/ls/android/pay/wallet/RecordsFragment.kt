/*
 * Shows a paged list of account records from RecordsViewModel. onCreate subscribes to two results
 * before any view exists: refreshResult replaces the list, and loaderResult appends a further
 * page. onCreateView then builds the adapter, and its load-more listener calls
 * viewModel.records(). A page with fewer than 20 entries ends paging. Each row gets a signed
 * amount and an icon and colour chosen from appType by icon().
 */
package com.ls.android.pay.wallet

import android.os.Bundle
import android.text.SpannableString
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.RecordsResult
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_pay_records.view.*

@Route(path = "/pay/wallet/records")
class RecordsFragment : BaseFragment() {

    companion object {
        fun newInstance(): RecordsFragment {
            return RecordsFragment()
        }
    }

    // Scoped to this fragment and created lazily on first access, which here is the subscriptions
    // in onCreate.
    val viewModel: RecordsViewModel.ViewModel by fragmentViewModel()

    // Null until onCreateView runs. The ?. calls in the subscriptions do nothing if a result
    // arrives before the adapter exists.
    private var adapter: QuickAdapter<RecordsResult.Query>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        // A refresh replaces all rows. For example, a 12-entry result shows 12 rows and ends
        // paging. A null list sets no rows, counts as 0 and also ends paging.
        asyncSubscribe(viewModel,
            RecordsViewModelState::refreshResult,
            onFail = { throwable: Throwable ->
                toast(ErrorEnvelope.fromThrowable(throwable).msg)
            },
            onSuccess = { result: RecordsResult ->
                adapter?.setNewData(result.queryList)
                // fewer than a full page means there is nothing more to load
                if ((result.queryList?.size ?: 0) < 20) {
                    adapter?.loadMoreEnd()
                }
            }
        )

        // Load-more failures show the error and end paging, so the load-more footer stops instead
        // of waiting for a page.
        asyncSubscribe(viewModel,
            RecordsViewModelState::loaderResult,
            onFail = { throwable: Throwable ->
                toast(ErrorEnvelope.fromThrowable(throwable).msg)
                adapter?.loadMoreEnd()
            },
            onSuccess = { result: RecordsResult ->

                result.queryList?.let {
                    // Appends rather than replaces, so earlier pages stay on screen.
                    adapter?.addData(it)
                }

                if ((result.queryList?.size ?: 0) < 20) {
                    // A 7-entry page ends paging. A full page of 20 calls loadMoreComplete, so
                    // scrolling to the end can request the next page.
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreComplete()
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_pay_records, container, false).apply {

            topBar.setTitle("我的账户")
            topBar.addLeftBackImageButton().setOnClickListener {
                activity?.finish()
            }

            recyclerView.layoutManager = LinearLayoutManager(activity)
            // Starts empty. Rows come only from the refreshResult and loaderResult subscriptions.
            adapter = adapter(mutableListOf()).also {
                recyclerView.adapter = it
                it.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                    override fun onLoadMoreRequested() {
                        adapter?.run {
                            // Requests a page only while load-more is still enabled on the
                            // adapter.
                            if (isLoadMoreEnable) {
                                viewModel.records()
                            }
                        }
                    }
                }, recyclerView)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun adapter(data: MutableList<RecordsResult.Query>): QuickAdapter<RecordsResult.Query> =
        object : QuickAdapter<RecordsResult.Query>(R.layout.pay_rv_item_wallet_record, data) {
            override fun convert(helper: QuickHolder, item: RecordsResult.Query) {

                item.run {
                    // "01" and "09" get a "+ " prefix. "02", "05" and "06" get "- ". Any other
                    // appType, including null, shows amt unsigned.
                    when (appType) {
                        "01" -> {
                            helper.setText(R.id.money, "+ $amt")
                        }
                        "02" -> {
                            helper.setText(R.id.money, "- $amt")
                        }
                        "05" -> {
                            helper.setText(R.id.money, "- $amt")
                        }
                        "06" -> {
                            helper.setText(R.id.money, "- $amt")
                        }
                        "09" -> {
                            helper.setText(R.id.money, "+ $amt")
                        }
                        else -> {
                            helper.setText(R.id.money, amt)
                        }
                    }
                }

                helper.setText(R.id.title, item.remark)
                helper.setText(R.id.time, item.createTime)
                // orEmpty turns a null appType into "", which falls to icon()'s default branch.
                icon(item.appType.orEmpty()).let { pair ->
                    helper.setTextColor(R.id.icon, ContextCompat.getColor(mContext, pair.second))
                    helper.setText(R.id.icon, pair.first)
                }
            }
        }

    // Returns the icon text and a colour resource id, not a resolved colour. The caller resolves
    // the colour with ContextCompat. Reading resources needs the fragment to be attached.
    fun icon(type: String): Pair<SpannableString, Int> {
        when (type) {
            "01" -> return Pair(
                SpannableString(resources.getString(R.string.recharge_icon)),
                R.color.colorAccent
            )
            "02" -> return Pair(
                SpannableString(resources.getString(R.string.consumption_icon)),
                R.color.pay_kelly_green
            )
            "05" -> {
                return Pair(
                    SpannableString(resources.getString(R.string.提现_icon)),
                    R.color.pay_kelly_green
                )
            }
            "06" -> {
                return Pair(
                    SpannableString(resources.getString(R.string.补收_icon)),
                    R.color.pay_kelly_green
                )
            }
            "09" -> {
                return Pair(
                    SpannableString(resources.getString(R.string.退款_icon)),
                    R.color.colorAccent
                )
            }
            else -> {
                // Unknown types reuse the "02" icon and green colour.
                return Pair(
                    SpannableString(resources.getString(R.string.consumption_icon)),
                    R.color.pay_kelly_green
                )
            }
        }
    }

    override fun invalidate() {

    }

}
