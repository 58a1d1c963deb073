/*
 * Callback pair through which the tracker passes lists of work ids that became blocked or
 * unblocked.
 */
package constraints;

import java.util.List;

public interface WorkConstraintsListener {
    void onWorkConstrained(List list);

    void onWorkUnconstrained(List list);
}
