/*
 * Empty package-private class declaring no members and no behavior.
 */
package com.brarofen.nirvana.cardholders;

class CardPlaceholderB {}
