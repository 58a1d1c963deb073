package S;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a content payload.
 */
public interface c_2 {
    void f(Uri linkUri);

    void d(Bundle extras);

    f_2 build();
}
