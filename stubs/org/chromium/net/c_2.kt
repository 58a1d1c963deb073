// Stand-in for the Cronet upload-body provider that hands out the file channel to upload.
package org.chromium.net

import java.io.IOException
import java.nio.channels.FileChannel

interface c_2 {
    @Throws(IOException::class)
    fun e(): FileChannel
}
