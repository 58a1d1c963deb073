// Stand-in for androidx WindowInsetsCompat: a value holder for the system window insets.
package androidx.core.view

data class WindowInsetsCompat(val systemWindowInsetTop: Int, val consumed: Boolean = false) {
    @JvmField
    val mImpl = Impl(consumed)

    class Impl(val isConsumed: Boolean)
}
