/*
 * Turns content committed by an input method into a ContentInfoCompat and offers it to the target
 * view through ViewCompat.performReceiveContent. When the permission flag is set, read permission
 * is requested first, and the platform InputContentInfo travels in the extras. If that request
 * fails, or the view leaves content unconsumed, the call falls through to the wrapped connection
 * with the original arguments.
 */
package input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CommitContentTarget view;

    public ContentInputConnection(InputConnection inputConnection, CommitContentTarget editTextView) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the wrapped
        // connection later.
        super(inputConnection, false);
        this.view = editTextView;
    }

    @Override 
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat trackingHandler = inputContentInfo == null ? null : new InputContentInfoCompat(new InputContentInfoCompat(inputContentInfo), 7);
        
        CommitContentTarget editTextView = this.view;
        editTextView.getClass();

        Bundle mergedOpts = opts;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The extras are copied
        // into a new Bundle, so the caller's bundle is left unchanged.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) trackingHandler.wrapped).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            
            InputContentInfo wrappedInfo = (InputContentInfo) ((InputContentInfoCompat) trackingHandler.wrapped).wrapped;
            mergedOpts = opts == null ? new Bundle() : new Bundle(opts);
            mergedOpts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", wrappedInfo);
        }

        ClipData clipData = new ClipData(
                ((InputContentInfo) ((InputContentInfoCompat) trackingHandler.wrapped).wrapped).getDescription(),
                new ClipData.Item(((InputContentInfo) ((InputContentInfoCompat) trackingHandler.wrapped).wrapped).getContentUri())
        );
        ContentInfoBuilder builder;
        // Both paths get the same clip and source code 2. API 31 and above use the platform
        // builder; older levels set the legacy builder's fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            LegacyContentInfoBuilder pre31Builder = new LegacyContentInfoBuilder();
            builder = pre31Builder;
            pre31Builder.clip = clipData;
            pre31Builder.source = 2;
        }
                
        builder.setLinkUri(((InputContentInfo) ((InputContentInfoCompat) trackingHandler.wrapped).wrapped).getLinkUri());
        builder.setExtras(mergedOpts);
        ContentInfoCompat contentInfo = builder.build();
        
        // A null result means the view consumed everything, so true is returned. Any remainder
        // sends the original request, not the merged extras, to the wrapped connection.
        if (ViewCompat.performReceiveContent(editTextView.view, contentInfo) == null) {
            return true; 
        }
        
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
