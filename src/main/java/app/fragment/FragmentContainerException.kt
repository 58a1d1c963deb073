/*
 * Defines the exception raised when a fragment is placed into an unsuitable container, with a
 * message chosen by type.
 */
package app.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Type 1 gives the message about a container that is not a FragmentContainerView; any other value
 * gives the <fragment> tag message. The container may be null, which prints as "null".
 */
class FragmentContainerException(fragment: Fragment, val container: ViewGroup?, type: Int) :
    FragmentException(
        fragment, if (type == 1) {
            "Attempting to add fragment $fragment to container $container" +
                    " which is not a FragmentContainerView"
        } else {
            "Attempting to use <fragment> tag to add fragment $fragment" +
                    " to container $container"
        }
    )
