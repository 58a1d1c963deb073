package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * A content payload: on API 31+ wrapped is the platform ContentInfo, before it wrapped is null.
 */
public final class ContentInfoCompat {
    public final Object wrapped;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    /**
     * API 31+ only: copies the fields out so callers read them the same way on every level.
     */
    public ContentInfoCompat(ContentInfo contentInfo) {
        this.wrapped = contentInfo;
        this.clip = contentInfo.getClip();
        this.source = contentInfo.getSource();
        this.linkUri = contentInfo.getLinkUri();
        this.extras = contentInfo.getExtras();
    }

    public ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        // A null wrapped marks a payload made before API 31.
        this.wrapped = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
