package adconfig

/** The settings of one ad slot; [adKey] names it. */
class AdParams(val adKey: String)
