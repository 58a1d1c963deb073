package collect

/** Collects name/value pairs laid out flat: name, value, name, value... */
class Collector {
    val items = ArrayList<String>()
}
