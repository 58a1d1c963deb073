package S;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * The payload builder before API 31: c is the clip, d the source.
 */
public final class d_2 implements c_2 {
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
    public f_2 build() {
        return new f_2(c, d, linkUri, extras);
    }
}
