/*
 * Drives the image screen under Robolectric against a CSV table written into a temporary folder,
 * and checks its title, globals, cards, ad log, downloads, share intent and error toasts. Each
 * test builds a fresh activity with start, finds texts and buttons through StartImage's view walk,
 * and clicks or dispatches events through the screen's ModuleMethods. The share test uses a local
 * HTTP server on a free port; the other downloads use file URLs written by file.
 */
package io.zaldatec.mittalappdevelopers.brothersistermittal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.google.appinventor.components.runtime.*;
import com.google.youngandroid.runtime;
import com.sun.net.httpserver.HttpServer;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
  /**
   * Each test gets its own folder, holding Sheet1.csv and any files it downloads from.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** Starts image on a table Sheet1 of the given columns and one row per image URL. */
  image start(String columns, String... images) throws Exception {
    // Each row gets id i, createdTime t, x for the first named column and the URL for the second.
    // So start("Name,Image", "a") writes id,createdTime,Name,Image then 0,t,x,a, and columns must
    // name exactly two columns.
    StringBuilder table = new StringBuilder("id,createdTime," + columns + "\n");
    for (int i = 0; i < images.length; i++) {
      table.append(i).append(",t,x,").append(images[i]).append('\n');
    }
    Files.writeString(folder.getRoot().toPath().resolve("Sheet1.csv"), table);
    // Set before the activity is built, since start already expects the cards to be on screen when
    // it returns.
    System.setProperty("spreadsheet.dir", folder.getRoot().getPath());
    return Robolectric.buildActivity(image.class).setup().get();
  }

  String file(String name) throws Exception {
    // The file's content is its own name, and its file: URI is returned. Download's last path
    // segment is then a.png, and the saved copy reads a.png.
    return Files.writeString(folder.getRoot().toPath().resolve(name), name).toUri().toString();
  }

  /**
   * Buttons are TextViews too, so button labels appear in this list in view order after each
   * card's text.
   */
  List<String> texts(image screen) {
    return StartImage.views(screen).stream().filter(view -> view instanceof TextView)
        .map(view -> ((TextView) view).getText().toString()).collect(Collectors.toList());
  }

  @Test
  public void startDefinesTheScreen() throws Throwable {
    image screen = start("Name,Image");
    assertEquals("image", screen.getTitle());
    assertTrue(screen.lookupInFormEnvironment.applyN(image.Lit20) instanceof Notifier);
    // g$url is still its initial "" because nothing has been clicked.
    assertEquals("", runtime.lookupGlobalVarInCurrentFormEnvironment(image.Lit6, null));
    assertEquals(List.of("Brother Sister"), texts(screen));
  }

  @Test
  public void initializeAsksForTheImageColumnAndGotColumnShowsCardsNewestFirst() throws Throwable {
    image screen = start("Name,Image", "a", "b");
    // The column a, b is stored reversed.
    assertEquals(List.of("b", "a"), runtime.lookupGlobalVarInCurrentFormEnvironment(image.Lit8, null));
    assertEquals(List.of("Brother Sister", "b", "Download", "Share", "a", "Download", "Share"), texts(screen));
  }

  @Test
  public void adLoadedShowsTheAd() throws Throwable {
    start("Name,Image");
    // Only start runs here, so the ad is already shown by the time start returns.
    assertEquals("interstitial ad image shown", ShadowLog.getLogsForTag("AppLovinInterstitial").get(0).msg);
  }

  @Test
  public void downloadButtonSavesTheItemAndTellsTheUser() throws Throwable {
    image screen = start("Name,Image", file("a.png"), file("b.png"));
    // Card 2 holds a.png because the cards are reversed.
    StartImage.button(screen, 2, "Download").performClick();
    File saved = new File(screen.getFilesDir(), "Images/a.png");
    assertEquals("a.png", Files.readString(saved.toPath()));
    assertEquals("Saved to " + saved, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareButtonDownloadsOverHttpAndSharesTheFile() throws Throwable {
    // Port 0 picks a free port. The context answers with the single byte B, which the assertion
    // below reads back.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/b.png", exchange -> {
      exchange.sendResponseHeaders(200, 1);
      exchange.getResponseBody().write('B');
      exchange.close();
    });
    server.start();
    try {
      image screen = start("Name,Image", "http://127.0.0.1:" + server.getAddress().getPort() + "/b.png");
      StartImage.button(screen, 1, "Share").performClick();
      File shared = new File(screen.getFilesDir(), "Shared/b.png");
      assertEquals("B", Files.readString(shared.toPath()));
      Intent intent = shadowOf(screen).getNextStartedActivity();
      assertEquals(List.of(Intent.ACTION_SEND, "image/*"), List.of(intent.getAction(), intent.getType()));
      assertEquals(Uri.fromFile(shared), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void errorOccurredShowsAMissingColumnOrAFailedDownload() throws Throwable {
    start("Name,Picture", "a");
    // The Picture column stands where Image is expected, so ErrorOccurred alerts the missing
    // column.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("No column Image in Sheet1"));
    StartImage.button(start("Name,Image", "file:/gone.png"), 1, "Download").performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException: /gone.png"));
  }

  @Test
  public void runtimeErrorInAHandlerIsLoggedAndShown() throws Throwable {
    image screen = start("Name,Image", "a");
    Object cards = screen.lookupInFormEnvironment.applyN(image.Lit26);
    // Index 9 on a list of one fails inside the handler, so dispatchEvent returns false. The
    // message is both logged under tag image and toasted.
    assertEquals(false, screen.dispatchEvent.applyN(cards, "CardView1", "ButtonClick", new Object[] {9, "Share"}));
    String message = "Invalid list operation: Select list item: Attempt to get item number 9 of a list of length 1: [a]";
    assertEquals(message, ShadowLog.getLogsForTag("image").get(0).msg);
    assertEquals(message, ShadowToast.getTextOfLatestToast());
    screen.processException.applyN(new IllegalStateException("boom"));
    assertEquals("boom", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void environmentThroughModuleMethods() throws Throwable {
    image screen = start("Name,Image");
    Symbol name = Symbol.valueOf("x"), unbound = Symbol.valueOf("y");
    screen.addToFormEnvironment.applyN(name, 1);
    screen.addToGlobalVarEnvironment.applyN(name, 2);
    // An unbound name gives false, or the supplied default when one is passed.
    assertEquals(List.of(1, false, "default", true, false, 2), List.of(screen.lookupInFormEnvironment.applyN(name),
        screen.lookupInFormEnvironment.applyN(unbound), screen.lookupInFormEnvironment.applyN(unbound, "default"),
        screen.isBoundInFormEnvironment.applyN(name), screen.isBoundInFormEnvironment.applyN(unbound),
        runtime.lookupGlobalVarInCurrentFormEnvironment(name, null)));
    // Counts of what $define recorded: 7 events, 10 components, 3 globals and 2 after-creation
    // thunks.
    assertEquals(List.of(7, 10, 3, 2),
        List.of(screen.events.size(), screen.components.size(), screen.globalVars.size(), screen.formDoAfterCreation.size()));
    // add-to-form-environment's first argument must be a Symbol, so a String is refused before the
    // method runs.
    WrongType refused = assertThrows(WrongType.class, () -> screen.addToFormEnvironment.applyN("x", 1));
    assertEquals("Argument #1 (x) to 'add-to-form-environment' has wrong type", refused.getMessage());
  }

  @Test
  public void dispatchThroughModuleMethods() throws Throwable {
    image screen = start("Name,Image");
    Object download1 = screen.lookupInFormEnvironment.applyN(image.Lit30);
    Object[] args = {"u", "f", "p"};
    assertEquals(true, screen.dispatchEvent.applyN(download1, "Download1", "DownloadComplete", args));
    assertEquals("Saved to p", ShadowToast.getTextOfLatestToast());
    // The screen is not the object bound to Download1, so the identity check rejects the event.
    assertEquals(false, screen.dispatchEvent.applyN(screen, "Download1", "DownloadComplete", args));
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "DownloadComplete");
    assertEquals(false, screen.dispatchEvent.applyN(download1, "Ghost", "DownloadComplete", args));
    // An unbound registered name is removed from delegation the first time it is offered an event.
    assertFalse(screen.registeredEvents.get("DownloadComplete").contains("Ghost"));
    // args must be an Object[]; a bare String is refused with WrongType.
    assertThrows(WrongType.class, () -> screen.dispatchEvent.applyN(download1, "Download1", "DownloadComplete", "u"));
    // addToEvents takes two arguments, so as a generic handler it records the component and
    // notAlreadyHandled as a new last entry of events.
    screen.addToFormEnvironment.applyN(Symbol.valueOf("any$Download$Ping"), screen.addToEvents);
    screen.dispatchGenericEvent.applyN(download1, "Ping", true, new Object[0]);
    assertArrayEquals(new Object[] {download1, true}, screen.events.get(screen.events.size() - 1));
  }
}
