/*
 * Screen showing the logged-in user's head image, nickname and mobile number from CurrentUserType,
 * and letting the user change two of them. Tapping the head row opens a single-image picker; its
 * result reaches onActivityResult, which gives the image to the view model and calls add. Tapping
 * the nickname row opens a dialog whose text goes to viewModel.name before modifyName is called.
 * Each request shows the loading indicator, and the matching subscription in onCreate dismisses it
 * and toasts the message. A successful image upload reloads the user, and a successful user load
 * redraws the rows through showUser.
 */
package com.ls.android.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.mvrx.fragmentViewModel
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.UserViewModel
import com.ls.android.persistence.viewmodel.UserViewModelState
import kotlinx.android.synthetic.main.fragment_user.*
import org.koin.android.ext.android.inject

/**
 * 个人信息: the logged-in user's head image, nickname and mobile; the head image and the nickname can be changed.
 */
class UserFragment : BaseFragment() {

    /**
     * Scoped to this fragment. Its state's userResult, modifyResult and imageResult drive the
     * subscriptions in onCreate.
     */
    val viewModel: UserViewModel.ViewModel by fragmentViewModel()

    /**
     * Injected. showUser reads its user, so the rows show whatever it holds at the moment of the
     * call.
     */
    val currentUser: CurrentUserType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model stores a loaded profile in the current user, which is what the rows show.
        viewModel.asyncSubscribe(UserViewModelState::userResult, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            // Only ret 200 redraws the rows; any other code shows the server's msg.
            if (it.ret == 200) showUser() else toast(it.msg)
        }
        // uniqueOnly keeps a given result from being delivered again to a later subscription, so
        // the same toast is not repeated.
        viewModel.asyncSubscribe(UserViewModelState::modifyResult, uniqueOnly(), onFail = {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            // The toast shows msg whatever ret is. A successful rename does not reload the user
            // here.
            dismissLoading()
            toast(it.msg)
        }
        viewModel.asyncSubscribe(UserViewModelState::imageResult, uniqueOnly(), onFail = {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            dismissLoading()
            toast(it.msg)
            // A successful upload requests the profile again; its userResult then calls showUser,
            // which shows the new head image.
            if (it.ret == 200) viewModel.user()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setTitle("个人信息")
        topBar.addLeftBackImageButton().setOnClickListener { popBackStack() }
        // Draws from the current user at once. While no user is held, the rows stay as laid out.
        showUser()

        // The picker's result comes back to onActivityResult under PICTURE_CODE.
        headLL.setOnClickListener {
            Boxing.of(BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).withMediaPlaceHolderRes(R.mipmap.ic_boxing_default_image))
                .withIntent(requireActivity(), BoxingActivity::class.java)
                .start(this, PICTURE_CODE)
        }
        nicknameLL.setOnClickListener {
            MaterialDialog(requireActivity()).show {
                title(text = "修改昵称")
                customView(R.layout.view_edit)
                // The field starts with userName, or is empty when there is no user.
                getCustomView().findViewById<EditText>(R.id.editText).setText(currentUser.user?.userName ?: "")
                positiveButton(text = "确定") { dialog ->
                    val name = dialog.getCustomView().findViewById<EditText>(R.id.editText).text
                    // An empty or whitespace-only name is refused with a toast, and no request is
                    // sent.
                    if (name.isNullOrBlank()) {
                        toast("请输入昵称")
                    } else {
                        // The name is stored on the view model before modifyName sends it. The
                        // modifyResult subscription dismisses the loading indicator.
                        viewModel.name(name)
                        showLoading()
                        viewModel.modifyName()
                    }
                }
                negativeButton(text = "取消")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and null data are ignored.
        if (requestCode != PICTURE_CODE || data == null) return
        // Only the first picked item is used, and only if it is an ImageMedia.
        val media = Boxing.getResult(data)?.firstOrNull() as? ImageMedia ?: return
        viewModel.image(media)
        showLoading()
        viewModel.add()
    }

    private fun showUser() {
        // Without a user there is nothing to show, so the views keep what they had.
        val user = currentUser.user ?: return
        // The placeholder shows until the image loads; circleCrop draws the head image round.
        GlideApp.with(this).load(user.imageUrl).placeholder(R.mipmap.user_person).circleCrop().into(headImageView)
        nicknameTextView.text = user.name()
        mobileTextView.text = user.mobile ?: ""
    }

    /**
     * This redraw hook is left empty; the screen is updated by the subscriptions in onCreate.
     */
    override fun invalidate() {}

    companion object {
        /**
         * Request code shared by the picker start and the check in onActivityResult.
         */
        const val PICTURE_CODE = 102
    }
}
