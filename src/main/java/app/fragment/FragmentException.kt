/*
 * Declares the shared base for fragment-related runtime errors.
 */
package app.fragment

import androidx.fragment.app.Fragment

/**
 * Keeps the offending fragment available to catch blocks alongside the message.
 */
abstract class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
