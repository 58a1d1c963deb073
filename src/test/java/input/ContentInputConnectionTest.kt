package input

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.inputmethod.*
import android.widget.EditText
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ContentInputConnectionTest {
    private val view = EditText(RuntimeEnvironment.getApplication())
    private val info = InputContentInfo(Uri.parse("content://a/b.png"), ClipDescription("x", arrayOf("image/png")))
    private val wrappedCalls = mutableListOf<Bundle?>()
    // Records each call that falls through to the wrapped connection, with its options.
    private val connection = ContentInputConnection(object : BaseInputConnection(view, false) {
        override fun commitContent(i: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
            wrappedCalls += opts
            return true
        }
    }, CommitContentTarget(view))

    @Test
    fun viewReceiverTakesTheContentWithPermissionExtras() {
        var got: ContentInfo? = null
        // Returning null tells the view that all of the content was consumed.
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, p -> got = p; null }
        // Flag 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
        assertTrue(connection.commitContent(info, 1, null))
        assertEquals(emptyList<Bundle?>(), wrappedCalls)
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, got!!.source)
        assertSame(info, got!!.extras!!.getParcelable<InputContentInfo>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    }

    @Test
    fun unhandledContentGoesToTheWrappedConnection() {
        val opts = Bundle()
        // No receiver listener is set here, so the call falls through with the same options.
        assertTrue(connection.commitContent(info, 0, opts))
        assertEquals(listOf(opts), wrappedCalls)
    }
}
