/*
 * Interface for objects that build a CardBinder on demand through create.
 */
package com.brarofen.nirvana.card;

import com.brarofen.nirvana.CardBinder;

public interface CardHolderProvider {
  
  CardBinder create();

}
