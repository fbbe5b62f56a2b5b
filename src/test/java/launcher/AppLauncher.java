package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.norrotra.vegetarianrecipesfree.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (the real MyApplication and the bundled recipes), writes a
 * screenshot of the window to target/screenshots/home.png and prints the texts on screen.
 * Run it with: bash build.sh -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppLauncher {

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Glide decodes on other threads, so idling the main looper alone would miss its posts; real
    // sleeps give it time.
    for (int i = 0; i < 20; i++) { // lets Glide decode the placeholder images and post them
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    View root = activity.getWindow().getDecorView();
    // The size comes from the layout done by setup(): 411x891 dp at xhdpi (2x) gives 822x1782 px.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screenshots/home.png");
    // The folder is created first because FileOutputStream fails when it is missing.
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png.getAbsolutePath());
    printTexts(root);
  }

  private static void printTexts(View view) {
    // Invisible and gone subtrees are skipped, so only shown text is printed.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }
}
