package app.reflect

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class ThrowableSuppressionTest {
    @Test
    fun addSuppressedMethodAddsTheSuppressedThrowable() {
        val main = RuntimeException("main")
        val other = IllegalStateException("other")
        // The method handle is nullable; !! fails the test outright when it is absent.
        ThrowableSuppression.addSuppressedMethod!!.invoke(main, other)
        assertArrayEquals(arrayOf<Throwable>(other), main.suppressed)
    }
}
