// Stand-in for the maker's analytics library (com.brarofen.logv3): a user task and how it ended.
package com.brarofen.logv3.model.packages;

/**
 * Holds the task actions and results that task events name.
 */
public final class TaskEvent {

  public enum Action {
    RESET
  }

  public enum Result {
    SUCCESS
  }

  private TaskEvent() {
  }
}
