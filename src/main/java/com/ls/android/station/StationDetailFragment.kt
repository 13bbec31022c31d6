/*
 * Shows one charging station's details as an Epoxy list in a three-column grid, fed by an MvRx
 * view model. newInstance stores the station id in the fragment arguments, where the view model
 * provider reads it. The view model is created on first access and subscribed so that each state
 * change calls postInvalidate. That leads to invalidate, which asks the recycler view for a model
 * build, and epoxyController turns the state's result into rows. Nothing is drawn until the result
 * is non-null.
 */
package com.ls.android.station

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.MvRxEpoxyController
import com.ls.android.persistence.code.simpleController
import com.ls.android.station.detail.ServicesData
import com.ls.android.station.detail.StationGrideItemRowModel_
import com.ls.android.station.detail.serviceCarouselNoSnap
import com.ls.android.station.detail.stationItemRow
import com.ls.android.station.detail.stationRow
import com.ls.android.station.detail.stationTitleRow
import org.joda.time.DateTime

class StationDetailFragment : BaseEpoxyFragment() {
	private lateinit var recyclerView: EpoxyRecyclerView

	/**
	 * Built lazily on first access. The subscription is attached once, at creation, so every later
	 * state change schedules a rebuild.
	 */
	val viewModel: StationDetailViewModel.ViewModel by lifecycleAwareLazy(this) {
		MvRxViewModelProvider.get(StationDetailViewModel.ViewModel::class.java, StationDetailState::class.java,
				FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), this),
				StationDetailViewModel.ViewModel::class.java.name).apply {
			subscribe(this@StationDetailFragment) {
				postInvalidate()
			}
		}
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			savedInstanceState: Bundle?,
			container: ViewGroup?
	): View {
		val view = inflater.inflate(R.layout.fragment_station_detail, container, false)
		recyclerView = view.findViewById(R.id.epoxyRecyclerView)
		// Three spans per row. How many spans each model takes is left to the models themselves.
		recyclerView.layoutManager = GridLayoutManager(activity, 3)
		recyclerView.setController(epoxyController)
		return view
	}

	override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
		if (state.result() != null) {
			state.result()!!.let { stationInfo ->
				// add name
				stationRow {
					// Epoxy needs each id to be unique within one build. That is why every row
					// below gets its own fixed string.
					id("station")
					title(stationInfo.stationName ?: "")
					address(stationInfo.stationAddr ?: "")
					image(stationInfo.stationHeadImgUrl ?: "")
					// A missing or zero count becomes 1, which avoids dividing by zero.
					val num = stationInfo.evaNum?.takeIf { it != 0 } ?: 1
					// Integer division runs before the conversion to float. For example, a score
					// of 45 over 5 ratings gives 45/5=9, then 9/2=4, so the rating is 4.0.
					rating(((stationInfo.evaScore ?: 0) / num / 2).toFloat())
				}
				// add cost
				stationTitleRow {
					id("costTitle")
					icon(R.string.consumption_icon)
					title(R.string.station_cost_title)
					color(R.color.bleu_de_france)
					desc("共计：${stationInfo.defAmt?.priceRemark ?: " - - 元/度"}")
				}
				stationItemRow {
					id("cost0")
					title("当前计费时段")
					stationInfo.defAmt?.chargeItemList?.let {
						// With items 08:00–12:00 and 12:00–18:00 at 14:30, the first item fails
						// (14 is not below 12) and only recolours the text. The second sets desc
						// to "12:00~18:00 >". A null end becomes hour 0, which never matches.
						var shown = false
						it.forEach { item ->
							val endValue = item?.endValue ?: "00:00"
							// Only the hour of "HH:mm" is compared; minutes are ignored. A
							// non-numeric hour makes toInt throw. Only the first item that
							// matches sets desc.
							val hour = endValue.split(":")[0].toInt()
							val nowTime = DateTime.now()
							if (nowTime.hourOfDay < hour) {
								val startValue = item?.startValue ?: "00:00"
								if (!shown) desc("$startValue~$endValue >")
								shown = true
							} else {
								descColor(R.color.colorAccent)
								descClickListener { model, parentView, clickedView, position ->

								}
							}
						}
					}
				}
				stationItemRow {
					id("cost1")
					title("电费")
					desc(stationInfo.defAmt?.chargeAmt?:"")
				}
				stationItemRow {
					id("cost2")
					title("服务费")
					desc(stationInfo.defAmt?.serviceAmt?:"")
				}
				// add park
				stationTitleRow {
					id("stopTitle")
					icon(R.string.park_car_icon)
					color(R.color.de_york)
					title(R.string.station_stop_car_title)
				}
				stationItemRow {
					id("stop1")
					// Every product whose name matches overwrites the title, so the last match
					// wins. If none match, the row keeps no title.
					stationInfo.prodList?.forEach { product ->
						if ((product?.prodName?:"").contains("停车费")) {
							title(product?.pricingCombine?.get(0)?.pricingSectDesc?:"无")
						}
					}
				}
				// add place
				stationTitleRow {
					id("placeTitle")
					icon(R.string.icon_zhinan)
					color(R.color.sunshade)
					title(R.string.station_place_tile)
				}
				stationItemRow {
					id("place0")
					title("营业时间")
					desc(stationInfo.busiTime ?: "无")
				}
				stationItemRow {
					id("place1")
					title("运营商")
					desc(stationInfo.operAlias ?: "")
				}
				stationItemRow {
					id("place2")
					title("服务电话")
					desc((stationInfo.serviceTel ?: "") + " " + getString(R.string.phone_icon))
					descColor(R.color.bleu_de_france)
					// The null-or-empty check decides the tap action: a toast when there is no
					// number, otherwise the dialer opened with that number.
					if (stationInfo.serviceTel.isNullOrEmpty()) {
						descClickListener { _, _, _, _ ->
							toast("该运营商暂未提供服务电话")
						}
					} else {
						descClickListener { _, _, _, _ ->
							startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${stationInfo.serviceTel}"))
									.apply {
										flags = Intent.FLAG_ACTIVITY_NEW_TASK
									}
							)
						}
					}
				}

				// add services
				stationTitleRow {
					id("serviceTitle")
					icon(R.string.park_car_icon)
					color(R.color.bleu_de_france)
					title(R.string.station_service_tile)
				}
				serviceCarouselNoSnap {
					id("carousel")
					// Null service names become empty strings and a null list becomes an empty
					// one. Each resulting pair fills one grid cell's title and description, with
					// its position as the id.
					models(ServicesData.list(stationInfo.serviceInfosList?.map { it?.serviceName ?: "" }
							?: emptyList())
							.mapIndexed { index, pair ->
								StationGrideItemRowModel_()
										.id("grid$index")
										.title(pair.first)
										.desc(pair.second)
							})
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	override fun invalidate() {
		// Needs onCreateView to have run first, because recyclerView is lateinit.
		recyclerView.requestModelBuild()
	}

	companion object {
		fun newInstance(id: String): StationDetailFragment = StationDetailFragment().apply {
			arguments = Bundle().apply {
				// Stored under MvRx.KEY_ARG so the fragment-args provider used for the view model
				// finds the id.
				putParcelable(MvRx.KEY_ARG, StationArgs(id))
			}
		}
	}
}
