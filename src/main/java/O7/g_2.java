package O7;

import S.c_2;
import S.f_2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * The payload builder on API 31+, over the platform ContentInfo.Builder.
 */
public final class g_2 implements c_2 {
    public final ContentInfo.Builder a;

    public g_2(ClipData clip, int source) {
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
    public f_2 build() {
        return new f_2(a.build());
    }
}
