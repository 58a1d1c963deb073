package textviews;

import android.widget.EditText;

/** Helper bound to one EditText. */
public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        // The EditText is fixed at construction and never replaced.
        this.editText = editText;
    }
}
