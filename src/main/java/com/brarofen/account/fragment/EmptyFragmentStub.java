/*
 * Package-private class with no fields, methods or declared constructors.
 */
package com.brarofen.account.fragment;

class EmptyFragmentStub {

}
