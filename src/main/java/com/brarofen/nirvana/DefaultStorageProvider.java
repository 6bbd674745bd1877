package com.brarofen.nirvana;

import com.brarofen.nirvana.storage.StorageProvider;

/**
 * The StorageProvider registered when the app gives none.
 */
class DefaultStorageProvider implements StorageProvider {
}
