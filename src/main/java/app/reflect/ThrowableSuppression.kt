/*
 * Looks up Throwable.addSuppressed by reflection once, when the object is first used.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSuppression {
    @JvmStatic
    val addSuppressedMethod: Method?

    init {
        // Public methods only, including inherited ones.
        val throwableMethods = Throwable::class.java.methods

        // Matches only the overload taking exactly one Throwable.
        addSuppressedMethod = throwableMethods.firstOrNull {
            it.name == "addSuppressed" &&
                    it.parameterTypes.size == 1 &&
                    it.parameterTypes[0] == Throwable::class.java
        }

        // The result of this lookup is not used.
        throwableMethods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
