/*
 * Imports the bundled area.json asset into the area database table once per data version, which is
 * tracked in the AREA_VERSION preference. If the stored version is already at least the built-in
 * version, the returned Observable just emits true. Otherwise, on subscription, it parses the
 * asset, replaces all existing area rows, records the new version and emits true, or reports the
 * error and emits false. Nothing runs until subscription, on whatever scheduler the caller
 * chooses.
 */
package account;

import android.content.Context;
import android.util.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import api.ApiClient;
import app.config5.AppPrefs;
import app.database.AppInitializer;
import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.bo.AreaData;

import java.io.InputStream;
import java.io.InputStreamReader;

public class AreaInitializer {

	public static final String TAG = "a";
	public static final String AREA_FILE_NAME = "area.json";

	/**
	 * 初始化地区数据
	 */
	public static Observable<Boolean> initAreaData(final Context context) {

		Log.d(TAG, "初始化地区数据");
		// Raising this constant forces a re-import on the next start: a stored 4 is below 5 and
		// imports, while a stored 5 skips.
		final int currentAreaVersion = 5;
		// 只有版本升级时才重新导入地区数据
		int currentDatabaseVersion = AppPrefs.getIntValue("AREA_VERSION",
				0);

		Observable<Boolean> observable;
		if (currentAreaVersion > currentDatabaseVersion) {
			observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
				@Override
				public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
					InputStream is = null;
					InputStreamReader reader = null;
					try {
						is = context.getAssets().open(AREA_FILE_NAME);
						reader = new InputStreamReader(is);

						AreaData areaData = new com.google.gson.Gson()
								.fromJson(reader, AreaData.class);
						if (AppInitializer.getInstance().getDaoSession().getAreaDao()
								.count() > 0) {
							AppInitializer.getInstance().getDaoSession().getAreaDao().deleteAll();
						}
						AppInitializer.getInstance().getDaoSession().getAreaDao().insertInTx(areaData.result);

						// The version is written only after the insert succeeds, so a failed
						// import is retried on the next start.
						AppPrefs.putInt("AREA_VERSION", currentAreaVersion);

						emitter.onNext(true);
					} catch (Exception ex) {
						ex.printStackTrace();
						ApiClient.getInstance().reportError(CommonsLogParamBuilder.ErrorCategory.STARTAPP, ex);
						// Failures emit false instead of calling onError, so subscribers see
						// exactly one value followed by completion.
						emitter.onNext(false);
					} finally {
						if (reader != null) {
							reader.close();
						}
						if (is != null) {
							is.close();
						}
						emitter.onComplete();
					}
				}
			});
		} else {
			observable = Observable.just(true);
		}
		return observable;
	}
}
