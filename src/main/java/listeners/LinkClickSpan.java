package listeners;

import android.content.Context;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertParams;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.fragment.WelcomeFragment;

import o3.b_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * kind 0 shows the terms dialog and any other value shows the privacy dialog. Both load an HTML
 * asset into the dialog's message.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final int kind;
    public final WelcomeFragment fragment;

    public LinkClickSpan(WelcomeFragment welcomeFragment, int i) {
        this.kind = i;
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WelcomeFragment welcomeFragment = this.fragment;
                StringBuilder sb;
                Context context;
                b_2 termsDialog = new b_2(welcomeFragment.requireContext());
                ((AlertParams) termsDialog.d).mIconId = R.drawable.ic_info;
                ((AlertParams) termsDialog.d).mTitle = ((AlertParams) termsDialog.d).mContext.getText(R.string.terms_of_service);
                context = welcomeFragment.requireContext();
                sb = new StringBuilder();
                try {
                    InputStream open = context.getAssets().open("terms.html");
                    // UTF-8 is named so decoding does not depend on the platform default charset.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, "UTF-8"));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine).append('\n');
                    }
                    bufferedReader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                ((AlertParams) termsDialog.d).mMessage = Html.fromHtml(sb.toString(), 0);
                ((AlertParams) termsDialog.d).mPositiveButtonText = "OK";
                ((AlertParams) termsDialog.d).mPositiveButtonListener = null;
                termsDialog.j().show();
                break;
            }
            default: {
                WelcomeFragment welcomeFragment = this.fragment;
                Context context;
                StringBuilder sb;
                b_2 privacyDialog = new b_2(welcomeFragment.requireContext());
                ((AlertParams) privacyDialog.d).mIconId = R.drawable.ic_info;
                ((AlertParams) privacyDialog.d).mTitle = ((AlertParams) privacyDialog.d).mContext.getText(R.string.privacy_policy);
                context = welcomeFragment.requireContext();
                sb = new StringBuilder();
                try {
                    InputStream open = context.getAssets().open("privacy.html");
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, "UTF-8"));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine).append('\n');
                    }
                    bufferedReader.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                ((AlertParams) privacyDialog.d).mMessage = Html.fromHtml(sb.toString(), 0);
                ((AlertParams) privacyDialog.d).mPositiveButtonText = "OK";
                ((AlertParams) privacyDialog.d).mPositiveButtonListener = null;
                privacyDialog.j().show();
                break;
            }
        }
    }
}
