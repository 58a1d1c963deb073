package constraints;

import java.util.List;

/**
 * Told by a constraint controller when the constraint of its work ids became met or not met.
 */
public interface OnConstraintUpdatedCallback {
    /**
     * The list is the controller's own and changes on its next replace.
     */
    void onConstraintMet(List list);

    void onConstraintNotMet(List list);
}
