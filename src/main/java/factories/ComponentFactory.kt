package factories

import providers.ValueProvider

/** Builds component [index]: the index with the values of the three providers it depends on. */
class ComponentFactory(
    private val primary: ValueProvider,
    private val secondary: ValueProvider,
    private val direct: ValueProvider,
    private val index: Int,
) : ValueProvider {
    /**
     * All three providers are asked anew on each call; the index comes first.
     */
    override fun get(): Any? = listOf(index, primary.get(), secondary.get(), direct.get())
}
