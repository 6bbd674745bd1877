package com.brarofen.nirvana.storage;

/**
 * The framework's storage service, registered by StorageModule.
 */
public class StorageService {
}
