package listeners;

import android.content.Context;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.d_2;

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
                ((d_2) termsDialog.d).c = R.drawable.ic_info;
                ((d_2) termsDialog.d).e = ((d_2) termsDialog.d).a.getText(R.string.terms_of_service);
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
                ((d_2) termsDialog.d).g = Html.fromHtml(sb.toString(), 0);
                ((d_2) termsDialog.d).h = "OK";
                ((d_2) termsDialog.d).i = null;
                termsDialog.j().show();
                break;
            }
            default: {
                WelcomeFragment welcomeFragment = this.fragment;
                Context context;
                StringBuilder sb;
                b_2 privacyDialog = new b_2(welcomeFragment.requireContext());
                ((d_2) privacyDialog.d).c = R.drawable.ic_info;
                ((d_2) privacyDialog.d).e = ((d_2) privacyDialog.d).a.getText(R.string.privacy_policy);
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
                ((d_2) privacyDialog.d).g = Html.fromHtml(sb.toString(), 0);
                ((d_2) privacyDialog.d).h = "OK";
                ((d_2) privacyDialog.d).i = null;
                privacyDialog.j().show();
                break;
            }
        }
    }
}
