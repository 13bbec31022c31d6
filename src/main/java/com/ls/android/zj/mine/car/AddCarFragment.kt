/*
 * Lets the user register a vehicle by typing its plate on a popup keyboard, photographing its
 * licence document and choosing a body colour. The chosen photo is cropped to 4:3 and compressed,
 * then sent to the view model with photo(). Its cards result fills the card info views and stores
 * the recognised plate in licenseNoBaiduStr. Colour codes from codesResult fill a selectable list,
 * and a tap on one calls colorCode. Submit first checks that the typed plate equals the recognised
 * one and that a colour is selected, then calls submit(). A successful addCarResult posts a
 * CarAddEvent and pops this fragment.
 */
package com.ls.android.zj.mine.car

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.emptySelectableDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.viewholder.isSelected
import com.afollestad.recyclical.withItem
import com.airbnb.mvrx.fragmentViewModel
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing.utils.ImageCompressor
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.ls.android.base.views.CommentItemDecoration
import com.ls.android.base.views.IconTextView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.event.CarAddEvent
import com.ls.android.persistence.libs.ext.setRadiusAndShadow
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CardsResult
import com.ls.android.persistence.vo.CodesResult
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.zj.R
import com.parkingwang.keyboard.KeyboardInputController
import com.parkingwang.keyboard.OnInputChangedListener
import com.parkingwang.keyboard.PopupKeyboard
import com.parkingwang.keyboard.view.InputView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.io.File
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * MvRx-backed fragment whose UI is driven mainly by async subscriptions set up in onCreate rather
 * than by invalidate.
 */
class AddCarFragment : BaseFragment() {

    /**
     * Holds AddCarState. Its submit flag controls the button, and its cards, addCarResult and
     * codesResult streams feed the subscriptions below.
     */
    val viewModel: AddCarViewModel.ViewModel by fragmentViewModel()
    /**
     * Created in initPlate, which runs from onViewCreated, so onPause depends on that call having
     * happened first.
     */
    private lateinit var mPopupKeyboard: PopupKeyboard

    /**
     * Plate typed on the popup keyboard, set only when the keyboard reports a completed number.
     */
    var licenseNoStr: String = ""
    /**
     * Plate read back from the licence photo result. Submit is refused unless it equals
     * licenseNoStr exactly.
     */
    var licenseNoBaiduStr: String = ""

    /**
     * Recyclical data source with selection tracking. It holds only colour codes that have a
     * non-empty preAttr1, and the click handler keeps at most one item selected.
     */
    private val dataSource = emptySelectableDataSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-runs whenever the submit flag in state changes, enabling or disabling the submit
        // button to match.
        viewModel.selectSubscribe(AddCarState::submit) { isPassWord ->
            requireView().findViewById<MaterialButton>(R.id.submitBtn)
                .isEnabled = isPassWord
        }

        // uniqueOnly delivers each cards value once, so the photo result is not re-applied when
        // the subscription restarts. Both branches dismiss the loading dialog shown before
        // compression.
        viewModel.asyncSubscribe(AddCarState::cards,
            uniqueOnly("cards_id"),
            onFail = {
                dismissLoading()
                val errorEnvelope = ErrorEnvelope.fromThrowable(it)
                val msg = errorEnvelope.msg
                Toast.makeText(
                    requireActivity(),
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            }, onSuccess = { cardsResult: CardsResult ->
                dismissLoading()
                if (cardsResult.ret == 200) {
                    // A recognised licence hides the photo picker area and offers the re-take link
                    // instead.
                    requireView().findViewById<FrameLayout>(R.id.imageLayout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.rePhotoTv).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.cardInfoLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.ownerNameTv).text =
                        cardsResult.vehicleResult?.ownerName ?: ""
                    requireView().findViewById<TextView>(R.id.engineNoTv).text =
                        cardsResult.vehicleResult?.engineNo ?: ""
                    requireView().findViewById<TextView>(R.id.licenseNoTv).text =
                        cardsResult.vehicleResult?.licenseNo ?: ""
                    // Each null field in vehicleResult becomes an empty string. An unrecognised
                    // plate therefore stores an empty string here, which the submit comparison
                    // then checks against the typed plate.
                    licenseNoBaiduStr = cardsResult.vehicleResult?.licenseNo ?: ""
                    requireView().findViewById<TextView>(R.id.brandModelTv).text =
                        cardsResult.vehicleResult?.brandModel ?: ""
                    requireView().findViewById<TextView>(R.id.vinTv).text =
                        cardsResult.vehicleResult?.vin ?: ""
                    requireView().findViewById<TextView>(R.id.useTypeNameTv).text =
                        cardsResult.vehicleResult?.useTypeName ?: ""
                    requireView().findViewById<TextView>(R.id.issueDateTv).text =
                        cardsResult.vehicleResult?.issueDate ?: ""
                    requireView().findViewById<TextView>(R.id.addrTv).text =
                        cardsResult.vehicleResult?.addr ?: ""
                    requireView().findViewById<TextView>(R.id.carTypeNameTv).text =
                        cardsResult.vehicleResult?.carTypeName ?: ""
                } else {
                    // A response code other than 200 hides the info panel and shows the server
                    // message.
                    requireView().findViewById<LinearLayout>(R.id.cardInfoLayout).visibility =
                        View.GONE
                    val msg: String? = cardsResult.msg
                    Toast.makeText(
                        requireActivity(),
                        msg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        // The message is toasted on every success, whatever the code. Only ret 200 counts as
        // added.
        viewModel.asyncSubscribe(AddCarState::addCarResult,
            uniqueOnly("addCarResult_id"),
            onFail = {
                dismissLoading()
                val errorEnvelope = ErrorEnvelope.fromThrowable(it)
                val msg = errorEnvelope.msg
                Toast.makeText(
                    requireActivity(),
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            }, onSuccess = { addCarResult: CommonResult ->
                dismissLoading()
                val msg = addCarResult.msg
                Toast.makeText(
                    requireActivity(),
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
                if (addCarResult.ret == 200) {
                    // Sends the plate shown in licenseNoTv, which came from the cards result and
                    // which the submit check required to match the typed plate.
                    EventBus.getDefault().post(
                        CarAddEvent(
                            CarAddEvent.CAR_LICENSE_NO,
                            requireView().findViewById<TextView>(R.id.licenseNoTv).text
                        )
                    )
                    // Leaves the screen only after the event is posted, so listeners receive the
                    // new plate before this fragment goes away.
                    popBackStack()
                }
            })

        // Fills the colour list. uniqueOnly keeps the same result from being appended a second
        // time.
        viewModel.asyncSubscribe(AddCarState::codesResult,
            uniqueOnly("codesResult_id"),
            onFail = {
                dismissLoading()
                val errorEnvelope = ErrorEnvelope.fromThrowable(it)
                val msg = errorEnvelope.msg
                Toast.makeText(
                    requireActivity(),
                    msg,
                    Toast.LENGTH_SHORT
                ).show()
            }, onSuccess = { codesResult: CodesResult ->
                codesResult.list?.forEach {
                    // Codes without a preAttr1 colour string are dropped, so every listed item has
                    // a value to parse.
                    if (!it.preAttr1.isNullOrEmpty()) {
                        dataSource.add(it)
                    }
                }
            })
    }

    /**
     * Left empty because the views are updated directly by the subscriptions in onCreate.
     */
    override fun invalidate() {
    }

    /**
     * Inflates the layout and wires the top bar, the photo triggers, the colour list and the
     * submit button. Keyboard setup waits for onViewCreated because initPlate uses requireView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_car, container, false)
        view.findViewById<QMUITopBarLayout>(R.id.topBar)
            .setTitle("新增车辆")
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }

        view.findViewById<QMUILinearLayout>(R.id.ILayout1).setRadiusAndShadow()
        view.findViewById<QMUILinearLayout>(R.id.ILayout2).setRadiusAndShadow()

        // The re-take link and the photo itself both open the same single-image picker.
        view.findViewById<TextView>(R.id.rePhotoTv).setOnClickListener {
            checkPhoto()
        }
        view.findViewById<ImageView>(R.id.photo).setOnClickListener {
            checkPhoto()
        }
        view.findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(
                CommentItemDecoration(
                    QMUIDisplayHelper.dpToPx(8)
                )
            )
        view.findViewById<RecyclerView>(R.id.recyclerView).setup {
            // Horizontal list of colour swatches, spaced by the 8dp item decoration added above.
            withLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))
            withDataSource(dataSource)
            withItem<CodesResult.Codes,ColorViewHolder>(R.layout.item_add_car_color_layout) {

                // The swatch background shows selection state. The icon is tinted with preAttr1
                // when it is longer than six characters, so "#FFFFFF" (7 characters) is applied
                // and any shorter string falls back to a fully transparent tint.
                onBind(::ColorViewHolder) { _, item ->
                    if (isSelected()) {
                        colorLayout.setBackgroundResource(R.drawable.bg_add_car_color)
                    } else {
                        colorLayout.setBackgroundResource(R.drawable.bg_add_car_color_unselect)
                    }
                    val color = item.preAttr1
                    if (color != null) {
                        if (color.isNotEmpty() && color.length > 6) {
                            clolrITV.setTextColor(Color.parseColor(color))
                        } else {
                            clolrITV.setTextColor(Color.parseColor("#00000000"))
                        }
                    }
                }

                // Runs deselectAll before toggleSelection so that the tapped item ends up as the
                // only selection.
                onClick { _, item ->
                    dataSource.deselectAll()
                    toggleSelection()
                    val color = item.preAttr1
                    if (color != null) {
                        if (color.isNotEmpty() && color.length > 6) {
                            // Tints the large car icon with the chosen colour, using the same
                            // length rule as the swatches.
                            view.findViewById<IconTextView>(R.id.carIV).setTextColor(Color.parseColor(color))
                        } else {
                            view.findViewById<IconTextView>(R.id.carIV).setTextColor(Color.parseColor("#00000000"))
                        }
                    }
                    // Sends the code's value to the view model. The !! means a code whose value is
                    // null throws here.
                    viewModel.colorCode(item.value!!)
                }
            }
        }

        view.findViewById<MaterialButton>(R.id.submitBtn).setOnClickListener {
            // Plates must match character for character. For example, a keyboard entry that
            // differs from the recognised plate by one character stops the submit with a toast.
            if(licenseNoStr != licenseNoBaiduStr){
                Toast.makeText(
                    requireActivity(),
                    "输入的车牌信息与行驶证信息不一致",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Stops the submit if no colour is selected, even when the plates match.
            if (!dataSource.hasSelection()) {
                Toast.makeText(
                    requireActivity(),
                    "请选择车辆颜色",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // The loading dialog is dismissed in the addCarResult success or failure callback.
            showLoading()
            viewModel.submit()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPlate()
    }

    override fun onPause() {
        super.onPause()
        // Hides the popup keyboard so it does not stay on screen while the fragment is not in the
        // foreground.
        mPopupKeyboard.dismiss(requireActivity())
    }

    /**
     * Attaches the plate keyboard to the input view and stores the completed number. The lock-type
     * button then switches between regular and new-energy plate input.
     */
    private fun initPlate() {

        mPopupKeyboard = PopupKeyboard(requireActivity())

        // 弹窗弹出后，立即关闭显示
        mPopupKeyboard.attach(requireView().findViewById<InputView>(R.id.mInputView), requireActivity())
        mPopupKeyboard.controller
            .setDebugEnabled(true)
            .addOnInputChangedListener(object : OnInputChangedListener {
                // Fires once a full plate has been entered. The number is kept for the submit
                // comparison and the keyboard is closed.
                override fun onCompleted(number: String, isAutoCompleted: Boolean) {
                    licenseNoStr = number

                    mPopupKeyboard.dismiss(requireActivity())
                }

                override fun onChanged(number: String, isCompleted: Boolean) { }

            }).bindLockTypeProxy(
                object : KeyboardInputController.ButtonProxyImpl(requireView().findViewById(R.id.lockTypeButton)) {
                    // After the base class updates the keyboard, the button label and the input
                    // title are swapped to match the current plate type. Both branches use the
                    // same blue text colour.
                    override fun onNumberTypeChanged(isNewEnergyType: Boolean) {
                        super.onNumberTypeChanged(isNewEnergyType)
                        if (isNewEnergyType) {
                            // 如果切换到了新能源输入，则更新下显示的其他键盘的提示
                            requireView().findViewById<Button>(R.id.lockTypeButton).text = "切换到蓝牌车"
                            requireView().findViewById<TextView>(R.id.licenseTitleTv).text = "请输入新能源车牌号"
                            requireView().findViewById<Button>(R.id.lockTypeButton).setTextColor(resources.getColor(R.color.qmui_config_color_blue))
                        } else {
                            // 切换到了非新能源输入
                            requireView().findViewById<Button>(R.id.lockTypeButton).text = "切换到新能源车"
                            requireView().findViewById<TextView>(R.id.licenseTitleTv).text = "请输入普通车牌号"
                            requireView().findViewById<Button>(R.id.lockTypeButton).setTextColor(resources.getColor(R.color.qmui_config_color_blue))
                        }
                    }
                }).updateNumberLockType(null, true)

        mPopupKeyboard.dismiss(requireActivity())

    }

    /**
     * Holds the tinted colour icon and the background container of one swatch row.
     */
    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clolrITV: IconTextView = itemView.findViewById(R.id.clolrITV)
        val colorLayout: RelativeLayout = itemView.findViewById(R.id.colorLayout)
    }

    /**选择单张图片并按 4:3 裁剪*/
    private fun checkPhoto() {
        // An empty cache dir means nowhere to write the crop output, so the picker is never
        // opened.
        val cacheDir = BoxingFileHelper.getCacheDir(requireActivity())
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(
                requireActivity(),
                R.string.boxing_storage_deny,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The crop target is a file URI in the cache dir, named from System.currentTimeMillis() so
        // each pick gets its own file.
        val uriCrop = Uri.Builder()
            .scheme("file")
            .appendPath(cacheDir)
            .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
            .build()
        // Single-image mode with a 4:3 crop, a placeholder image and a camera entry.
        val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            .withCropOption(BoxingCropOption(uriCrop).aspectRatio(4f, 3f))
            .withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image)
            .needCamera(R.mipmap.ic_camera_photo)
        // The result comes back to this fragment's onActivityResult under PICTURE_CODE.
        Boxing.of(config).withIntent(requireActivity(), BoxingActivity::class.java)
            .start(
                this,
                PICTURE_CODE
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, and then nothing changes.
        if (data == null) {
            return
        }
        if(requestCode == PICTURE_CODE) {
            val images: java.util.ArrayList<BaseMedia>? = Boxing.getResult(data)
            // A null result counts as zero images and is ignored. Only the first image is used.
            if ((images?.size ?: 0) > 0) {
                val media = images?.get(0) as ImageMedia
                // Boxing's compressor runs first. EXIF data is removed only when that compression
                // reports success, and Luban then reads the compressed path.
                val compressor = ImageCompressor(context!!)
                if (media.compress(compressor)) {
                    media.removeExif()
                }
                showLoading()
                // Second compression pass. Luban's ignoreBy(100) leaves files under 100 KB
                // uncompressed.
                Luban.with(requireContext())
                    .load(media.compressPath)
                    .ignoreBy(100)
                    .setCompressListener(object : OnCompressListener {
                        // Shows the compressed image, hides the add-photo hint and sends the file
                        // path to the view model. That call leads to the cards result, whose
                        // handler dismisses the loading dialog.
                        override fun onSuccess(file: File?) {
                            Glide.with(requireActivity())
                                .load(file)
                                .into(requireView().findViewById<ImageView>(R.id.photo))
                            requireView().findViewById<ImageView>(R.id.addPhoto).visibility = View.GONE
                            // A null file passes a null path.
                            viewModel.photo(file?.absolutePath)
                        }

                        override fun onStart() {

                        }

                        // Closes the loading dialog and shows the compressor's error message.
                        override fun onError(e: Throwable?) {
                            dismissLoading()
                            Toast.makeText(
                                requireActivity(),
                                e?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }).launch()

            }
        }
    }

    companion object {
        /**
         * Request code that links checkPhoto's picker launch to the check in onActivityResult.
         */
        const val PICTURE_CODE = 101
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): AddCarFragment {
            return AddCarFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
