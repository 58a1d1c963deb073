package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * The payload builder before API 31.
 */
public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    /**
     * clip and source are set directly; only the link and extras have setters.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle bundle) {
        extras = bundle;
    }

    @Override
    public ContentInfoCompat build() {
        // Leaves wrapped null, as payloads before API 31 do.
        return new ContentInfoCompat(clip, source, linkUri, extras);
    }
}
