/*
 * Keeps a recent-search list, newest first, cached in memory and stored as one serialized object
 * in a preference file under "key_search_history_v2". getHistory loads and normalizes the stored
 * list on first use. addSearchOfType and clearHistory change the cached list, write the whole
 * object back with commit, then call every live observer. Readers filter that same cached list by
 * search type. Entry points lock the manager itself and the observer set has its own lock, so
 * observers run synchronously on the thread that changed the history, with both locks held.
 */
package com.brarofen.launcher_lite.search.manage;

import android.text.TextUtils;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.Preferences;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SearchHistoryManager {

  /**
   * In-memory copy of the stored history; null until the first read, and null again after clearing
   * all types, which forces a reload from preferences.
   */
  private SearchHistory history;

  private Preferences preferences;
  /**
   * Observers are held weakly, so registering one does not keep it alive; entries whose referent
   * was collected are dropped during the next notification.
   */
  private Set<WeakReference<SearchHistoryObserver>> listeners;

  public SearchHistoryManager() {
    preferences = Preferences.getById(GlobalConfig.getAppContext(), "pref_search_history");
    listeners = new HashSet<WeakReference<SearchHistoryObserver>>();
  }

  public synchronized void addSearch(String query) {
    addSearchOfType(query, SearchConst.SearchType.ALL);
  }

  public synchronized void addSearchOfType(String query, SearchConst.SearchType type) {
    // TextUtils.isEmpty covers null as well as "", so a blank query neither changes storage nor
    // notifies observers.
    if (!TextUtils.isEmpty(query)) {
      // addSearchHistory mutates the cached object and returns it, so the instance that stays
      // cached is the one that gets serialized.
      preferences.edit()
          .putObject("key_search_history_v2", getHistory().addSearchHistory(query, type))
          .commit();
      notifyListeners();
    }
  }

  public synchronized List<SearchHistory.SearchHistoryItem> getSearchHistories(SearchConst.SearchType type) {
    // At most 10 entries come back, one per distinct query, newest first.
    return getHistory().getSearchHistories(type, 10);
  }

  public synchronized void clearHistory(SearchConst.SearchType type) {
    if (type == SearchConst.SearchType.ALL) {
      // Dropping the cache rather than emptying it makes the next getHistory read preferences
      // again, which no longer hold the key.
      history = null;
      preferences.edit().remove("key_search_history_v2").commit();
    } else {
      // Loading first makes the removal work on the stored entries rather than on a null cache.
      history = getHistory();
      history.clear(type);
      preferences.edit().putObject("key_search_history_v2", history).commit();
    }
    notifyListeners();
  }


  private synchronized SearchHistory getHistory() {
    if (history == null) {
      history =
          preferences.getObject("key_search_history_v2", SearchHistory.class,
              new SearchHistory());
      // Rewrites any item type stored in key form into the enum name, which every type filter
      // below compares against.
      history.normalize();
    }
    return history;
  }

  private void notifyListeners() {
    synchronized (listeners) {
      Iterator<WeakReference<SearchHistoryObserver>> iterator = listeners.iterator();
      while (iterator.hasNext()) {
        SearchHistoryObserver observer = iterator.next().get();
        if (observer != null) {
          observer.onSearchHistoryChanged();
        } else {
          // A collected observer is removed through the iterator, so the set is never changed
          // outside the loop.
          iterator.remove();
        }
      }
    }
  }

  public void addListener(SearchHistoryObserver listener) {
    synchronized (listeners) {
      for (WeakReference<SearchHistoryObserver> ref : listeners) {
        // Comparison uses the observer's equals against each live referent, so an equal observer
        // is added only once; a null listener throws NullPointerException here.
        if (listener.equals(ref.get())) {
          return;
        }
      }

      listeners.add(new WeakReference<SearchHistoryObserver>(listener));
    }
  }

  public void removeListener(SearchHistoryObserver listener) {
    synchronized (listeners) {
      Iterator<WeakReference<SearchHistoryObserver>> iterator = listeners.iterator();
      while (iterator.hasNext()) {
        // Every reference whose referent equals the listener is removed, not only the first.
        if (listener.equals(iterator.next().get())) {
          iterator.remove();
        }
      }
    }
  }

  public static class SearchHistory implements Serializable {

    // Put newer searches to the head of linked list
    private List<SearchHistoryItem> items = new LinkedList<SearchHistoryItem>();

    public void normalize() {
      for (SearchHistoryItem item : items) {
        item.normalize();
      }
    }

    /**
     * Returns distinct queries that contain the keyword as a case-sensitive substring, scanned
     * newest first; the size check comes before each match, so a limit of 0 yields an empty list.
     */
    public List<String> getHistorySuggestions(String keyword, SearchConst.SearchType type, int limit) {
      List<String> results = new ArrayList<String>();
      for (SearchHistoryItem item : items) {
        if (results.size() >= limit) {
          break;
        }
        if ((type == SearchConst.SearchType.ALL || type.name().equals(item.searchType))
            && item.query.contains(keyword) && !results.contains(item.query)) {
          results.add(item.query);
        }
      }
      return results;
    }

    /**
     * With ALL the type is ignored and a query seen under several types comes back once, as its
     * newest entry: "cat" under one type, then "cat" under another, then "dog" gives the first
     * "cat" and "dog".
     */
    public List<SearchHistoryItem> getSearchHistories(SearchConst.SearchType type, int limit) {
      List<SearchHistoryItem> results = new ArrayList<SearchHistoryItem>();
      Set<String> queryHashSet = new HashSet<String>();
      for (SearchHistoryItem item : items) {
        if (results.size() >= limit) {
          break;
        }
        if ((type == SearchConst.SearchType.ALL || type.name().equals(item.searchType))
            && !queryHashSet.contains(item.query)) {
          results.add(item);
          queryHashSet.add(item.query);
        }
      }
      return results;
    }

    public SearchHistory addSearchHistory(String query, SearchConst.SearchType searchType) {
      SearchHistoryItem newItem = new SearchHistoryItem(query, searchType);
      // Items have no equality of their own, so the earlier entry is found by query and type.
      Iterator<SearchHistoryItem> iterator = items.iterator();
      while (iterator.hasNext()) {
        SearchHistoryItem current = iterator.next();
        // newItem.searchType holds type.name(), so the match is against the normalized name.
        if (query.equals(current.query) && newItem.searchType.equals(current.searchType)) {
          iterator.remove();
        }
      }
      // Only one item is added per call, so trimming the single tail item keeps a full list at
      // 100: 100 unmatched items grow to 101 and the oldest is dropped, while a matched query
      // first shrinks the list to 99 and needs no trim.
      items.add(0, newItem);
      if (items.size() > 100) {
        items.remove(items.size() - 1);
      }
      return this;
    }

    public SearchHistory clear(SearchConst.SearchType type) {
      if (type == SearchConst.SearchType.ALL) {
        items.clear();
      } else {
        Iterator<SearchHistoryItem> iterator = items.iterator();
        while (iterator.hasNext()) {
          SearchHistoryItem current = iterator.next();
          // Items are matched by enum name, so this relies on normalize having run when the
          // history was loaded.
          if (type.name().equals(current.searchType)) {
            iterator.remove();
          }
        }
      }
      return this;
    }

    /**
     * One stored search; its type is kept as the enum's name string rather than the enum itself.
     */
    public static class SearchHistoryItem implements Serializable {

      public String query;
      public String searchType;

      public SearchHistoryItem(String query, SearchConst.SearchType type) {
        this.query = query;
        this.searchType = type.name();
      }

      /**
       * A value equal to some type's getTypeKey() becomes that type's name(); a value matching no
       * key is left as it is and afterwards matches only ALL filters.
       */
      public void normalize() {
        for (SearchConst.SearchType type : SearchConst.SearchType.values()) {
          if (type.getTypeKey().equals(searchType)) {
            searchType = type.name();
          }
        }
      }

    }

  }

}
