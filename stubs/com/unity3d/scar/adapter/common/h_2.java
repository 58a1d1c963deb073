// Stand-in for the runnable run after a response is delivered.
package com.unity3d.scar.adapter.common;

public interface h_2 extends Runnable {
}
