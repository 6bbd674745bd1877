/*
 * Exercises cards made by the CardPresenterFactory service, each with a FrameLayout parent and a
 * fresh CardContext. It covers a table of view types to holder classes, how the image card sizes
 * itself, the app card's description, a section row's height and the snackbar helper. The
 * image-loading test serves a blank PNG of a set size from PngHandler and pumps the looper until
 * the image view holds a BitmapDrawable. tearDown stops the shared request queue so no image
 * request outlives its test.
 */
package com.brarofen.nirvana.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.api.proto.Entity;
import com.brarofen.image.ImageFiles;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.SnackbarHelper;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.cardholders.AutoTopHeaderCard;
import com.brarofen.nirvana.cardholders.CleanHistoryHolder;
import com.brarofen.nirvana.cardholders.EmptyViewHolder;
import com.brarofen.nirvana.cardholders.GroupLineCard;
import com.brarofen.nirvana.cardholders.ImageViewHolder;
import com.brarofen.nirvana.cardholders.RipEndCard;
import com.brarofen.nirvana.cardholders.SearchHistoryItemCard;
import com.brarofen.nirvana.cardholders.SearchHotItemHolder;
import com.brarofen.nirvana.cardholders.SectionFooterHolder;
import com.brarofen.nirvana.cardholders.SingleFeedbackCard;
import com.brarofen.nirvana.cardholders.SingleHeaderCard;
import com.brarofen.nirvana.cardholders.SingleHighlightCard;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.model.ImageModelBuilder;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.snackbar.Snackbar;
import com.brarofen.server.LocalServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Cards made by the registered factory, an image card loading its picture from a local server, and
 * the snackbar.
 */
@RunWith(RobolectricTestRunner.class)
public class CardViewsTest {

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  @After
  public void tearDown() {
    Nirvana.getService(NetworkService.class).getRequestQueue().stop();
  }

  @Test
  public void cardTypesMapToTheirHolders() {
    // Each row is a view type and the holder class it must produce. The check uses exact class
    // equality, so a subclass fails.
    Object[][] table = {
        {67, SingleFeedbackCard.class}, {68, RipEndCard.class}, {82, SearchHotItemHolder.class},
        {83, SearchHistoryItemCard.class}, {84, CleanHistoryHolder.class},
        {1002, SingleHeaderCard.class}, {1014, ImageViewHolder.class},
        {20, GroupLineCard.class}, {36, AutoTopHeaderCard.class}, {101, SingleHighlightCard.class},
        {1031, SectionFooterHolder.class},
        // An install-button type left without a card: every app card is taken.
        {35, EmptyViewHolder.class}};
    CardPresenterFactory factory = Nirvana.getService(CardPresenterFactory.class);
    for (Object[] row : table) {
      CardPresenter card = factory.createViewHolder(new FrameLayout(app), (Integer) row[0],
          new CardContext());
      // The message names the type, so a failure points at its row.
      assertEquals("type " + row[0], row[1], card.getClass());
    }
  }

  @Test
  public void imageCardShowsItsPictureFromTheServer() throws IOException {
    // A 4 by 3 picture, served for any path on this host.
    LocalServer.register("cdn.example", new PngHandler(4, 3));
    String url = "http://cdn.example/pictures/a.png";
    AppItem item = new AppItem();
    // No size given: the card sizes itself from the loaded picture.
    item.setImages(Arrays.asList((ImageInfo) ImageModelBuilder.newBuilder().url(url).build()));

    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(new FrameLayout(app), 1014, new CardContext());
    card.bind(item);
    ImageView image = (ImageView) card.getView().findViewById(R.id.image);
    waitFor(image);

    assertTrue(image.getDrawable() instanceof BitmapDrawable);
    // A width of 4 shows the bitmap came from the server and is not a placeholder.
    assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    // A picture no wider than 160 px takes a third of the screen's width, at its own aspect.
    int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
    // For example, on a 720 px screen the width is 240, and the height is 3 * 720 / 12 = 180,
    // which is 240 * 3 / 4, the picture's own 4:3 aspect.
    assertEquals(screenWidth / 3, image.getLayoutParams().width);
    assertEquals(3 * screenWidth / 12, image.getLayoutParams().height);
    // It was kept as a file too, for a share to hand on.
    assertNotNull(ImageFiles.getLocalPath(url));
  }

  @Test
  public void imageCardTakesTheWholeWidthAgainForAWidePicture() {
    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(new FrameLayout(app), 1014, new CardContext());
    int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
    // The first bind gets a narrow picture, and the view is measured at full screen width so it
    // has been laid out before being rebound.
    card.bind(picture(100, 50));
    card.getView().measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    // The same view, recycled for a picture wider than 160 px.
    card.bind(picture(640, 320));
    ImageView image = (ImageView) card.getView().findViewById(R.id.image);
    // The layout from the narrow picture must not be kept. A 640 by 320 picture is 2:1, so on a
    // 720 px screen its height is 720 / 2 = 360.
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertEquals(screenWidth / 2, image.getLayoutParams().height);
  }

  @Test
  public void appCardWithADescriptionBinds() {
    // Type 33 is the app card, whose layout has no action button.
    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(new FrameLayout(app), 33, new CardContext());
    // An LLModel wraps the entity, with a title and a description.
    card.bind(new LLModel(new Entity.Builder().title("Game").description("A game to play").build()));
    assertEquals(View.VISIBLE, card.getView().findViewById(R.id.description).getVisibility());
  }

  @Test
  public void sectionRowIsAsTallAsItsLongestNamedItem() {
    AppItem section = new AppItem();
    // The third item's four-line text makes it the tallest item.
    section.setSubItems(Arrays.asList(text("a", "one"), text("bb", "one"),
        text("the longest", "one\ntwo\nthree\nfour")));
    CardPresenter card = Nirvana.getService(CardPresenterFactory.class)
        .createViewHolder(new FrameLayout(app), 36, new CardContext());
    card.bind(section);
    ViewGroup container = (ViewGroup) card.getView().findViewById(R.id.container);
    // Measured at an exact width of 720 px with unbounded height, so the row takes its natural
    // height.
    container.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    // Ordinary items sit side by side in columns, in one row as tall as the longest named one.
    View last = container.getChildAt(2);
    assertTrue(last.getMeasuredWidth() < 720);
    // The last item is measured again on its own at its column width, giving its natural height,
    // which the whole row must equal.
    last.measure(View.MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    assertEquals(last.getMeasuredHeight(), container.getMeasuredHeight());
  }

  @Test
  public void snackbarShowsAndIsDismissedByATap() {
    // A bare activity whose content frame holds a single TextView.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TextView content = new TextView(activity);
    activity.setContentView(content);
    ViewGroup frame = (ViewGroup) activity.findViewById(android.R.id.content);

    Snackbar snackbar = SnackbarHelper.showSnackbar(content, "Added to the home screen", 0);
    shadowOf(Looper.getMainLooper()).idle();
    // The bar is added to the activity's content frame, not to the view it was shown from.
    assertSame(frame, snackbar.getView().getParent());
    assertEquals("Added to the home screen",
        ((TextView) snackbar.getView().findViewById(R.id.tip)).getText().toString());

    snackbar.getView().performClick();
    // One second of looper time lets the dismissal the tap started finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(snackbar.getView().getParent());
  }

  private static AppItem picture(int width, int height) {
    AppItem item = new AppItem();
    // No url: only the size given with the picture counts here.
    item.setImages(Arrays.asList((ImageInfo) ImageModelBuilder.newBuilder().width(width)
        .height(height).build()));
    return item;
  }

  /** A text card (type 1015) named name, showing text. */
  private static AppItem text(String name, String text) {
    AppItem item = new AppItem();
    item.setViewType(1015);
    item.setName(name);
    item.setDescription(text);
    return item;
  }

  /** Waits until the image view has been given a loaded bitmap. */
  private static void waitFor(ImageView image) {
    // Gives up after 10 s without asserting anything, leaving the caller's instanceof check to
    // fail.
    long end = System.currentTimeMillis() + 10000;
    while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /** Answers every request with a PNG of the given size. */
  static class PngHandler implements HttpHandler {
    final byte[] png;

    PngHandler(int width, int height) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Encoded once in the constructor, and the same bytes are sent for every request.
      ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
      png = out.toByteArray();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
      // Headers must be set before sendResponseHeaders, which is the call that sends them.
      exchange.getResponseHeaders().set("Content-Type", "image/png");
      exchange.sendResponseHeaders(200, png.length);
      exchange.getResponseBody().write(png);
      exchange.close();
    }
  }
}
