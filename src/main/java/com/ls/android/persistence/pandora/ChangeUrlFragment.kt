/*
 * Lets the user view and replace the app's server address. When the view is built, the address
 * field is filled with the current address from Koin, and picking a radio button overwrites it
 * with a preset address. The change button saves the trimmed text through the injected string
 * store and reloads the persistence Koin module. It then opens the main route in a fresh task and
 * closes the current activity.
 */
package com.ls.android.persistence.pandora

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.persistenceModule
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.qualifier.named

class ChangeUrlFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_change_url, container, false)
        view.findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("地址变更")
        }
        // The back button closes the whole hosting activity, not just this fragment.
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
            .setOnClickListener {
                requireActivity().finish()
            }
        // The field starts with the address from the "app_url_name" binding, read lazily on first
        // access here.
        view.findViewById<EditText>(R.id.addressEt).setText(url)
        // Each listed option replaces any typed text; other button ids leave the field as it is.
        view.findViewById<RadioGroup>(R.id.rg).onCheckedChange { group, checkedId ->
            when (checkedId) {
                R.id.t2 -> {
                    view.findViewById<EditText>(R.id.addressEt)
                        .setText("https://server-a.example/")
                }
                R.id.xy -> {
                    view.findViewById<EditText>(R.id.addressEt)
                        .setText("https://server-b.example/")
                }
                R.id.zjeccs -> {
                    view.findViewById<EditText>(R.id.addressEt)
                        .setText("https://server-c.example:443/")
                }
                R.id.xdt -> {
                    view.findViewById<EditText>(R.id.addressEt)
                        .setText("https://server-d.example/")
                }
            }
        }
        view.findViewById<QMUIRoundButton>(R.id.changeBtn).setOnClickListener {
            val url = view.findViewById<EditText>(R.id.addressEt).text.toString().trim()
            // The address must be stored before the module reload below so that the reloaded
            // definitions can read it.
            urlMMKV.set(url)
            // Reload the persistence module so it picks up the new base address
            unloadKoinModules(persistenceModule)
            loadKoinModules(persistenceModule)
            // Clearing the old task and starting a new one means that no earlier screen keeps
            // objects built from the previous address.
            ARouter.getInstance().build("/main/0")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
            requireActivity().finish()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun invalidate() {
    }

    /**
     * Both properties are resolved by Koin through their named qualifiers on first use, not at
     * construction.
     */
    private val url: String by inject(named("app_url_name"))
    private val urlMMKV: StringMMKVType by inject(named("url"))

    companion object {
        // The arguments bundle is empty, so the fragment needs no input from its caller.
        fun newInstance(): ChangeUrlFragment {
            val args = Bundle()
            val fragment = ChangeUrlFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
