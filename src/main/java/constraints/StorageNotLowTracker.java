package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Whether the device storage is not low.
 */
public final class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    protected Object readState() {
        // The storage-low broadcast is sticky while storage is low.
        Intent sticky = context.registerReceiver(null, filter());
        // No sticky broadcast means storage is not low; a sticky STORAGE_OK also counts as not
        // low.
        return sticky == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(sticky.getAction());
    }

    @Override
    protected Object readState(Intent intent) {
        // Any action other than STORAGE_LOW reads as not low.
        return !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
