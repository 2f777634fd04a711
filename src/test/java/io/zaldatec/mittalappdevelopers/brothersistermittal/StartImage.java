/*
 * Starts the image activity under Robolectric, optionally clicks one card button, then prints the
 * screen's texts, the latest toast and the next started activity. Its views and button helpers are
 * shared with ImageTest.
 */
package io.zaldatec.mittalappdevelopers.brothersistermittal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Not a test: starts image as Android does, clicks -Dclick=CARD:BUTTON if given, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartImage {
  @Test
  public void start() {
    // Sends log output to the console, so the ad log line shows up in the run.
    ShadowLog.stream = System.out;
    image screen = Robolectric.buildActivity(image.class).setup().get();
    String click = System.getProperty("click");
    if (click != null) {
      // The property has the form CARD:BUTTON, e.g. -Dclick=1:Share clicks Share on the first
      // card.
      button(screen, Integer.parseInt(click.split(":")[0]), click.split(":")[1]).performClick();
    }
    String shown = "Title: " + screen.getTitle();
    for (View view : views(screen)) {
      if (view instanceof TextView) {
        // Buttons are added in brackets on the same line as their card's text; other texts start a
        // new indented line.
        shown += (view instanceof Button ? " [" : "\n  ") + ((TextView) view).getText() + (view instanceof Button ? "]" : "");
      }
    }
    System.out.println(shown + "\nToast: " + ShadowToast.getTextOfLatestToast());
    System.out.println("Started: " + Shadows.shadowOf(screen).getNextStartedActivity());
  }

  /** The views of the screen's content, in order. */
  static List<View> views(image screen) {
    List<View> all = new ArrayList<>(List.of(screen.findViewById(android.R.id.content)));
    for (int i = 0; i < all.size(); i++) {
      if (all.get(i) instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) all.get(i);
        for (int j = 0; j < group.getChildCount(); j++) {
          // Inserting children right after their parent, before the loop reaches them, gives a
          // depth-first preorder: each card's text and buttons follow directly after the card.
          all.add(i + 1 + j, group.getChildAt(j));
        }
      }
    }
    return all;
  }

  /** The button named name of the card'th card. */
  static Button button(image screen, int card, String name) {
    // Every card has one button per name, so skipping card - 1 matches reaches the card'th card's
    // button. If there is none, get throws NoSuchElementException.
    return views(screen).stream().filter(view -> view instanceof Button && ((Button) view).getText().equals(name))
        .map(view -> (Button) view).skip(card - 1).findFirst().get();
  }
}
