/*
 * Drives the profile screen: a user header that switches between logged-in and logged-out looks, a
 * grid of menu entries that navigate or send the user to login, and a grid of collectable energy
 * incomes. onCreate subscribes to MineViewModel state and to GreenEnergyViewModel async results,
 * then calls checkIn. onResume calls energy(), whose result is merged into energyDataSource.
 * Tapping an income stores it in energyPositionItem and calls addEnergy, and a successful add
 * calls energy() again so the next result can drop that income. The inflated view is cached in
 * cacheView, so initView and initListener run once per fragment instance.
 */
package com.ls.android.zj.mine

import android.annotation.SuppressLint
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.emptyDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.user.mine.MineState
import com.ls.android.user.mine.MineViewModel
import com.ls.android.zj.R
import com.ls.android.zj.home.MainFragmentDirections
import com.ls.android.zj.vo.GreenEnergyResult.Income
import kotlinx.android.synthetic.main.zj_fragment_mine.*
import kotlinx.android.synthetic.main.zj_fragment_mine.view.*
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.getKoin
import timber.log.Timber
import java.text.DecimalFormat
import java.util.Date

/**
 * Suppresses the lint warning for the concatenated strings passed to setText in the energy item
 * binding.
 */
@SuppressLint("SetTextI18n")
class MineFragment : BaseFragment() {
    /**
     * Left empty; the screen is updated by the subscriptions registered in onCreate, not from
     * here.
     */
    override fun invalidate() {

    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Both view models are scoped to this fragment.
     */
    private val viewModel: MineViewModel.ViewModel by fragmentViewModel()
    val energyViewModel: GreenEnergyViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fires when any of the three selected properties changes. The avatar loads in both
        // states, with the default image as placeholder.
        viewModel.selectSubscribe(MineState::headImage, MineState::isLogin, MineState::user) { headImage,isLogin,user ->
            GlideApp.with(context!!).load(headImage)
                .placeholder(R.mipmap.account_def_image).circleCrop()
                .into(headerImage)
            // Logged-in users see their name, the settings icon and the energy section; logged-out
            // users see the login prompt and both are hidden.
            if (isLogin) {
                accountTextView.text = user.name()
                mineBgRL.setBackgroundResource(R.mipmap.mine_bg)
                settingIV.visibility = View.VISIBLE
                energyLL.visibility = View.VISIBLE
            } else {
                mineBgRL.setBackgroundResource(R.mipmap.mine_un_login_bg)
                accountTextView.text = getString(R.string.login_and_register)
                settingIV.visibility = View.GONE
                energyLL.visibility = View.GONE
            }
        }

        // On success, energySaving is treated as grams and switched to kg above 1000. For example,
        // "2500" gives 2.5, formatted as "2.50" kg, while "1000" stays "1000" g and null shows
        // "0.0" g.
        energyViewModel.asyncSubscribe(
            GreenEnergyViewModelState::energyResult,
            onFail = {
            },
            onSuccess = {
                var s = it.energySaving ?: "0.0"
                val toDouble = s.toDouble()
                var str = "g"
                if (toDouble > 1000) {
                    val format = DecimalFormat("#.00")
                    s = format.format(toDouble / 1000)
                    str = "kg"
                }
                energySavingTextView.text = s
                energySavingUnit.text = str

                if (it.incomes.isNullOrEmpty()) {
                    // A null or empty income list empties the grid.
                    energyDataSource.clear()
                } else {
                    // tmpResult holds every income whose energyValue is not exactly "0". A null
                    // entry passes that test and is replaced by a default Income().
                    val tmpResult = mutableListOf<Income>()
                    val addList = mutableListOf<Income>()
                    it.incomes!!.toMutableList().forEach { income ->
                        if (income?.energyValue != "0") tmpResult.add(income ?: Income())
                    }
                    // Only the first fill is capped at four entries.
                    val targetList = if (tmpResult.size > 4) tmpResult.subList(0, 4) else tmpResult.toMutableList()
                    // After the first fill, the list is not replaced. The income the user just
                    // collected and any income no longer returned are removed, and only incomes
                    // whose inComeId is not already shown are appended.
                    if (energyDataSource.isEmpty()) {
                        energyDataSource.set(targetList)
                    } else {
                        // addList starts as the whole filtered list, uncapped, and is then reduced
                        // to the incomes that are not shown yet.
                        addList.addAll(tmpResult)
                         //删除点击过的这条消息
                        energyDataSource.remove(energyPositionItem)
                        // Stale items are gathered into a list first, so the data source is not
                        // changed while its iterator is still in use.
                        energyDataSource.iterator().asSequence().filterIsInstance<Income>()
                            .filter { item -> tmpResult.none { income -> income.inComeId == item.inComeId } }
                            .toList()
                            .forEach { stale -> energyDataSource.remove(stale) }
                        Timber.e(addList.toString())
                        //再把集合中已有的给排除
                        energyDataSource.iterator().asSequence().filterIsInstance<Income>()
                            .forEach { item ->
                                tmpResult.forEach {  income ->
                                    if (item.inComeId == income.inComeId) {
                                        // What remains in addList is new. For example, with A and
                                        // B shown and B and C returned, A is removed above and
                                        // only C is left here to be appended.
                                        addList.remove(income)
                                    }
                                }
                            }
                        if (addList.isNotEmpty()) {
                            addList.forEach {
                                // Additions stop once the source holds five items, so only the
                                // first new incomes that fit are added.
                                if (energyDataSource.size() < 5) {
                                    energyDataSource.add(it)
                                }
                            }
                        }
                    }
                }
            })
        // A failed collect shows a toast with the error message. A successful one reloads the
        // list, and that reload is what removes the collected item in the merge above.
        energyViewModel.asyncSubscribe(
            GreenEnergyViewModelState::addResult,
            onFail = {
                Toast.makeText(requireActivity(), "addResult" + ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT)
                    .show()
            },
            onSuccess = {
                energyViewModel.energy()
            })
        // Requested once, when the fragment is created.
        energyViewModel.checkIn()
    }

    /**
     * Holds the inflated layout so it is reused when the fragment's view is recreated.
     */
    var cacheView: View? = null
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        Timber.d("ylk---onCreateView")
        // Only the first call inflates and wires the listeners; later calls return the same view.
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.zj_fragment_mine, container, false).also {
                initView(it)
                initListener(it)
            }
        }
        return cacheView!!
    }

    private fun initView(view: View) {
        // Four-column menu grid filled from GridData.data().
        view.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        tagAdapter = tagAdapter(GridData.data())
        view.recyclerView.adapter = tagAdapter

        // The energy grid is bound to energyDataSource, so the adds and removes in the
        // energyResult handler show up directly.
        view.energyRecyclerView.setup {
            withLayoutManager(
                GridLayoutManager(
                    requireActivity(),
                    4
                )
            )
            withDataSource(energyDataSource)

            withItem<Income>(R.layout.zj_rv_item_energy) {
                onBind(::EnergyViewHolder) { index, item ->
                    val pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    val dateTime = DateTime.parse(item.failureTime, pattern)
                    val date = dateTime.toDate()
                    // Whole seconds from now until failureTime. Integer division truncates, so 150
                    // minutes left gives min 150 and hour 2, which shows "2小时后消失", while 45
                    // minutes left shows "45分钟后消失".
                    val time: Long = (date.time - Date().time) / 1000
                    val min = time / 60

                    val hour = min / 60
                    if (min < 60) {
                        timeView.text = "${min}分钟后消失"
                    }
                    if (hour > 0 && min >= 60) {
                        timeView.text = "${hour}小时后消失"
                    }
                    // Odd and even positions use top and bottom alignment, so neighbouring items
                    // sit at different heights.
                    if (index % 2 == 1) {
                        bodyLL.gravity = Gravity.TOP.or(Gravity.CENTER_HORIZONTAL)
                    } else {
                        bodyLL.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
                    }
                    valueView.text = "${item.energyValue}g"
                    nameView.text = item.energyName
                    // The item and index are stored before addEnergy is called, so the handler for
                    // the next energy result knows which income to remove.
                    bodyLL.setOnClickListener {
                        energyPositionItem = item
                        energyPosition = index
                        energyViewModel.addEnergy(item.inComeId ?: "")
                    }
                }
            }
        }
    }

    /**
     * Removes every child of the cached view's parent, which detaches the cached view so the next
     * onCreateView can attach it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val parent = cacheView?.parent
        if (parent is ViewGroup) parent.removeAllViews()
    }

    private fun initListener(view: View) {
        view.energyRaidersTextView.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_greenEnergyDetailFragment)
        }

        // This row opens the user page when logged in, or the login screen otherwise.
        view.loginAndUserLL.setOnClickListener {
            if (currentUser.isLogin)
                findNavController().navigate(R.id.action_mainFragment_to_userFragment)
            else
                findNavController().navigate(R.id.action_mainFragment_to_loginActivity)
        }

        view.settingIV.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_settingFragment)
        }

        // tagAdapter is created in initView, which runs first; if it were still null, no item
        // listener would be set.
        tagAdapter?.setOnItemClickListener { _, _, position ->
            val data = tagAdapter?.data?.get(position)
            when (data) {
                GridData.HELPER -> findNavController().navigate(R.id.action_mainFragment_to_helperFragment)
                GridData.ABOUT -> findNavController().navigate(R.id.action_mainFragment_to_aboutFragment)
                // Collections, cards and comments need a login. Without one, the user is routed to
                // the login path with clear-top and new-task flags.
                GridData.COLLECTION -> if (currentUser.isLogin) {
                    findNavController().navigate(R.id.action_mainFragment_to_collectionsFragment)
                } else {
                    ARouter.getInstance().build("/login/0")
                        .withFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                GridData.CAR -> if (currentUser.isLogin) {
                    findNavController().navigate(R.id.action_mainFragment_to_myCardListFragment)
                } else {
                    ARouter.getInstance().build("/login/0")
                        .withFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                GridData.COMMENTS -> if (currentUser.isLogin) {
                    findNavController().navigate(MainFragmentDirections.actionMainFragmentToCommentsFragment())
                } else {
                    ARouter.getInstance().build("/login/0")
                        .withFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                // Covers a null item returned from the adapter's data.
                null -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The income list is reloaded every time the screen comes back to the foreground.
        energyViewModel.energy()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the login state that feeds the header subscription in onCreate.
        viewModel.refreshLogin()
    }

    /**
     * Each menu cell shows the entry's toString() as its title and its drawableRes as its icon.
     */
    private fun tagAdapter(list: List<GridData>): QuickAdapter<GridData> {
        return object : QuickAdapter<GridData>(R.layout.rv_item_grild_mine, list) {
            override fun convert(helper: QuickHolder, item: GridData) {
                helper.setText(R.id.title, item.toString())
                helper.setImageResource(R.id.icon, item.drawableRes)
            }
        }
    }

    /**
     * Fetched from Koin's root scope on first access and kept for the life of the fragment.
     */
    val currentUser: CurrentUserType by lazy {
        this.getKoin().rootScope.get<CurrentUserType>(null, null)
    }
    var energyPositionItem: Income = Income() //用于临时保存删除的IncomeBean
    var energyPosition = -1
    /**
     * Shared between the energyResult merge logic and the energy grid's adapter.
     */
    val energyDataSource = emptyDataSource<Income>()

    /**
     * Looks up the four item views once per holder so binding does not search for them each time.
     */
    class EnergyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(R.id.value)
        val nameView: TextView = itemView.findViewById(R.id.name)
        val timeView: TextView = itemView.findViewById(R.id.time)
        val bodyLL: LinearLayout = itemView.findViewById(R.id.bodyLL)
    }

    private var tagAdapter: QuickAdapter<GridData>? = null
}
