package com.brarofen.nirvana.cardholders;

/**
 * Empty package-private class with no fields, methods or constructors declared.
 */
class StubMarker {
}
