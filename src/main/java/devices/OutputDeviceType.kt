package devices

object OutputDeviceType {
    /** The output-device code of a television; 2 is any other device. */
    @JvmField
    val television = 1
}
