package store

import coroutines.WorkScope
import files.FileProvider
import handlers.CorruptionHandler
import preferences.DataStoreDefaults

/** The single-process file store: its file is produced on demand by produceFile. */
class DataStoreImpl(
    @JvmField val produceFile: FileProvider,
    @JvmField val serializer: DataStoreDefaults,
    @JvmField val initTasks: List<Any?>,
    @JvmField val corruptionHandler: CorruptionHandler,
    @JvmField val scope: WorkScope,
)
