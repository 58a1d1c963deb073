// Stand-in for a Play services marker interface (no members).
package com.google.android.gms.common.internal

interface e_2
