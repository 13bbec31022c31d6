package com.ls.android.pay

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.code.BaseFragmentActivity

/**
 * Hosts the page whose ARouter path comes in the extra named after this activity's own route.
 */
@Route(path = "/wallet/wallet_info")
open class WalletInfoActivity : BaseFragmentActivity() {

    protected open val route = "/wallet/wallet_info"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val page = ARouter.getInstance().build(intent.getStringExtra(route)).navigation() as Fragment
            replaceFragment(android.R.id.content, page)
        }
    }
}

/** The same host under the route the order preview's car row uses. */
@Route(path = "/car/my_car")
class MyCarActivity : WalletInfoActivity() {
    override val route = "/car/my_car"
}
