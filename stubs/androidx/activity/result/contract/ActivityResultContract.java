// Stand-in for androidx ActivityResultContract (contracts merged by kind); kind 2 is StartActivityForResult.
package androidx.activity.result.contract;

import android.app.Instrumentation;
import android.content.Intent;

public class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    /** The given intent, launched as is. */
    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    /** The result code with the returned data. */
    public Object parseResult(int resultCode, Intent data) {
        // androidx returns androidx.activity.result.ActivityResult, not this framework class.
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
