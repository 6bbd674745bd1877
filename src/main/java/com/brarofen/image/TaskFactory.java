package com.brarofen.image;

/**
 * Gives a key and creates the load task that reports to a given callback.
 */
interface TaskFactory {

  String getKey();

  LoadTask createTask(BitmapCallback callback);

}
