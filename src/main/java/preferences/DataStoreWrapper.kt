package preferences

import store.DataStoreImpl

/** The preferences store handed to callers; wraps the file store. */
class DataStoreWrapper(@JvmField val store: DataStoreImpl)
