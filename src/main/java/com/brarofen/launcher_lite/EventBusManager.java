package com.brarofen.launcher_lite;

/**
 * Has no members; the event kinds live in EventBusManager$Type.
 */
public class EventBusManager {

}
