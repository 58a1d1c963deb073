package Z0;

import android.content.Context;

/**
 * The process-wide trackers: b charging, c battery not low, d network, e storage not low.
 */
public final class h_2 {
    private static h_2 instance;
    public final a_2 b;
    public final b_2 c;
    public final f_2 d;
    public final g_2 e;

    private h_2(Context context) {
        b = new a_2(context);
        c = new b_2(context);
        d = new f_2(context);
        e = new g_2(context);
    }

    public static synchronized h_2 v(Context context, e1.a_2 taskExecutor) {
        if (instance == null) {
            instance = new h_2(context.getApplicationContext());
        }
        return instance;
    }
}
