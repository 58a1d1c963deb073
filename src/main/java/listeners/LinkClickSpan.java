package listeners;

import android.content.Context;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.d_2;

import com.braranix.ffsensitivities.ui.fragment.WelcomeFragment;

import dialogs.AlertDialogBuilder;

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
                AlertDialogBuilder termsDialog = new AlertDialogBuilder(welcomeFragment.G());
                ((d_2) termsDialog.params).c = 2131165367;
                ((d_2) termsDialog.params).e = ((d_2) termsDialog.params).a.getText(2131951972);
                context = welcomeFragment.G();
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
                ((d_2) termsDialog.params).g = Html.fromHtml(sb.toString(), 0);
                ((d_2) termsDialog.params).h = "OK";
                ((d_2) termsDialog.params).i = null;
                termsDialog.create().show();
                break;
            }
            default: {
                WelcomeFragment welcomeFragment = this.fragment;
                Context context;
                StringBuilder sb;
                AlertDialogBuilder privacyDialog = new AlertDialogBuilder(welcomeFragment.G());
                ((d_2) privacyDialog.params).c = 2131165367;
                ((d_2) privacyDialog.params).e = ((d_2) privacyDialog.params).a.getText(2131951924);
                context = welcomeFragment.G();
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
                ((d_2) privacyDialog.params).g = Html.fromHtml(sb.toString(), 0);
                ((d_2) privacyDialog.params).h = "OK";
                ((d_2) privacyDialog.params).i = null;
                privacyDialog.create().show();
                break;
            }
        }
    }
}
