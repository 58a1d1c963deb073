package markers

/** A load marker. */
class Marker
