/*
 * Holds the app's startup configuration (Init) and its settings part (InitSetting) in volatile
 * static fields backed by AppPrefs. loadInitSetting yields the first setting it finds in memory,
 * then in preferences, then in the bundled default_init_config.json asset, and stores it back in
 * memory. requestInit fetches Init from the server on a background scheduler and, when the
 * response succeeds, caches it through applyInit. applyInit overwrites the stored setting only
 * when the new initVersion is higher. Lookups such as isSelfOperatedUid and isSupplyHeatCity read
 * the memory cache and fill it from preferences first.
 */
package account;

import android.content.Context;

import api.ApiClient;
import app.area.AreaRepository;
import app.config5.AppPrefs;
import app.util.ArrayUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import im.zuber.android.api.params.InitParamsBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.init.Init;
import im.zuber.android.beans.dto.init.InitSetting;
import im.zuber.android.beans.pojo.Area;
import im.zuber.common.BaseApplication;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class InitManager {

	public final static String DEFAULT_INIT_CONFIG_FILE = "default_init_config.json";
	public volatile static Init cachedInit;
	public volatile static InitSetting cachedInitSetting;

	/**
	 * Fills the field lazily from preferences; if preferences hold nothing, it stays null and the
	 * load is tried again on the next call.
	 */
	public static Init getCachedInit() {
		if (cachedInit == null)
			cachedInit = AppPrefs.getInit();

		return cachedInit;
	}

	/**
	 * 返回InitSetting
	 * 按照队列形式依次读取内存缓存、preference缓存和assets文件, 只取第一个结果
	 */
	public static synchronized Observable<InitSetting> loadInitSetting() {
		// All three sources are cold, so nothing is read until subscription.
		Observable<InitSetting> cachedInitObservable = Observable.create(new ObservableOnSubscribe<InitSetting>() {
			@Override
			public void subscribe(ObservableEmitter<InitSetting> emitter) throws Exception {
				// An empty memory cache completes without a value, which makes concat move on to
				// the preference source.
				if (peekInitSetting() != null) {
					emitter.onNext(peekInitSetting());
				}
				emitter.onComplete();
			}
		});
		// 读取preference缓存
		Observable<InitSetting> cacheObservable = Observable.create(new ObservableOnSubscribe<InitSetting>() {
			@Override
			public void subscribe(ObservableEmitter<InitSetting> emitter) throws Exception {
				InitSetting setting = AppPrefs.getInitSetting();
				if (setting != null) {
					emitter.onNext(setting);
				}
				emitter.onComplete();
			}
		});
		// 读取config文件
		Observable<InitSetting> defaultObservable = Observable.create(new ObservableOnSubscribe<InitSetting>() {
			@Override
			public void subscribe(ObservableEmitter<InitSetting> emitter) throws Exception {
				InputStream is = null;
				InputStreamReader reader = null;
				try {
					is = BaseApplication.instance.getAssets().open(DEFAULT_INIT_CONFIG_FILE);
					reader = new InputStreamReader(is);

					Init result = new com.google.gson.Gson().fromJson(reader, Init.class);
					// Version and setting go to preferences before emitting, so later starts are
					// served from the preference source.
					AppPrefs.setInitVersion(result.initVersion);
					AppPrefs.setInitSetting(result.initSetting);
					emitter.onNext(result.initSetting);
					// Because the version was just stored, applyInit's version comparison is false
					// here; it only refreshes cachedInit, the stored Init and cachedInitSetting.
					InitManager.applyInit(result);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					emitter.onComplete();
				}
			}
		});

		// 按照队列执行
		Observable<InitSetting> observable = Observable.concat(cachedInitObservable, cacheObservable, defaultObservable);

		// concat subscribes the sources one after another, and take(1) stops at the first value.
		// For example, with memory empty and a setting in preferences, the preference setting is
		// emitted and the asset is never opened.
		return observable
				.take(1L)
				.doOnNext(new Consumer<InitSetting>() {
					@Override
					public void accept(InitSetting setting) throws Exception {
						// Whichever source won is kept in memory, so the next call is answered by
						// the first source.
						setInitSetting(setting);
					}
				});
	}

	/**
	 * 网络请求源, 请求成功后缓存init配置
	 * 返回的数据结构是Response<Init>
	 *
	 * @return data of http
	 */
	public static Observable<Response<Init>> requestInit(Context context) {
		InitParamsBuilder builder = new InitParamsBuilder(context);
		return ApiClient.getInstance().getLogService()
				.init(builder.build())
				.compose(rx.RxSchedulers.background())
				.doOnNext(new Consumer<Response<Init>>() {
					@Override
					public void accept(Response<Init> response) throws Exception {
						Init init = response.result;
						// A result counts as successful only with a non-null result and code 0.
						if (init != null && response.code == 0) {
							InitManager.applyInit(init);
							AppPrefs.setUpdateApp(init.terminal);
							if (init.initSetting != null) { // 缓存各种配置
								InitManager.applyInit(init);
							}
						}
					}
				});
	}

	/**
	 * 返回cache中缓存的InitSetting, (如果之前没有缓存, 就从本地SharePreference中去拿)
	 *
	 * @return {@link InitSetting}
	 */
	public static InitSetting getCachedInitSetting() {
		// Falls back to preferences on first use; this stays null when neither memory nor
		// preferences have a setting.
		if (cachedInitSetting == null) {
			cachedInitSetting = AppPrefs.getInitSetting();
		}
		return cachedInitSetting;
	}

	/**
	 * 判断某个uid是否为自营用户
	 *
	 * @param uid 用户id
	 * @return 是否为自营用户
	 * @see InitSetting#isSelfOperatedUids(String)
	 */
	public static boolean isSelfOperatedUid(String uid) {
		InitSetting setting = getCachedInitSetting();
		// Without any cached setting, no uid is treated as self-operated.
		return setting != null && setting.isSelfOperatedUids(uid);
	}

	/**
	 * 是否为供暖城市
	 *
	 * @param areaId 地区id
	 * @return 是否支持
	 */
	public static boolean isSupplyHeatCity(long areaId) {
		Area area = AreaRepository.getAreaById(areaId);
		boolean isSupply = false;
		if (area != null) {
			// Level-3 areas are checked through their parent. For example, a level-3 area whose
			// parent id is in the supplyHeatCity list counts as supplied.
			if (area.getLevel() == 3) {
				area = AreaRepository.getAreaById(area.getParentId());
			}
			if (getCachedInitSetting() != null && getCachedInitSetting().supplyHeatCity != null
					&& !ArrayUtils.isEmpty(getCachedInitSetting().supplyHeatCity.id)) {
				isSupply = getCachedInitSetting().supplyHeatCity.id.contains(area.getId());
			}

		}
		return isSupply;
	}

	/**
	 * 在内存和SharePreference中缓存init配置信息, 版本升级时再写入init_setting和init_version
	 */
	public static void applyInit(Init init) {
		setInit(init);
		AppPrefs.setInit(init);

		// A null initSetting keeps the previous in-memory setting, and that previous setting is
		// what gets persisted below on an upgrade.
		if (init.initSetting != null) {
			cachedInitSetting = init.initSetting;
		}

		// 升级配置
		float oldInitVersion = AppPrefs.getInitVersion();
		// With a stored version of 1.0, an incoming 1.1 writes the setting and the version; an
		// equal or lower version leaves the stored setting untouched.
		if (init.initVersion > oldInitVersion) {
			AppPrefs.setInitSetting(cachedInitSetting);
			AppPrefs.setInitVersion(init.initVersion);
		}
	}

	/**
	 * 返回内存中缓存的InitSetting
	 */
	public static InitSetting peekInitSetting() {
		// Unlike getCachedInitSetting, this has no preference fallback and may return null.
		return cachedInitSetting;

	}

	public static void setInitSetting(InitSetting v) {
		cachedInitSetting = v;
	}

	public static void setInit(Init v) {
		cachedInit = v;
	}

	/**
	 * An instance method that reads the same static cache as the static accessors.
	 */
	public Init getInit() {
		return cachedInit;
	}

}
