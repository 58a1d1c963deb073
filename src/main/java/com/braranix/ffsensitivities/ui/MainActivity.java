package com.braranix.ffsensitivities.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.braranix.ffsensitivities.R;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.textfield.i_2;

import kotlin.Unit;

import navigation.FragmentNode;
import navigation.NavigationController;
import navigation.NavigationGraph;

import progress.ProgressIndicatorListener;

/**
 * The single activity: the action bar, a progress indicator, the screens' container and the bottom bar
 * (Devices, Tools, Settings, About). Navigation starts on the Welcome screen.
 */
public class MainActivity extends AppCompatActivity implements ProgressIndicatorListener {
    public View progressIndicator;
    public NavigationController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressIndicator = findViewById(R.id.progress_indicator);

        // All devices until a brand name is given.
        Bundle devicesArguments = new Bundle();
        devicesArguments.putString("model", "");
        // Node classes are named by this prefix, so moving or renaming a fragment breaks its node.
        String screens = "com.braranix.ffsensitivities.ui.fragment.";
        NavigationGraph graph = new NavigationGraph(R.id.nav_graph, R.id.welcomeFragment)
                .addNode(new FragmentNode(R.id.welcomeFragment, screens + "WelcomeFragment", new Bundle()))
                .addNode(new FragmentNode(R.id.devicesFragment, screens + "DevicesFragment", devicesArguments))
                .addNode(new FragmentNode(R.id.toolsFragment, screens + "ToolsFragment", new Bundle()))
                .addNode(new FragmentNode(R.id.settingsFragment, screens + "SettingsFragment", new Bundle()))
                .addNode(new FragmentNode(R.id.aboutFragment, screens + "AboutFragment", new Bundle()));
        navController = new NavigationController(graph);
        // Stored as a tag on the host view, so views under it can find this controller.
        findViewById(R.id.nav_host).setTag(R.id.nav_controller_view_tag, navController);

        // As NavigationUI joins a bar to its controller: selections navigate, each destination marks its item.
        NavigationBarView bar = findViewById(R.id.bottom_navigation);
        // Menu item ids must equal the destination ids, or selections and checks miss their items.
        bar.inflateMenu(R.menu.bottom_navigation);
        bar.selectedListener = new i_2(navController, 0);
        // The callback is a Kotlin function type called from Java, so it returns Unit.INSTANCE.
        navController.showFragmentsIn(this, R.id.nav_host, id -> {
            bar.check(id);
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean onNavigateUp() {
        // Up pops the controller first. The activity's own handling runs only when there is
        // nothing left to pop.
        return navController.popBackStack() || super.onNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when the controller has nothing left to pop.
        if (!navController.popBackStack()) {
            super.onBackPressed();
        }
    }
}
