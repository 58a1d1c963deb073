package preferences

/** The preferences serializer: the stored form is a preferences_pb file. */
object DataStoreDefaults
