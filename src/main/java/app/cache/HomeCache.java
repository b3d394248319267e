/*
 * Persists the two home-page result lists, rooms and sale listings, as JSON files in the app's
 * external cache directory and reads them back as RxJava Observables. Each list has one fixed file
 * name that its load and save methods share, so a save replaces what the next load returns. Loads
 * read the file only when subscribed and report a missing or unparsable file through onError.
 * Saves start at once, give the caller no result and only print failures.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Observable;

import im.zuber.android.beans.dto.rent.RoomSearchResultItem;
import im.zuber.android.beans.dto.sale.SaleResultItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import json.JsonUtils;

/**
 * 缓存首页列表数据
 */

public class HomeCache {
  /**
   * Room and sale lists live in separate files under getExternalCacheDir(); renaming either
   * constant leaves files written under the old name unread.
   */
  public static final String ROOM_CACHE_FILE = "v2_home_cache_data.json";
  public static final String SALE_CACHE_FILE = "v2_home_sale_cache_data.json";

  /**
   * 读取房间列表缓存
   */
  public static Observable<List<RoomSearchResultItem>> loadRoomCache(Context context) {
    // No scheduler is set here, so the file is opened and parsed on whichever thread subscribes,
    // and only at subscription time, not when this method is called.
    return Observable.just(context).map(new Function<Context, List<RoomSearchResultItem>>() {
      @Override
      public List<RoomSearchResultItem> apply(Context context) throws Exception {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;

        try {
          // A missing file, for example before the first save, throws FileNotFoundException, which
          // reaches the subscriber as onError.
          inputStream = new FileInputStream(context.getExternalCacheDir() + File.separator + ROOM_CACHE_FILE);
          inputStreamReader = new InputStreamReader(inputStream);

          // The anonymous TypeToken keeps the generic element type, so Gson builds
          // RoomSearchResultItem objects. The reader uses the platform default charset, matching
          // getBytes() in saveRoomCache.
          List<RoomSearchResultItem> model =
              (List<RoomSearchResultItem>) JsonUtils.getGson().fromJson(inputStreamReader,
                  new com.google.gson.reflect.TypeToken<List<RoomSearchResultItem>>() {
                  }.getType());
          // RxJava 2's map does not accept null, so content that Gson reads as null, such as an
          // empty file, ends in onError rather than in an empty list.
          return model;
        } catch (Exception e) {
          throw e;
        } finally {
          try {
            if (inputStream != null) {
              inputStream.close();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }

          if (inputStreamReader != null) {
            inputStreamReader.close();
          }
        }
      }
    });
  }


  /**
   * 读取出售列表缓存
   */
  public static Observable<List<SaleResultItem>> loadSaleCache(Context context) {
    // Same flow as loadRoomCache, bound to SALE_CACHE_FILE and SaleResultItem; a format change
    // must be made in both.
    return Observable.just(context).map(new Function<Context, List<SaleResultItem>>() {
      @Override
      public List<SaleResultItem> apply(Context context) throws Exception {
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;

        try {
          inputStream = new FileInputStream(context.getExternalCacheDir() + File.separator + SALE_CACHE_FILE);
          inputStreamReader = new InputStreamReader(inputStream);

          List<SaleResultItem> model =
              (List<SaleResultItem>) JsonUtils.getGson().fromJson(inputStreamReader,
                  new com.google.gson.reflect.TypeToken<List<SaleResultItem>>() {
                  }.getType());
          return model;
        } catch (Exception e) {
          throw e;
        } finally {
          try {
            if (inputStream != null) {
              inputStream.close();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }

          if (inputStreamReader != null) {
            inputStreamReader.close();
          }
        }
      }
    });
  }

  /**
   * 保存房间列表缓存
   */
  @SuppressLint("CheckResult")
  public static void saveRoomCache(Context context, List<RoomSearchResultItem> contents) {
    // The returned Disposable is dropped, hence the CheckResult suppression, so the write cannot
    // be cancelled and the caller gets no completion signal.
    Observable.just(context)
        .compose(rx.RxSchedulers.background())
        .zipWith(Observable.just(contents), new BiFunction<Context, List<RoomSearchResultItem>, Boolean>() {
          @Override
          public Boolean apply(Context context, List<RoomSearchResultItem> resultItems) throws Exception {
            FileOutputStream fileOutputStream = null;

            try {
              File file = new File(context.getExternalCacheDir() + File.separator + ROOM_CACHE_FILE);
              // The old file is removed before writing, so the new JSON fully replaces it.
              if (file.exists()) {
                file.delete();
              }

              fileOutputStream = new FileOutputStream(file);
              // The whole list becomes one JSON string in the default charset; an empty list is
              // written as "[]" and loads back as an empty list.
              fileOutputStream.write(JsonUtils.toJson(resultItems).getBytes());
              fileOutputStream.flush();
              return true;
            } catch (Exception e) {
              throw e;
            } finally {
              if (fileOutputStream != null) {
                fileOutputStream.close();
              }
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
   * 保存出售列表缓存
   */
  public static void saveSaleCache(Context context, List<SaleResultItem> contents) {
    // Mirrors saveRoomCache for SALE_CACHE_FILE; the Disposable is likewise discarded.
    Observable.just(context)
        .compose(rx.RxSchedulers.background())
        .zipWith(Observable.just(contents), new BiFunction<Context, List<SaleResultItem>, Boolean>() {
          @Override
          public Boolean apply(Context context, List<SaleResultItem> resultItems) throws Exception {
            FileOutputStream fileOutputStream = null;

            try {
              File file = new File(context.getExternalCacheDir() + File.separator + SALE_CACHE_FILE);
              if (file.exists()) {
                file.delete();
              }

              fileOutputStream = new FileOutputStream(file);
              fileOutputStream.write(JsonUtils.toJson(resultItems).getBytes());
              fileOutputStream.flush();
              return true;
            } catch (Exception e) {
              throw e;
            } finally {
              if (fileOutputStream != null) {
                fileOutputStream.close();
              }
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
}
