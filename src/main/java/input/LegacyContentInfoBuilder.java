package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * The payload builder before API 31: c is the clip, d the source.
 */
public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData c;
    public int d;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void f(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void d(Bundle bundle) {
        extras = bundle;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(c, d, linkUri, extras);
    }
}
