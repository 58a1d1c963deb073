/*
 * Makes a tappable span in a WelcomeFragment show a legal text in an alert dialog. Kind 0 shows
 * the terms of service from the terms.html asset; any other kind shows the privacy policy from
 * privacy.html. Each branch builds the dialog, reads the whole asset into a string, renders it as
 * HTML and shows it with a single OK button.
 */
package listeners;

import android.content.Context;
import android.text.Html;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.fragment.WelcomeFragment;

import dialogs.AlertDialogBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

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
                AlertDialogBuilder termsDialog = new AlertDialogBuilder(welcomeFragment.requireContext());
                termsDialog.params.mIconId = R.drawable.ic_info;
                termsDialog.params.mTitle = termsDialog.params.mContext.getText(R.string.terms_of_service);
                context = welcomeFragment.requireContext();
                sb = new StringBuilder();
                // The asset is read line by line, with a newline added after each line. If opening
                // or reading fails, the stack trace is printed and the dialog still opens with the
                // text read so far, which is empty if the open failed.
                try {
                    InputStream open = context.getAssets().open("terms.html");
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
                // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
                termsDialog.params.mMessage = Html.fromHtml(sb.toString(), 0);
                termsDialog.params.mPositiveButtonText = "OK";
                // No listener is set on the OK button, so it adds no action of its own.
                termsDialog.params.mPositiveButtonListener = null;
                termsDialog.create().show();
                break;
            }
            // Any kind other than 0 lands here. The steps mirror case 0 but use the privacy title
            // and file.
            default: {
                WelcomeFragment welcomeFragment = this.fragment;
                Context context;
                StringBuilder sb;
                AlertDialogBuilder privacyDialog = new AlertDialogBuilder(welcomeFragment.requireContext());
                privacyDialog.params.mIconId = R.drawable.ic_info;
                privacyDialog.params.mTitle = privacyDialog.params.mContext.getText(R.string.privacy_policy);
                context = welcomeFragment.requireContext();
                sb = new StringBuilder();
                // The same read rule holds as in the terms branch: on IOException, the dialog
                // shows the partial or empty text.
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
                privacyDialog.params.mMessage = Html.fromHtml(sb.toString(), 0);
                privacyDialog.params.mPositiveButtonText = "OK";
                privacyDialog.params.mPositiveButtonListener = null;
                privacyDialog.create().show();
                break;
            }
        }
    }
}
