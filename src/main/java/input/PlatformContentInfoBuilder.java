package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The payload builder on API 31+, over the platform ContentInfo.Builder.
 */
public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    /**
     * Needs API 31+; ContentInfo.Builder does not exist on earlier levels.
     */
    public final ContentInfo.Builder platformBuilder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.platformBuilder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        platformBuilder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        platformBuilder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        // The wrapped ContentInfo lets performReceiveContent hand it straight to the view.
        return new ContentInfoCompat(platformBuilder.build());
    }
}
