/*
 * Deduplicates and throttles image loads. load() checks the memory cache, then joins or creates a
 * RequestGroup for the URL and starts pending groups up to the limit. A task's result reaches
 * onLoaded on the task's thread, which moves the group to waiting and posts a DeliverRunnable.
 * deliver() then caches the bitmap, saves non-file images, answers every request and starts the
 * next pending group. load and deliver must run on the main thread, since pending is a plain map.
 */
package com.brarofen.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.network.NetworkService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images for ImageRequests: one task per key, shared by every request for it, at most
 * MAX_IN_FLIGHT at once. A group moves from pending to inFlight when its task starts, and to
 * waiting when the task is done, until the main thread hands the result to its requests. Results
 * are kept in a memory cache; network images are also saved as files (ImageFiles).
 */
public class ImageManager {

  /**
   * Caps the groups in inFlight; a fifth group stays in pending until deliver or a cancellation
   * frees a slot.
   */
  private static final int MAX_IN_FLIGHT = 4;

  private static ImageManager instance;

  final Decoder decoder;
  final TaskExecutor executor = new TaskExecutor();
  final ImageLoader imageLoader;
  final Handler handler = new Handler(Looper.getMainLooper());

  // Written from the tasks' threads too; pending only on the main thread, in request order.
  final Map<String, RequestGroup> inFlight = new ConcurrentHashMap<String, RequestGroup>();
  final Map<String, RequestGroup> waiting = new ConcurrentHashMap<String, RequestGroup>();
  final Map<String, RequestGroup> pending = new LinkedHashMap<String, RequestGroup>();

  private final Context context;
  private final LruCache<String, Bitmap> cache;

  /**
   * The manager of the application's loads; another application context gets a new one.
   */
  public static synchronized ImageManager getInstance(Context context) {
    Context app = context.getApplicationContext();
    // Compared by identity, so a different application context gets a fresh manager with an empty
    // cache.
    if (instance == null || instance.context != app) {
      instance = new ImageManager(app);
    }
    return instance;
  }

  ImageManager(Context context) {
    this.context = context;
    decoder = new Decoder(context.getResources());
    // The app's one Volley queue, which sends every address through the host setting. The memory
    // cache is this class's, so Volley keeps none.
    imageLoader = new ImageLoader(Nirvana.getService(NetworkService.class).getRequestQueue(),
        new NoImageCache());
    // Sized in bytes at one eighth of the heap limit: a 256 MB limit gives a 32 MB cache, with
    // each bitmap counted by getByteCount.
    cache = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
  }

  /**
   * Loads the image at url (a network URL, a file or an android.resource:// URL), decoded to about
   * width x height where that is given (0 for full size), for listener on the main thread. With
   * useCache, an image already in memory answers at once and null is returned; otherwise the
   * returned request can be cancelled.
   */
  public ImageRequest load(String url, int width, int height, boolean useCache,
      ImageResultListener listener) {
    SourceTaskFactory factory = new SourceTaskFactory(this, url, width, height);
    String key = factory.getKey();
    // The key is the URL alone, so loads of one URL at different sizes share one cache entry and
    // one group, decoded at the size of the load that created the group.
    Bitmap cached = useCache ? cache.get(key) : null;
    if (cached != null) {
      listener.onImageResult(cached, false);
      return null;
    }
    ImageRequest request = new ImageRequest(this, url, key, listener);
    // A request for a key that is already pending, loading or awaiting delivery joins that group
    // instead of starting a second load.
    RequestGroup group = find(key);
    if (group == null) {
      group = new RequestGroup(this, factory);
      pending.put(key, group);
    }
    group.requests.add(request);
    // Called on every load, so a new group starts at once when fewer than MAX_IN_FLIGHT are
    // running.
    startPending();
    return request;
  }

  private RequestGroup find(String key) {
    RequestGroup group = inFlight.get(key);
    if (group == null) {
      group = waiting.get(key);
    }
    return group == null ? pending.get(key) : group;
  }

  private void startPending() {
    Iterator<RequestGroup> groups = pending.values().iterator();
    // LinkedHashMap iterates in insertion order, so the oldest pending group starts first;
    // removing through the iterator keeps the loop valid.
    while (inFlight.size() < MAX_IN_FLIGHT && groups.hasNext()) {
      RequestGroup group = groups.next();
      groups.remove();
      // Put in inFlight before start(), so a task that finishes at once still finds its group
      // there in onLoaded.
      inFlight.put(group.key, group);
      group.start();
    }
  }

  /**
   * Called on the task's thread. A group whose requests were all cancelled is no longer in flight
   * and its result is dropped.
   */
  void onLoaded(RequestGroup group, Bitmap bitmap) {
    // remove returns whatever group was held for the key, so a cancelled group, or one replaced by
    // a newer group for the same key, is ignored here.
    if (inFlight.remove(group.key) == group) {
      group.bitmap = bitmap;
      // Moved into waiting before the post, so deliver finds it, and a new load of the key until
      // then still joins this group.
      waiting.put(group.key, group);
      handler.post(new DeliverRunnable(this, group));
    }
  }

  void deliver(RequestGroup group) {
    // A null group, which comes from a cancellation, skips straight to startPending; an identity
    // mismatch means the group is no longer waiting.
    if (group != null && waiting.remove(group.key) == group) {
      if (group.bitmap != null) {
        cache.put(group.key, group.bitmap);
        // Only keys that are not file paths or file URLs are saved to ImageFiles, since a file
        // source is already on disk.
        if (!SourceTaskFactory.isFile(group.key)) {
          ImageFiles.save(context, group.key, group.bitmap);
        }
      }
      // Every request that joined before delivery gets the same bitmap instance, or an error when
      // the task produced null.
      for (ImageRequest request : group.requests) {
        if (group.bitmap != null) {
          request.deliverBitmap(group.bitmap);
        } else {
          request.deliverError();
        }
      }
    }
    // Runs even when nothing was delivered, since a slot was freed in onLoaded or by a
    // cancellation.
    startPending();
  }

  /**
   * Reads the local images: files, decoded to the nearest power-of-two reduction that still covers
   * the asked size, and resources.
   */
  static final class Decoder {

    private final Resources resources;

    Decoder(Resources resources) {
      this.resources = resources;
    }

    Bitmap decode(String key, int width, int height) {
      String path = key.startsWith("/") ? key : Uri.parse(key).getPath();
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      // This first pass only reads the bounds into outWidth and outHeight and allocates no pixels.
      BitmapFactory.decodeFile(path, options);
      options.inSampleSize = 1;
      // Doubles the sample size while the next halving still covers the asked size in both
      // directions. For a 4000x3000 image asked at 500x400, 2000x1500 and 1000x750 pass, then
      // 500x375 falls under 400, so it decodes at 4 to 1000x750. A zero width or height keeps the
      // size at 1.
      while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
          && options.outHeight / (options.inSampleSize * 2) >= height) {
        options.inSampleSize *= 2;
      }
      options.inJustDecodeBounds = false;
      return BitmapFactory.decodeFile(path, options);
    }

    Bitmap loadResource(String key) {
      try {
        return BitmapFactory.decodeResource(resources,
            Integer.parseInt(Uri.parse(key).getLastPathSegment()));
      } catch (NumberFormatException e) {
        return null;
      }
    }
  }

  /**
   * Two threads for the decode and resource tasks; a cancelled task also leaves the queue.
   */
  static final class TaskExecutor {

    /**
     * Two core and two maximum threads over an unbounded queue, so the pool never grows past two
     * threads and any extra tasks wait in the queue.
     */
    private final ThreadPoolExecutor threads = new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>());

    void submit(FutureTask task) {
      threads.execute(task);
    }

    void cancel(FutureTask task, boolean mayInterrupt) {
      task.cancel(mayInterrupt);
      // cancel alone would leave an unstarted task in the queue until a thread took it; remove
      // drops it now, which works because the queued Runnable is this FutureTask itself.
      threads.remove(task);
    }
  }

  private static final class BitmapCache extends LruCache<String, Bitmap> {

    BitmapCache(int maxBytes) {
      super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
      return bitmap.getByteCount();
    }
  }

  private static final class NoImageCache implements ImageLoader.ImageCache {

    @Override
    public Bitmap getBitmap(String url) {
      return null;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
    }
  }

}
