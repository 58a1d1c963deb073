package producers

import android.content.Context
import app.datastore.DataStoreDelegate
import java.io.File

/** Kind 7: the delegate's preferences file, datastore/<fileName>.preferences_pb under the files dir. */
class ProducerFunction(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val delegate: DataStoreDelegate,
) : () -> File {
    /**
     * Built on each call, e.g. fileName "user" gives filesDir/datastore/user.preferences_pb.
     */
    override fun invoke(): File =
        File(context.filesDir, "datastore/" + delegate.fileName + ".preferences_pb")
}
