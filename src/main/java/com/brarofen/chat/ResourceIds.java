/*
 * Declares no members, so it holds no resource identifiers.
 */
package com.brarofen.chat;

public final class ResourceIds {
}
