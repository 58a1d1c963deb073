// Stand-in for Cronet's FileChannelProvider (of UploadDataProviders): hands out the file channel to upload.
package org.chromium.net

import java.io.IOException
import java.nio.channels.FileChannel

interface FileChannelProvider {
    @Throws(IOException::class)
    fun getChannel(): FileChannel
}
