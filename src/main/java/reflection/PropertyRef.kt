package reflection

/** The property a delegate is read for. */
interface PropertyRef
