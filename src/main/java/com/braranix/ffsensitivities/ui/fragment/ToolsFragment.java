/*
 * Shows a screen with one switch that starts and stops OverlayService, and asks for the
 * draw-over-other-apps permission when it is missing. The constructor registers an activity-result
 * launcher before the fragment is created. onCreateView inflates the layout, builds the binding
 * and wires the switch. Turning the switch on and returning from the permission screen both go
 * through startOverlayService. That method either opens the overlay-permission settings screen
 * through the launcher or starts the service. Turning the switch off stops the service directly.
 */
package com.braranix.ffsensitivities.ui.fragment;

import bindings.FragmentToolsBinding;

import core.OverlayService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.ActivityResultRegistryProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.OnPreAttachedListener;

import views.ViewLookup;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.components.CustomSwitchView;

import java.util.concurrent.atomic.AtomicReference;

public class ToolsFragment extends Fragment {

    // используем биндинг под нужный XML
    public FragmentToolsBinding binding;
    /**
     * Set in onCreateView to the same switch the binding holds; it stays null until the view has
     * been created.
     */
    public CustomSwitchView switchView;
    /**
     * Final, so it is assigned only once, in the constructor, before any lifecycle callback can
     * run.
     */
    public final ActivityResultLauncher overlayPermissionLauncher;

    public ToolsFragment() {
        super();

        // инициализируем лаунчер для запроса System Overlay Permission;
        // регистрация должна пройти до создания фрагмента
        ActivityResultContract contract = new ActivityResultContract(2);
        ActivityResultRegistryProvider registryProvider = new ActivityResultRegistryProvider(this);
        // Registration is rejected once mState is above 1, so this constructor works only while
        // the fragment is still in an early state.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same holder is handed to both the registration and the launcher built at the end of
        // the constructor, so both share one reference whether registration runs now or later.
        AtomicReference reference = new AtomicReference<>();
        OnPreAttachedListener registration = new OnPreAttachedListener(this, registryProvider, reference, contract,
                result -> {
                    // The result value is not inspected; the permission is checked again, because
                    // the settings screen can be left with or without granting it.
                    if (Settings.canDrawOverlays(requireContext())) {
                        // если разрешение дали — запускаем сервис
                        startOverlayService();
                    } else {
                        // сообщение об отказе
                        Log.e("ToolsFragment", "Нет разрешения на рисование поверх других окон");
                    }
                });
        // With a non-negative state the registration runs at once; otherwise it is queued in mOnPreAttachedListeners and
        // runs later.
        if (mState >= 0) {
            registration.onPreAttached();
        } else {
            mOnPreAttachedListeners.add(registration);
        }
        overlayPermissionLauncher = new ActivityResultLauncher(reference);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // inflate макета
        View view = inflater.inflate(R.layout.fragment_tools, container, false);

        // находим switch по id
        CustomSwitchView foundSwitch = (CustomSwitchView) ViewLookup.findChildViewById(view, R.id.btn_overlay);
        // A layout without btn_overlay fails fast here, and the message names the missing id by
        // its resource name rather than its number.
        if (foundSwitch == null) {
            String resourceName = view.getResources().getResourceName(R.id.btn_overlay);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        binding = new FragmentToolsBinding(3, (LinearLayout) view, foundSwitch);
        switchView = foundSwitch;

        // подписываемся на изменение состояния
        foundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // инициируем показ overlay
                startOverlayService();
            } else {
                // останавливаем сервис
                requireContext().stopService(new Intent(requireContext(), OverlayService.class));
                Log.d("OverlayService", "Сервис остановлен");
            }
        });

        // This is the inflated view, since the binding was built around it.
        return binding.root;
    }

    /**
     * Запускает OverlayService, или перенаправляет пользователя в настройки
     * для выдачи SYSTEM_ALERT_WINDOW (ACTION_MANAGE_OVERLAY_PERMISSION).
     */
    public final void startOverlayService() {
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // method must only run while it is attached.
        if (!Settings.canDrawOverlays(requireContext())) {
            // разрешение не дано — открываем настройки
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireActivity().getPackageName())
            );
            overlayPermissionLauncher.launch(intent);
        } else {
            // все в порядке — запускаем сервис
            Intent overlayIntent = new Intent(requireContext(), OverlayService.class);
            // Only this branch starts the service; the other branch just opens settings and relies
            // on the result callback to call this method again.
            requireContext().startService(overlayIntent);
            Log.d("OverlayService", "Сервис успешно запущен");
        }
    }
}
