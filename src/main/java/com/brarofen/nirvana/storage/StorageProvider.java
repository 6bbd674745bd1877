package com.brarofen.nirvana.storage;

/**
 * The storage service slot StorageModule fills with DefaultStorageProvider unless the app
 * registers its own.
 */
public interface StorageProvider {
}
