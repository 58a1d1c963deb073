package inject

import providers.ValueProvider

/** A provider that asks the wrapped one once and then keeps its value. */
class Memoized private constructor(private var provider: ValueProvider?) : ValueProvider {
    @Volatile
    private var value: Any? = UNSET

    override fun get(): Any? {
        // Checked again under the lock so that the provider is asked only once across threads.
        if (value === UNSET) {
            synchronized(this) {
                if (value === UNSET) {
                    value = provider!!.get()
                    // Drops the provider after its one use so it can be collected.
                    provider = null
                }
            }
        }
        return value
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun wrap(provider: ValueProvider): ValueProvider = Memoized(provider)
    }
}
