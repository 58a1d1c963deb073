package navhelper;

import android.view.View;
import android.view.ViewParent;

import com.braranix.ffsensitivities.R;

import navigation.NavigationController;

/**
 * Finds the navigation controller that the host activity set on a view holding the given one.
 */
public final class ViewNavigation {
    private ViewNavigation() {
    }

    public static NavigationController findNavController(View view) {
        View current = view;
        // Climbs from the view through its parents; the nearest controller wins.
        while (current != null) {
            Object controller = current.getTag(R.id.nav_controller_view_tag);
            if (controller instanceof NavigationController) {
                return (NavigationController) controller;
            }
            ViewParent parent = current.getParent();
            // A parent that is not a View ends the walk.
            current = parent instanceof View ? (View) parent : null;
        }
        // Reached only when no view up to the root holds a controller.
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
