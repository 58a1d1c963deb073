package input;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a content payload.
 */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    /**
     * Each call makes a new payload from what has been set so far.
     */
    ContentInfoCompat build();
}
