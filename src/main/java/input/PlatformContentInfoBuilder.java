package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The payload builder on API 31+, over the platform ContentInfo.Builder.
 */
public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public final ContentInfo.Builder a;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.a = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void f(Uri linkUri) {
        a.setLinkUri(linkUri);
    }

    @Override
    public void d(Bundle extras) {
        a.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat(a.build());
    }
}
