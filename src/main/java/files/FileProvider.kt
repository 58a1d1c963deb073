package files

import java.io.File

/**
 * Kind 1: produces the preferences file from the wrapped producer and refuses any file whose
 * extension is not preferences_pb.
 */
class FileProvider(@JvmField val kind: Int, @JvmField val producer: () -> File) : () -> File {
    override fun invoke(): File {
        val file = producer()
        // extension is the part after the last dot, so data.preferences_pb passes and data.pb
        // throws IllegalStateException.
        check(file.extension == "preferences_pb") {
            "File $file does not have the preferences file extension preferences_pb"
        }
        return file
    }
}
