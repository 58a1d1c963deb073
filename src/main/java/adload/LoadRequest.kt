package adload

import adconfig.AdParams
import adstore.AdRegistry

/** One ad load: where the loaded [ad] goes and under which [params]. */
class LoadRequest(val registry: AdRegistry, val params: AdParams, val ad: Any)
