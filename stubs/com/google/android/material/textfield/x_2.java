// Stand-in for a Material text field callback type; nothing of it is called.
package com.google.android.material.textfield;

public interface x_2 {
}
