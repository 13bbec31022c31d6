/*
 * Runs a pile-construction application form in which the applicant types name, ID number, mobile
 * and address, picks a city and county, then a street, and attaches three photos. City and county
 * arrive as a CityEvent over EventBus from CityBottomDialogFragment. Street choices come from the
 * view model's streetsResult state and are listed in a bottom sheet. Each photo is picked with
 * Boxing, compressed, previewed and handed to the view model for upload. Submit validates the text
 * fields, stores them with setUser, then calls add. The result subscription closes the loading
 * indicator and leaves the screen on success.
 */
package com.ls.android.zj.discovery.pile

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing.utils.ImageCompressor
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.event.CityEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.zj.R
import com.ls.android.zj.vo.SGCCResult
import com.ls.android.zj.vo.StreetsResult
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddPileOrderFragment : BaseFragment() {

    companion object {
        /**
         * Request codes tell onActivityResult which of the three photo slots a picker result
         * belongs to.
         */
        const val ID_FRONT_CODE = 593
        const val ID_BACK_CODE = 594
        const val PROPERTY_CODE = 595
        fun newInstance(): AddPileOrderFragment {
            return AddPileOrderFragment()
        }
    }

    /**
     * Set on every tap of the matching photo frame by imageUri, and null when the Boxing cache
     * directory is unavailable.
     */
    var IDFrontUri: Uri? = null
    var IDBackUri: Uri? = null
    var propertyUri: Uri? = null

    /**
     * Null until initStreetsView runs in onViewCreated, so the streetsResult callback uses a safe
     * call and skips street data that arrives before then.
     */
    private var streetsAdapter: QuickAdapter<StreetsResult.QueryCity>? = null

    /**
     * Created in initStreetsView; the street row's click handler shows it, so that handler only
     * works after onViewCreated.
     */
    lateinit var streetsDialog: BottomSheetDialog

    val viewModel: PileOrdersViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Fills the street bottom sheet each time a street list arrives; a failure is shown as a
        // toast with the error envelope's message.
        viewModel.asyncSubscribe(PileOrdersViewModelState::streetsResult,
                onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) }) {
            streetsAdapter?.setNewData(it.queryCityList)
        }
        // Both branches dismiss the loading indicator that the submit button shows. On success the
        // server message is always toasted, but only returnCode 1 pops the fragment; any other
        // code leaves the form open for correction.
        viewModel.asyncSubscribe(PileOrdersViewModelState::result, onFail = {
            dismissLoading()
        }) {
            dismissLoading()
            toast(it.returnMsg)
            if (it.returnCode == 1) {
                popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.zj_fragment_pile_order_add, container, false).apply {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).run {
            setTitle("建桩申报")
            addLeftBackImageButton().setOnClickListener { popBackStack() }
        }

        // Requested on every view creation, before any photo upload is triggered from
        // onActivityResult.
        viewModel.getImageToken()

        initStreetsView()

        requireView().findViewById<LinearLayout>(R.id.countyLL).setOnClickListener { showCities() }

        requireView().findViewById<FrameLayout>(R.id.IDFrontFL).setOnClickListener {
            IDFrontUri = imageUri()
            Boxing.of(setBoxConfig(IDFrontUri)).withIntent(context, BoxingActivity::class.java)
                    .start(this@AddPileOrderFragment, ID_FRONT_CODE)
        }
        requireView().findViewById<FrameLayout>(R.id.IDBackFL).setOnClickListener {
            IDBackUri = imageUri()
            Boxing.of(setBoxConfig(IDBackUri)).withIntent(context, BoxingActivity::class.java)
                    .start(this@AddPileOrderFragment, ID_BACK_CODE)
        }
        requireView().findViewById<FrameLayout>(R.id.propertyFL).setOnClickListener {
            propertyUri = imageUri()
            Boxing.of(setBoxConfig(propertyUri)).withIntent(context, BoxingActivity::class.java)
                    .start(this@AddPileOrderFragment, PROPERTY_CODE)
        }

        requireView().findViewById<LinearLayout>(R.id.streetsLL).setOnClickListener {
            // The street list depends on the city and county set in onCyEventResult, which also
            // fills countyTextView, so an empty county text means no streets have been requested
            // yet.
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.countyTextView).text)) {
                toast("请先选择所属城市区域")
                return@setOnClickListener
            }
            streetsDialog.show()
        }

        requireView().findViewById<MaterialButton>(R.id.submitButton).setOnClickListener {
            // Only emptiness is checked, in this order, and the first empty field stops the submit
            // with its own toast. County, street and photos are not checked here.
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.nameEditText).text)) {
                toast("请填写申请人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.IDEditText).text)) {
                toast("请填写身份证信息")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.mobileEditText).text)) {
                toast("请填写申请人手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.addressEdit).text)) {
                toast("请填写详细地址")
                return@setOnClickListener
            }

            showLoading()
            // setUser must run before add so that the request is built from the current field
            // values.
            viewModel.setUser(requireView().findViewById<EditText>(R.id.nameEditText).text.toString(),
                    requireView().findViewById<EditText>(R.id.IDEditText).text.toString(),
                    requireView().findViewById<EditText>(R.id.mobileEditText).text.toString(),
                    requireView().findViewById<EditText>(R.id.addressEdit).text.toString())
            viewModel.add()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ID_FRONT_CODE -> {
                // getResult yields null or an empty list when the picker is cancelled, and the run
                // block then returns without changes. Because the config uses single-image mode,
                // only the first item is read.
                Boxing.getResult(data).run {
                    if (this == null || isEmpty()) return@run
                    val result = this[0] as ImageMedia
                    // compress reports success with true, and only then is EXIF data stripped from
                    // the compressed file.
                    if (result.compress(ImageCompressor(activity!!))) {
                        result.removeExif()
                    }
                    GlideApp.with(context!!).load(result.compressPath).placeholder(R.mipmap.ic_boxing_default_image).into(requireView().findViewById<ImageView>(R.id.IDFrontIV))
                    // The path is stored on the view model before the matching upload call, the
                    // same order used for the back and property photos below.
                    viewModel.IDFront(result.compressPath)
                    viewModel.addIDFrontImage()
                }
            }
            ID_BACK_CODE -> {
                Boxing.getResult(data).run {
                    if (this == null || isEmpty()) return@run
                    val result = this[0] as ImageMedia
                    if (result.compress(ImageCompressor(activity!!))) {
                        result.removeExif()
                    }
                    GlideApp.with(context!!).load(result.compressPath).placeholder(R.mipmap.ic_boxing_default_image).into(requireView().findViewById<ImageView>(R.id.IDBackIV))
                    viewModel.IDBack(result.compressPath)
                    viewModel.addIDBackImage()
                }
            }
            PROPERTY_CODE -> {
                Boxing.getResult(data).run {
                    if (this == null || isEmpty()) return@run
                    val result = this[0] as ImageMedia
                    if (result.compress(ImageCompressor(activity!!))) {
                        result.removeExif()
                    }
                    GlideApp.with(context!!).load(result.compressPath).placeholder(R.mipmap.ic_boxing_default_image).into(requireView().findViewById<ImageView>(R.id.propertyIV))
                    viewModel.property(result.compressPath)
                    viewModel.addPropertyImage()
                }
            }
        }
    }

    private fun showCities() {
        CityBottomDialogFragment().show(requireFragmentManager(), "CityBottomDialogFragment")
    }

    /**
     * Builds a file-scheme URI inside the Boxing cache directory, named from the current time in
     * milliseconds, e.g. cacheDir/<millis>.jpg. Locale.US keeps the digits ASCII. It toasts and
     * returns null when the cache path is empty.
     */
    private fun imageUri(): Uri? {
        val cache = BoxingFileHelper.getCacheDir(context!!)
        if (TextUtils.isEmpty(cache)) {
            toast(getString(R.string.boxing_storage_deny))
            return null
        }
        return Uri.Builder().scheme(ContentResolver.SCHEME_FILE)
                .appendPath(cache)
                .appendPath(String.format(Locale.US,
                        "%s.jpg", System.currentTimeMillis()))
                .build()
    }

    /**
     * Configures single-image picking with a placeholder image and a camera entry in the grid.
     */
    private fun setBoxConfig(uri: Uri?): BoxingConfig {
        val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image)
                .needCamera(R.mipmap.ic_camera_photo)
        return config
    }

    /**
     * Builds the street bottom sheet once per view. Its adapter starts empty and is filled later
     * by the streetsResult subscription.
     */
    private fun initStreetsView() {
        // Bottom dialog view
        val view = View.inflate(context, R.layout.bottom_streets_view, null)
        val canteensRecyclerView = view.findViewById<RecyclerView>(com.longshine.henan.recharge.R.id.recyclerView)
        canteensRecyclerView.layoutManager = LinearLayoutManager(activity)
        streetsAdapter = streetsAdapter(ArrayList())
        canteensRecyclerView.adapter = streetsAdapter
        streetsDialog = BottomSheetDialog(activity!!)
        streetsDialog.setContentView(view)
        streetsAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The tapped row's codeName is shown and its codeNo is passed to the view model;
                // either falls back to an empty string if the row is missing.
                requireView().findViewById<TextView>(R.id.streetTextView).text = streetsAdapter?.data?.get(position)?.codeName ?: ""
                viewModel.street(streetsAdapter?.data?.get(position)?.codeNo ?: "")
                streetsDialog.dismiss()
            }
        })
    }

    /**
     * Each row shows only the street's codeName.
     */
    private fun streetsAdapter(list: List<StreetsResult.QueryCity>): QuickAdapter<StreetsResult.QueryCity> {
        return object : QuickAdapter<StreetsResult.QueryCity>(R.layout.rv_item_sgcc_city, list) {
            override fun convert(helper: QuickHolder, item: StreetsResult.QueryCity) {
                helper.setText(androidx.room.R.id.title, item.codeName)
            }
        }
    }

    /**
     * Pairs with the registration in onCreate so that CityEvents stop reaching this fragment once
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEventResult(event: CityEvent) {
        // Only CITY_AND_COUNTRY events are handled. obj1 is read as a pair whose first element is
        // the city and whose second is the county, shown as "city/county".
        if (event.type == CityEvent.CITY_AND_COUNTRY) {
            @Suppress("UNCHECKED_CAST")
            val data = event.obj1 as Pair<SGCCResult, SGCCResult>
            requireView().findViewById<TextView>(R.id.countyTextView).text = data.first.codeName + "/" + data.second.codeName
            // Country and city are stored before street() is called, so the street request uses
            // the new selection. Its answer refills the bottom sheet through the streetsResult
            // subscription.
            viewModel.country(data.second.codeNo)
            viewModel.city(data.first.codeNo)
            viewModel.street()
        }
    }

    /**
     * Left empty because this screen reacts to state only through the asyncSubscribe callbacks
     * registered in onCreate.
     */
    override fun invalidate() {
    }
}
