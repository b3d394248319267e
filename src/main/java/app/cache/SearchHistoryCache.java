/*
 * Stores room and sale search histories and a topic list as JSON strings in AppPrefs and exposes
 * them as RxJava Observables. Both histories are keyed by the user's city, read from AppPrefs with
 * a string resource as the fallback, so each city keeps its own lists; topics use one global key.
 * Loads parse the stored string when subscribed and fall back to an empty list. Saves serialize
 * the full list and write it without reporting back, printing any error.
 */
package app.cache;

import android.content.Context;

import io.reactivex.Observable;

import im.zuber.android.beans.pojo.Area;
import im.zuber.app.R;
import im.zuber.app.common.SearchResult;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import json.JsonUtils;

import app.config5.AppPrefs;

import app.util.Logger;

public class SearchHistoryCache {
  /**
   * Passed to Logger.debug in the save methods to control logging of the serialized value.
   */
  public static final boolean DEBUG = false;
  public static final String tag = "c";
  /**
   * The city name is appended directly: a city named "A" gives the key "SearchHistoryCache_2A".
   * Changing this prefix hides histories saved under the old key.
   */
  public static final String HISTORY_KEY_PREFIX = "SearchHistoryCache_2";

  /**
   * 获取搜索历史
   */
  public static Observable<List<SearchResult>> loadSearchHistory(Context context) {
    // The city is resolved when this method is called, not on subscription, so the key follows the
    // city chosen at call time.
    Area area = AppPrefs.getUserCityOrDefault(context.getString(R.string.shanghaicity));

    return Observable.just(context).map(new Function<Context, List<SearchResult>>() {
      @Override public List<SearchResult> apply(Context context) throws Exception {
        try {
          String value = AppPrefs.getString(HISTORY_KEY_PREFIX + area.getName());
          // When Gson yields null, for instance from a null input string, an empty ArrayList is
          // emitted instead, because RxJava 2's map must not return null. Malformed JSON throws
          // and reaches onError.
          List<SearchResult> model = JsonUtils.getGson()
              .fromJson(value, new com.google.gson.reflect.TypeToken<List<SearchResult>>() {}.getType());
          return model != null ? model : new ArrayList<SearchResult>();
        } catch (Exception e) {
          throw e;
        }
      }
    });
  }

  /**
   * 获取出售搜索历史
   */
  public static Observable<List<SearchResult>> loadSaleSearchHistory(Context context) {
    Area area = AppPrefs.getUserCityOrDefault(context.getString(R.string.shanghaicity));

    return Observable.just(context).map(new Function<Context, List<SearchResult>>() {
      @Override public List<SearchResult> apply(Context context) throws Exception {
        try {
          // The sale history key is the bare prefix "sale" plus the city name, "saleA" for city
          // "A", kept apart from the room history key.
          String value = AppPrefs.getString("sale" + area.getName());
          List<SearchResult> model = JsonUtils.getGson()
              .fromJson(value, new com.google.gson.reflect.TypeToken<List<SearchResult>>() {}.getType());
          return model != null ? model : new ArrayList<SearchResult>();
        } catch (Exception e) {
          throw e;
        }
      }
    });
  }

  /**
   * 保存搜索历史
   */
  public static void saveSearchHistory(Context context, List<SearchResult> contents) {
    Area area = AppPrefs.getUserCityOrDefault(context.getString(R.string.shanghaicity));
    // The list replaces the stored value whole, so callers must pass the complete history, not
    // only a new entry.
    Observable.just(context)
        .compose(rx.RxSchedulers.background())
        .zipWith(Observable.just(contents), new BiFunction<Context, List<SearchResult>, Boolean>() {
          @Override
          public Boolean apply(Context context, List<SearchResult> contents) throws Exception {
            try {
              String value = JsonUtils.toJson(contents);
              // The full JSON of the history is logged when DEBUG permits.
              Logger.debug(DEBUG, SearchHistoryCache.getTag(), "【SearchHistoryCache.apply()】【value=" + value + "】");
              // Written under the same key that loadSearchHistory reads for this city.
              AppPrefs.putString(HISTORY_KEY_PREFIX + area.getName(), value);
              return true;
            } catch (Exception e) {
              throw e;
            }
          }
        })
        .compose(rx.RxSchedulers.background())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * 保存出售搜索历史
   */
  public static void saveSaleSearchHistory(Context context, List<SearchResult> contents) {
    Area area = AppPrefs.getUserCityOrDefault(context.getString(R.string.shanghaicity));
    Observable.just(context)
        .compose(rx.RxSchedulers.background())
        .zipWith(Observable.just(contents), new BiFunction<Context, List<SearchResult>, Boolean>() {
          @Override
          public Boolean apply(Context context, List<SearchResult> contents) throws Exception {
            try {
              String value = JsonUtils.toJson(contents);
              Logger.debug(DEBUG, SearchHistoryCache.getTag(), "【SearchHistoryCache.apply()】【value=" + value + "】");
              AppPrefs.putString("sale" + area.getName(), value);
              return true;
            } catch (Exception e) {
              throw e;
            }
          }
        })
        .compose(rx.RxSchedulers.background())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * 获取话题
   */
  public static Observable<List<String>> loadTopics(Context context) {
    return Observable.just(context).map(new Function<Context, List<String>>() {
      @Override public List<String> apply(Context context) throws Exception {
        try {
          // Topics ignore the city: one "TOPIC" key holds a single list shared by all cities.
          String value = AppPrefs.getString("TOPIC");
          List<String> model = JsonUtils.getGson().fromJson(value, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
          return model != null ? model : new ArrayList<String>();
        } catch (Exception e) {
          throw e;
        }
      }
    });
  }

  /**
   * 保存话题
   */
  public static void saveTopics(Context context, List<String> contents) {
    // Unlike the history saves, no city lookup happens here, matching the global key used by
    // loadTopics.
    Observable.just(context)
        .compose(rx.RxSchedulers.background())
        .zipWith(Observable.just(contents), new BiFunction<Context, List<String>, Boolean>() {
          @Override
          public Boolean apply(Context context, List<String> contents) throws Exception {
            try {
              // Overwrites the whole topic list; an empty list is stored as "[]".
              AppPrefs.putString("TOPIC", JsonUtils.toJson(contents));
              return true;
            } catch (Exception e) {
              throw e;
            }
          }
        })
        .compose(rx.RxSchedulers.background())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Supplies the tag that the save methods pass to Logger.debug.
   */
  public static String getTag() {
    return tag;
  }
}
