/*
 * Checks that ObjectRegistry carries an object across intent extras by id. putIdInBundle writes
 * into a Bundle, and the Bundle is copied into an Intent. takeFromBundle then returns the very
 * same instance the first time and null on any later read.
 */
package com.brarofen.nirvana.intent;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;

import com.brarofen.nirvana.Nirvana;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectRegistryTest {

  @Test
  public void objectTravelsThroughIntentExtrasOnce() {
    ObjectRegistry registry = Nirvana.getService(ObjectRegistry.class);
    Object model = new Object();
    Bundle extras = new Bundle();
    registry.putIdInBundle(model, extras);
    // putExtras copies the bundle into the intent, as happens when a page hands a model to the
    // next one.
    Intent intent = new Intent().putExtras(extras);

    assertSame(model, registry.takeFromBundle(intent.getExtras()));
    // Taking removes the object, so a second read finds nothing.
    assertNull(registry.takeFromBundle(intent.getExtras()));
  }
}
