package o7

/** The center of a radial gradient on one axis. */
abstract class CenterSpec
