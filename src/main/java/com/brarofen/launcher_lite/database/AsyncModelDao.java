/*
 * Runs database work through RxHelper.runAsync instead of on the caller's thread. Each public
 * method wraps one ModelDatabase call in a Callable task and subscribes on a scheduler built from
 * a Handler on one dedicated HandlerThread. The result goes to a callback object that forwards it
 * to the caller's listener. Tasks reach ModelDatabase through the package-visible database field.
 */
package com.brarofen.launcher_lite.database;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.util.RxHelper;

import java.util.List;

public class AsyncModelDao {

  ModelDatabase database;

  private Handler handler;

  public AsyncModelDao(Context context) {
    database = new ModelDatabase(context);
    // The thread must be started before getLooper is read. The Handler is then bound to this
    // thread, so every subscription made below is posted to it.
    HandlerThread thread = new HandlerThread("db");
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  public void insertModel(LLModel model, ResultListener listener) {
    RxHelper.runAsync(new InsertTask(this, model)).subscribeOn(rx.android.schedulers.HandlerScheduler.from(handler)).subscribe(new InsertResultCallback(this, listener));
  }

  public void updateModel(LLModel model, ResultListener listener) {
    RxHelper.runAsync(new UpdateTask(this, model)).subscribeOn(rx.android.schedulers.HandlerScheduler.from(handler)).subscribe(new UpdateResultCallback(this, listener));
  }

  public void loadModels(ValueCallback<List<LLModel>> callback) {
    RxHelper.runAsync(new LoadTask(this)).subscribeOn(rx.android.schedulers.HandlerScheduler.from(handler)).subscribe(new LoadResultCallback(this, callback));
  }

  /**
   * Unlike the other callbacks, this one gets only the caller's callback and no dao reference.
   */
  public void loadGroup(int localId, ValueCallback<LLModel> callback) {
    RxHelper.runAsync(new GroupLoadTask(this, localId)).subscribeOn(rx.android.schedulers.HandlerScheduler.from(handler)).subscribe(new GroupLoadResultCallback(callback));
  }

  public void updateGroup(LLModel model, ResultListener listener) {
    RxHelper.runAsync(new GroupUpdateTask(this, model)).subscribeOn(rx.android.schedulers.HandlerScheduler.from(handler)).subscribe(new GroupUpdateResultCallback(this, listener));
  }

}
