package input;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a content payload.
 */
public interface ContentInfoBuilder {
    void f(Uri linkUri);

    void d(Bundle extras);

    ContentInfoCompat build();
}
