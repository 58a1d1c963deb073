package transport

/** The host an observer subscribes through. */
class Host
