package rx

/** Pushes items downstream. */
interface EventEmitter {
    /**
     * Called once for each item pushed downstream.
     */
    fun onNext(value: Any?)
}
