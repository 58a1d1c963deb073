package constraints

import android.content.Intent
import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkConstraintsTrackerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun send(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chargingWorkIsConstrainedUntilPowerConnects() {
        val events = mutableListOf<String>()
        val t = WorkConstraintsTracker(app, object : TaskExecutor {}, object : WorkConstraintsListener {
            override fun onWorkConstrained(list: List<*>) { events += "constrained $list" }
            override fun onWorkUnconstrained(list: List<*>) { events += "unconstrained $list" }
        })
        // Only w1 matches the first controller, so only w1 is reported constrained; w2 stays
        // schedulable.
        t.replaceConstraints(listOf(WorkSpec("w1", true, false, false, 0), WorkSpec("w2", false, false, false, 0)))
        assertEquals(listOf("constrained [w1]"), events)
        assertEquals(listOf("w1"), t.controllers[0].matchingWorkSpecIds)
        assertTrue(t.controllers.drop(1).all { it.matchingWorkSpecIds.isEmpty() })
        assertFalse(t.canSchedule("w1"))
        assertTrue(t.canSchedule("w2"))
        // The power-connected broadcast lifts the constraint and reports w1 as unconstrained.
        send(Intent.ACTION_POWER_CONNECTED)
        assertEquals("unconstrained [w1]", events.last())
        assertTrue(t.canSchedule("w1"))
        // reset clears the matched ids, but the controller still takes broadcasts: a disconnect
        // then sets currentValue to true.
        t.reset()
        assertTrue(t.controllers[0].matchingWorkSpecIds.isEmpty())
        send(Intent.ACTION_POWER_DISCONNECTED)
        assertEquals(true, t.controllers[0].currentValue)
    }

    @Test
    fun networkControllersJudgeTheState() {
        val n = NetworkStateTracker(app)
        val metered = NetworkState(true, true, true, true)
        val roaming = NetworkState(true, true, false, false)
        // Mode 2 constrains a state whose first flag is false but not the all-true metered state;
        // mode 3 constrains the metered state as well.
        assertTrue(DeviceConstraintController(n, 2).isConstrained(NetworkState(false, true, false, true)))
        assertFalse(DeviceConstraintController(n, 2).isConstrained(metered))
        assertTrue(DeviceConstraintController(n, 3).isConstrained(metered))
        assertTrue(NetworkNotRoamingController(n).isConstrained(roaming))
        assertTrue(NetworkMeteredController(n).isConstrained(roaming))
    }
}
