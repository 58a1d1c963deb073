package modules

import providers.ValueProvider

/** Provides binding [index] of [module] on each request. */
class ModuleProvider(private val module: ClientModule, private val index: Int) : ValueProvider {
    /**
     * Reads the binding on each call; nothing is cached here.
     */
    override fun get(): Any? = module.binding(index)
}
