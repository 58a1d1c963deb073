import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braranix.ffsensitivities.MyApplication;
import com.braranix.ffsensitivities.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.FileServer;

/**
 * Starts the app: the server stand-in on the port of the server_url setting (serving target/server, a copy of the
 * bundled device list) and MainActivity in Robolectric. Prints the texts the screen shows and saves a screenshot to
 * target/screenshot.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        File folder = new File("target/server");
        folder.mkdirs();
        // REPLACE_EXISTING lets a second run overwrite the earlier copy instead of failing because
        // the file exists.
        Files.copy(new File("src/main/assets/devices.json").toPath(), folder.toPath().resolve("devices.json"),
                StandardCopyOption.REPLACE_EXISTING);
        // The port is taken from server_url so the app's requests reach this server. It starts
        // before the activity asks for data.
        FileServer server = new FileServer(folder, URI.create(MyApplication.serverUrl).getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs work queued on the main thread, such as posted results, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, which is why the activity is built visible. A
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        server.stop();
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
