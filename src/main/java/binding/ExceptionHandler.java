package binding;

import android.widget.LinearLayout;

import com.braranix.ffsensitivities.ui.components.CustomItemView;

/**
 * The About screen's view binding: its root and its nine rows.
 */
public final class ExceptionHandler {
    /**
     * All fields are final and set once by the constructor. Nothing checks any of them for null.
     */
    public final LinearLayout root;
    public final CustomItemView emailSupport;
    public final CustomItemView feedback;
    public final CustomItemView learnMore;
    public final CustomItemView privacyPolicy;
    public final CustomItemView rateApp;
    public final CustomItemView specialThanks;
    public final CustomItemView termsOfService;
    public final CustomItemView theAppNote;
    public final CustomItemView versionApp;

    /**
     * The rows come in alphabetical order by name. They all share one type, so swapping two
     * arguments still compiles and binds the wrong row.
     */
    public ExceptionHandler(LinearLayout root, CustomItemView emailSupport, CustomItemView feedback,
            CustomItemView learnMore, CustomItemView privacyPolicy, CustomItemView rateApp,
            CustomItemView specialThanks, CustomItemView termsOfService, CustomItemView theAppNote,
            CustomItemView versionApp) {
        this.root = root;
        this.emailSupport = emailSupport;
        this.feedback = feedback;
        this.learnMore = learnMore;
        this.privacyPolicy = privacyPolicy;
        this.rateApp = rateApp;
        this.specialThanks = specialThanks;
        this.termsOfService = termsOfService;
        this.theAppNote = theAppNote;
        this.versionApp = versionApp;
    }
}
