package navigation

import android.os.Bundle

/** A destination that is shown by a fragment of the named class. */
class FragmentNode(id: Int, val className: String, defaultArguments: Bundle = Bundle()) :
    NavigationNode(id, null, defaultArguments)
