/*
 * Lets the user look up an address by typing and returns the chosen place to the calling screen.
 * Callers build the intent with the companion factory, passing a city and optional prefill text.
 * onCreate reads both extras, offers the prefill as a quick-input suggestion, and feeds the text
 * field into an Rx chain. Each edit is debounced by 300 ms; empty text resets the list, while
 * non-empty text runs a POI search for the city. Tapping a result finishes the screen with that
 * PoiResult under "RESULT_DATA".
 */
package im.zuber.app.controller.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.adapter.PoiSearchAdapter
import api.ApiClient
import api.observer.DataDialogObserver
import rx.RxSchedulers
import app.util.KeyboardUtil
import app.util.ToastUtil
import im.zuber.android.beans.dto.PoiResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.widget.CommonQuickInputLayout
import im.zuber.app.databinding.ActivitySearchByTextSaleBinding
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Predicate
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * 房屋地址搜索
 */
class SearchLocationByTextForRoomAct : ZuberActivity() {

    /**
     * Read from the "city" extra in onCreate and sent with every searchPoi request; stays null if
     * the caller did not set it.
     */
    var city: String? = null
    /**
     * Assigned in onCreate before the list and text stream use it; reading it earlier throws.
     */
    private lateinit var searchAdapter: PoiSearchAdapter
    private lateinit var binding: ActivitySearchByTextSaleBinding

    companion object IntentFactory {

        /**
         * 返回一意图
         *
         * @param context 上下文
         * @param city    城市
         * @param road    预输入的文字
         * @return 意图
         */
        @JvmStatic
        fun createIntent(context: Context, city: String, road: String?): Intent {
            val intent = Intent(context, SearchLocationByTextForRoomAct::class.java)
            // These extra keys must match the ones onCreate reads back.
            intent.putExtra("city", city)
            intent.putExtra("EXTRA_DATA", road)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchByTextSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the caller passed no road, in which case the suggestion list stays empty.
        val preAutoText = intent.getStringExtra("EXTRA_DATA")
        city = intent.getStringExtra("city")
        val suggestLocations: MutableList<String> = ArrayList()
        if (preAutoText != null) suggestLocations.add(preAutoText)

        // 显示快捷输入选项
        binding.quickInputLayout.setData(suggestLocations)
        // Setting the text here fires textChanges, so picking a suggestion starts a search once
        // the debounce ends.
        binding.quickInputLayout.setOnTextClickListener(object : CommonQuickInputLayout.OnTextClickListener {
            override fun onItemSelected(text: String) {
                binding.searchEditText.setText(text)
                binding.searchEditText.setSelection(text.length)
            }

            override fun onFinish() {
                // 收起键盘
                KeyboardUtil.hideKeyboard(binding.root)
            }
        })

        // 跟踪键盘
        binding.quickInputLayout.attachKeyboardListener(this)

        // 默认弹出键盘
        KeyboardUtil.showKeyboard(binding.searchEditText, true)

        // 初始化删除按钮
        binding.searchEditBtnDelete.setOnClickListener {
            // 删除搜索文案
            binding.searchEditText.setText("")
        }

        // 设置ListView
        searchAdapter = PoiSearchAdapter(this)
        binding.swipeHideKeyboardListView.adapter = searchAdapter
        // The position indexes straight into the adapter, so the cast assumes the adapter only
        // holds PoiResult items.
        binding.swipeHideKeyboardListView.setOnItemClickListener { parent, view, position, id ->
            // 处理Item点击
            val item = searchAdapter.getItem(position) as PoiResult
            val data = Intent()
            data.putExtra("RESULT_DATA", item)
            finishOkWithResult(data)
        }
        // skipInitialValue keeps the still-empty field from triggering a reset or search when the
        // screen opens.
        RxTextView.textChanges(binding.searchEditText) // 输入发生改变监听器
            .skipInitialValue() // 跳过初始化值
            .debounce(300L, TimeUnit.MILLISECONDS) // 防抖 300 毫秒
            .compose(RxSchedulers.mainThread()) // 处理结果到主线程
            .filter(object : Predicate<CharSequence> {
                // Runs after the main-thread switch because debounce emits on a background
                // scheduler and this code touches views.
                override fun test(s: CharSequence): Boolean {
                    // 矫正未输入时的操作
                    val isKeywordEmpty = TextUtils.isEmpty(s)
                    // Non-empty text shows the delete button. Empty text clears the list, hides
                    // the button and resets the loading layout. Only non-empty text passes.
                    if (!isKeywordEmpty) {
                        binding.searchEditBtnDelete.visibility = View.VISIBLE
                        return true
                    } else {
                        searchAdapter.resetItems()
                        binding.searchEditBtnDelete.visibility = View.GONE
                        binding.loadingLayout.reset()
                    }
                    return false
                }
            })
            .compose(RxSchedulers.io()) // 转到子线程执行搜索后的响应
            .switchMap { query: CharSequence ->
                // 设置搜索关键词
                searchAdapter.setKeyword(query.toString())
                // switchMap drops the previous request when a newer query arrives, so a slow reply
                // for old text cannot overwrite newer results. Errors are shown as a toast and
                // replaced with an empty stream, so the outer chain keeps running for later input.
                ApiClient.getInstance().statService.searchPoi(city, query.toString())
                    .compose(RxSchedulers.mainThread())
                    .doOnError { e -> ToastUtil.show(this@SearchLocationByTextForRoomAct, e.message) }
                    .onErrorResumeNext(Observable.empty())
            }
            .compose(RxSchedulers.mainThread()) // 更新搜索结果到UI线程
            .subscribe(object : DataDialogObserver<List<PoiResult>>() {
                // For example, a query with no matches gives count 0, so the empty state is shown
                // instead of the list.
                override fun onData(placeList: List<PoiResult>) {
                    searchAdapter.setItems(placeList)
                    if (searchAdapter.count == 0) {
                        binding.loadingLayout.showEmpty()
                    } else {
                        binding.loadingLayout.showContent()
                    }
                }

                // Only errors that reach the outer chain end up here; after this the subscription
                // ends and later typing no longer searches.
                override fun onError(e: Throwable) {
                    ToastUtil.show(this@SearchLocationByTextForRoomAct, e.message)
                }
            })
    }
}
