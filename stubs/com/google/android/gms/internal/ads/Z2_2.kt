// Stand-in for the ads SDK's executor that posts to a Handler (kind 2).
package com.google.android.gms.internal.ads

import android.os.Handler
import java.util.concurrent.Executor

class Z2_2(private val handler: Handler, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
