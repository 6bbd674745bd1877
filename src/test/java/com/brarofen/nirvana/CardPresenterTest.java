/*
 * Checks CardPresenter's binder list on a TextHolder. On bind(), binders added for a view id or
 * for the root run in the order they were added, binders whose view the layout lacks are skipped,
 * and replacePresenter swaps out every binder of an id. Probe records its name in the shared calls
 * list and flags unbind, so calls is cleared between binds.
 */
package com.brarofen.nirvana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.nirvana.cardholders.TextHolder;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.BaseItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardPresenterTest {

  private final List<String> calls = new ArrayList<String>();
  private Context context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
  }

  @Test
  public void bindersRunInOrderSkipMissingViewsAndGetReplaced() {
    // TextHolder comes with its own binder on R.id.text, which runs before any added here.
    CardPresenter card = new TextHolder(new FrameLayout(context), new CardContext());
    Probe onText = new Probe("text");
    card.addPresenter(R.id.text, onText)
        .addPresenter(R.id.footer, new Probe("footer"))
        .addPresenter(new Probe("root"));

    card.bind(item("Hello"));
    // TextHolder's own TextLinkBinder ran; the footer probe found no view in nirvana_text.
    assertEquals("Hello", ((TextView) card.getView().findViewById(R.id.text)).getText().toString());
    assertEquals(Arrays.asList("text", "root"), calls);

    calls.clear();
    // Replacing drops all binders on R.id.text and calls unbind on each of them, then appends the
    // new binder after the existing ones.
    card.replacePresenter(R.id.text, new Probe("new text"));
    assertTrue(onText.unbound);
    card.bind(item("Bye"));
    // The text view's binders are gone, TextLinkBinder with them; the new one runs last.
    assertEquals("Hello", ((TextView) card.getView().findViewById(R.id.text)).getText().toString());
    assertEquals(Arrays.asList("root", "new text"), calls);
  }

  private static BaseItem item(String description) {
    // The description is what TextHolder's own binder writes into its text view.
    AppItem item = new AppItem();
    item.setDescription(description);
    return item;
  }

  /**
   * An inner class, not static, so that bind can append to the test's calls list.
   */
  private class Probe extends CardBinder {
    final String name;
    boolean unbound;

    Probe(String name) {
      this.name = name;
    }

    @Override
    protected void bind(BaseItem item) {
      calls.add(name);
    }

    @Override
    protected void unbind() {
      unbound = true;
    }
  }
}
