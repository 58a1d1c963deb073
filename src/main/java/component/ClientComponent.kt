package component

import providers.ValueProvider

/** The client's DI component: the providers of its parts. */
class ClientComponent {
    /**
     * Every provider starts null; nothing here checks that they were set.
     */
    var primaryProvider: ValueProvider? = null
    var secondaryProvider: ValueProvider? = null
    var directProvider: ValueProvider? = null
    var repositoryProvider: ValueProvider? = null
    var cacheProvider: ValueProvider? = null
    var loaderProvider: ValueProvider? = null
    var handlerProvider: ValueProvider? = null
}
