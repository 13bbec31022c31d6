/*
 * A DialogFragment that serves as its own View click listener and keeps a ServiceConnection in a
 * private field, for use when binding to a service.
 */
package com.ls.android.persistence.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View

import androidx.fragment.app.DialogFragment

class UpdateDialogFragment : DialogFragment(), View.OnClickListener {


    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {

        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

        }

    }

    override fun onClick(v: View?) {

    }

}
