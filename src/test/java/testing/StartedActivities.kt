package testing

import android.app.Activity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts activities for a test and stops them after it, so none takes a later test's commands. */
class StartedActivities : ExternalResource() {
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>): ActivityController<T> = Robolectric.buildActivity(type).setup().also { started += it }

    override fun after() = started.forEach { it.pause().stop().destroy() }
}
