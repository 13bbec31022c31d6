package com.ls.android.persistence.pandora

import android.app.Activity
import android.widget.EditText
import com.ls.android.persistence.R
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import tech.linjiang.pandora.Pandora

/** The debug menu's address change points the app's next requests at another server. */
@RunWith(RobolectricTestRunner::class)
class ChangeUrlTest {

    private lateinit var other: StandInServer

    @Before
    fun setUp() {
        AppHost.start()
        other = StandInServer().start()
    }

    @After
    fun tearDown() {
        AppHost.stop()
        other.stop()
    }

    @Test
    fun chosenAddressTakesTheNextRequests() {
        Pandora.get().functions.last { it.name == "地址切换" }.onClick()
        val page = AppHost.next<Activity>()
        val address = page.findViewById<EditText>(R.id.addressEt)
        assertEquals(AppHost.server.baseUrl(), address.text.toString())

        // The spaces around the address test that the page trims its input before using it; the
        // request reaching other shows that it did.
        address.setText(" " + other.baseUrl() + " ")
        page.findViewById<android.view.View>(R.id.changeBtn).performClick()

        assertEquals(true, page.isFinishing)
        // Blocks until the config request completes, so both servers' request logs are settled
        // before the asserts.
        koinGet<ApiClientType>().config().blockingFirst()
        assertNotNull(other.last("pub/api/v0.1/paras"))
        assertNull(AppHost.server.last("pub/api/v0.1/paras"))
    }
}
