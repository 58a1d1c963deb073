package serialization

/** Serializer settings: indent per level, line break, key separator, and the map keys written (null: all). */
class SerializerSettings(val indent: String, val newline: String, val separator: String, val fields: Set<String>?)
