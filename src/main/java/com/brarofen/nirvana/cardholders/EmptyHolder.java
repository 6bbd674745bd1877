/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brarofen.nirvana.cardholders;

class EmptyHolder {

}
