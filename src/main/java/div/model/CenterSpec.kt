package div.model

/** The center of a radial gradient on one axis. */
abstract class CenterSpec
