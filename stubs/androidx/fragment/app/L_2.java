// Stand-in for androidx ActivityResultContract (contracts merged by kind); kind 2 is StartActivityForResult.
package androidx.fragment.app;

import android.app.Instrumentation;
import android.content.Intent;

public class L_2 {
    public final int kind;

    public L_2(int kind) {
        this.kind = kind;
    }

    /** createIntent: the given intent, launched as is. */
    public Intent a(Object input) {
        return (Intent) input;
    }

    /** parseResult: the result code with the returned data. */
    public Object b(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
