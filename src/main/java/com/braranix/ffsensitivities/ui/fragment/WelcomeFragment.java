/*
 * Builds the welcome screen. onCreateView inflates the layout, checks that five required views
 * exist, and keeps the root, start button and terms text in a ScreenHolder. onViewCreated reads
 * those views back from the holder, so it needs onCreateView to have run first. It makes two
 * substrings of the agreement text clickable and attaches a click handler to the start button.
 * onDestroyView drops the holder.
 */
package com.braranix.ffsensitivities.ui.fragment;

import handlers.ClickHandler;

import listeners.LinkClickSpan;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import views.ViewLookup;

import com.google.android.gms.internal.ads.ScreenHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.braranix.ffsensitivities.R;

public class WelcomeFragment extends Fragment {

    public ScreenHolder binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        // id последнего проверяемого view, для сообщения об ошибке
        int id = R.id.welcome_image;
        // Each level sets id before its lookup, so on failure id names the first missing view. For
        // example, if welcome_image exists but start_button does not, id is start_button when the
        // exception is built.
        if (ViewLookup.findChildViewById(view, R.id.welcome_image) != null) {
            id = R.id.start_button;
            MaterialButton startButton = (MaterialButton) ViewLookup.findChildViewById(view, R.id.start_button);
            if (startButton != null) {
                id = R.id.terms_text;
                MaterialTextView bottomText = (MaterialTextView) ViewLookup.findChildViewById(view, R.id.terms_text);
                if (bottomText != null) {
                    id = R.id.welcome_subtitle;
                    if (ViewLookup.findChildViewById(view, R.id.welcome_subtitle) != null) {
                        id = R.id.welcome_title;
                        if (ViewLookup.findChildViewById(view, R.id.welcome_title) != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            // The image, subtitle and title are only checked for presence; only
                            // the button and terms text are kept.
                            binding = new ScreenHolder(layout, startButton, bottomText);
                            return layout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View v) {
        String fullText = getString(R.string.privacy_policy_agreement);
        SpannableString ss = new SpannableString(fullText);

        // диапазоны для "issue tracker" и "Telegram"
        String trackerText = getString(R.string.terms_of_service);
        // Only the first occurrence is linked, and the string must occur in fullText. The end is
        // exclusive: a phrase found at offset 10 with length 16 gives the range 10 to 26.
        int trackerStart = fullText.indexOf(trackerText);
        int trackerEnd   = trackerStart + trackerText.length();

        String telegramText = getString(R.string.privacy_policy);
        int telegramStart = fullText.indexOf(telegramText);
        int telegramEnd   = telegramStart + telegramText.length();

        // кликабельный span для трекера
        LinkClickSpan trackerClick = new LinkClickSpan(this, 0);

        // кликабельный span для Telegram
        LinkClickSpan telegramClick = new LinkClickSpan(this, 1);

        // оба спана применяем в SpannableString
        ss.setSpan(trackerClick, trackerStart, trackerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(telegramClick, telegramStart, telegramEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(trackerClick, trackerStart, trackerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(telegramClick, telegramStart, telegramEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // задаём текст с кликабельными спанами
        ((MaterialTextView) binding.d).setText(ss);
        // обязательно включаем LinkMovementMethod, чтобы клики обрабатывались
        ((MaterialTextView) binding.d).setMovementMethod(LinkMovementMethod.getInstance());

        ((MaterialButton) binding.c).setOnClickListener(
                new ClickHandler(this, 4));
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled directly satisfies Fragment's check that the base onDestroyView ran,
        // without calling it.
        mCalled = true;
        // Clearing the holder releases the destroyed views; any use of binding after this, before
        // the next onCreateView, fails with NullPointerException.
        binding = null;
    }
}
