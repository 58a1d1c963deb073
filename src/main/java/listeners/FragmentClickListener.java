/*
 * Serves each clickable item of an AboutFragment with one listener class, choosing the action by
 * an actionId fixed at construction. Id 0 composes a bug-report email carrying device and app
 * details. Id 1 starts the in-app review flow. Id 2 opens a developer page through a market: link,
 * falling back to a web link. Ids 3 to 6 open an InfoDialog with a fixed text resource, and any
 * other id opens the privacy policy text.
 */
package listeners;

import callbacks.ResultConsumer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.fragment.AboutFragment;

import util.MessageBuilder;

import dialogs.InfoDialog;

public final class FragmentClickListener implements View.OnClickListener {
    public final int actionId;
    public final AboutFragment fragment;

    public FragmentClickListener(AboutFragment aboutFragment, int i) {
        this.actionId = i;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AboutFragment aboutFragment = this.fragment;
                // The host activity supplies the connectivity service, the app strings and the
                // context used for startActivity.
                FragmentHostCallback host = aboutFragment.mHost;
                FragmentActivity activity = host == null ? null : (FragmentActivity) host.mActivity;
                String str = Build.MANUFACTURER;
                String str2 = Build.MODEL;
                int i = Build.VERSION.SDK_INT;
                // Build.VERSION.RELEASE_OR_CODENAME exists only from API 30. Below that, str3
                // stays null and StringBuilder writes it as the text null, for example "Android
                // Version: null (API 29)".
                String str3 = i >= 30 ? Build.VERSION.RELEASE_OR_CODENAME : null;
                StringBuilder sb = MessageBuilder.newBuilder("Device Info:\nManufacturer: ", str, "\nModel: ", str2,
                        "\nAndroid Version: ");
                sb.append(str3);
                sb.append(" (API ");
                sb.append(i);
                sb.append(")\nConnection Type: ");
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                // No active network, or one that is not connected, gives "Not Connected" before
                // the type is checked.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Any other connected type than Wi-Fi or mobile shows "?". Mobile
                // subtypes map to generations, for example 13 (LTE) gives "4G" and 20 gives "5G".
                // Unlisted subtypes show "Unknown".
                sb.append((activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? "Not Connected" : activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? switch (activeNetworkInfo.getSubtype()) {
                    case 1, 2, 4, 7, 11, 16 -> "2G";
                    case 3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G";
                    case 13, 18, 19 -> "4G";
                    case 20 -> "5G";
                    default -> "Unknown";
                } : "?");
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder("\n\n\nApp Info:\n");
                sb3.append(activity.getString(R.string.app_name));
                sb3.append("\n");
                sb3.append("com.braranix.ffsensitivities");
                sb3.append("\nApp Version: v");
                sb3.append("1.3.9");
                sb3.append(" (");
                sb3.append(50);
                sb3.append(")\nBuild Type: release");
                String sb4 = sb3.toString();
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.bug_report_subject));
                // The body starts with the app block, which opens with three newlines, then two
                // newlines, then the device block.
                intent.putExtra("android.intent.extra.TEXT", sb4 + "\n\n" + sb2);
                try {
                    // If starting the chooser throws ActivityNotFoundException, a short toast
                    // (duration 0) is shown instead.
                    activity.startActivity(Intent.createChooser(intent, ""));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(activity, R.string.no_email_app, 0).show();
                    return;
                }
            case 1:
                AboutFragment aboutFragment2 = this.fragment;
                // While reviewInfo is null, the click does nothing.
                if (aboutFragment2.reviewInfo != null) {
                    aboutFragment2.reviewManager.launchReviewFlow(aboutFragment2.requireActivity(), aboutFragment2.reviewInfo).addOnCompleteListener(new ResultConsumer(24));
                }
                return;
            case 2:
                AboutFragment aboutFragment3 = this.fragment;
                aboutFragment3.getClass();
                try {
                    // The market: scheme needs an app that handles it; without one, the same
                    // developer page opens as a web URL.
                    aboutFragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
                    return;
                } catch (ActivityNotFoundException unused2) {
                    aboutFragment3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                    return;
                }
            case 3:
                AboutFragment aboutFragment4 = this.fragment;
                // Cases 3 to 6 and default differ only in the string resource shown.
                new InfoDialog(aboutFragment4.requireContext(), aboutFragment4.getString(R.string.the_app_note_text)).show();
                return;
            case 4:
                AboutFragment aboutFragment5 = this.fragment;
                new InfoDialog(aboutFragment5.requireContext(), aboutFragment5.getString(R.string.terms_of_service_text)).show();
                return;
            case 5:
                AboutFragment aboutFragment6 = this.fragment;
                new InfoDialog(aboutFragment6.requireContext(), aboutFragment6.getString(R.string.special_thanks_text)).show();
                return;
            case 6:
                AboutFragment aboutFragment7 = this.fragment;
                new InfoDialog(aboutFragment7.requireContext(), aboutFragment7.getString(R.string.feedback_text)).show();
                return;
            // Every id outside 0 to 6 ends here, negative ones included.
            default:
                AboutFragment aboutFragment8 = this.fragment;
                new InfoDialog(aboutFragment8.requireContext(), aboutFragment8.getString(R.string.privacy_policy_text)).show();
                return;
        }
    }
}
