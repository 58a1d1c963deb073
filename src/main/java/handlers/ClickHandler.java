package handlers;

import android.view.View;

import com.braranix.ffsensitivities.R;

import navhelper.ViewNavigation;

/**
 * Click listener whose kind picks the action; kind 4 is the Welcome screen's start button, which opens the
 * device list.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 4 has an action; other kinds do nothing on click.
        switch (kind) {
            case 4:
                // Throws IllegalStateException when no view up the tree holds a controller.
                ViewNavigation.findNavController(view).navigate(R.id.devicesFragment, null, null);
                break;
        }
    }
}
