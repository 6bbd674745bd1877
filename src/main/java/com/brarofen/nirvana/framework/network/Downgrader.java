package com.brarofen.nirvana.framework.network;

/**
 * What a request is handed to fall back on: the network client it goes through. Requests ask
 * nothing of it; NetworkClient is one.
 */
public interface Downgrader {
}
