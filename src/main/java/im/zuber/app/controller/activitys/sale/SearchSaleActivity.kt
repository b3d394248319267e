/*
 * Runs a place search for sale listings and keeps a history of picked places. Text typed into the
 * search box is debounced, sent to a POI search for the user's city, and shown in a result list; a
 * cached history list sits beside it. Picking an entry from either list first passes it through
 * saveHistory, which puts it at the front of the cache. The picked entry then either opens
 * SaleSearchListActivity, when the rent-out flag is set, or is returned to the caller as
 * RESULT_DATA.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import rx.RxSchedulers
import app.adapter.MapSearchAdapter
import app.cache.SearchHistoryCache
import app.config5.AppPrefs
import app.dialog.ConfirmDialog
import app.event.message.MessageEvent
import app.util.KeyboardUtil
import app.util.ToastUtil
import api.ApiClient
import api.observer.DataDialogObserver
import im.zuber.android.base.views.recyclerviewflexibledivider.VerticalDividerItemDecoration
import im.zuber.android.beans.dto.Poi
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.SearchActivity
import im.zuber.app.controller.adapter.wallet.SearchHistoryAdapter
import im.zuber.app.databinding.ActivitySearchBinding
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Predicate
import com.jakewharton.rxbinding2.widget.RxTextView

class SearchSaleActivity : ZuberActivity() {
    private var rentOutSearch = false
    private lateinit var binding: ActivitySearchBinding
    /**
     * Text of the placeholder row shown when a search finds no places with coordinates; taps on a
     * row with this name are ignored.
     */
    var searchNoTip: String? = null
    /**
     * Search passed in through SEARCH_RESULT_EXTRA, or null when the intent carries none.
     */
    private var initialResult: SearchResult? = null

    /**
     * 搜索结果
     */
    private lateinit var searchQueryAdapter: MapSearchAdapter

    /**
     * 历史记录适配器
     */
    private lateinit var historyAdapter: SearchHistoryAdapter

    /**
     * Applies the slide-up exit transition after finishing instead of the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_none, R.anim.slide_up_out_exit)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cancelButton.setOnClickListener {
            cancelAndFinish()
        }
        binding.clearImage.setOnClickListener {
            ConfirmDialog.Builder(this)
                .setContent("确定要清空搜索记录?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.queding) {
                    // Empties the list, hides the history container and writes the now empty list
                    // to the cache.
                    historyAdapter.clearData()
                    (binding.recyclerView.parent as View).setVisibility(View.GONE)
                    SearchHistoryCache.saveSaleSearchHistory(
                        this@SearchSaleActivity,
                        historyAdapter.getItems()
                    )
                }.show()

        }
        binding.recyclerView.isNestedScrollingEnabled = false

        // 搜索历史记录

        this.binding.recyclerView.setLayoutManager(LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        })

        this.binding.recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context).colorResId(R.color.white)
                .size(resources.getDimensionPixelSize(R.dimen.dp_0)).build()
        )

        historyAdapter = SearchHistoryAdapter(context)
        historyAdapter.setItems(ArrayList())
        this.binding.recyclerView.setAdapter(historyAdapter)
        // In rent-out mode the activity stays open after starting the list screen; otherwise it
        // finishes with the picked entry as its result.
        this.historyAdapter.setOnItemClickListener { it, position ->
            KeyboardUtil.hideKeyboard(this)
            val searchResult =
                historyAdapter.getItem(position) as SearchResult
            if (rentOutSearch) {
                startActivity(SaleSearchListActivity.createIntent(context, searchResult, null))
                saveHistory(searchResult)
            } else {
                val intent = Intent()
                intent.putExtra("RESULT_DATA", searchResult)
                saveHistory(searchResult)
                finishOkWithResult(intent)
            }
        }
        // History loads asynchronously; its container stays hidden when the cache returns no
        // entries, and a load error only prints the stack trace.
        SearchHistoryCache.loadSaleSearchHistory(this)
            .compose(RxSchedulers.mainThread())
            .subscribe(
                { searchResults: MutableList<SearchResult> ->
                    historyAdapter.setItems(searchResults)
                    (if (historyAdapter.getItemCount() > 0) View.VISIBLE else View.GONE).also {
                        (binding.recyclerView.parent as View).setVisibility(it)
                    }
                }
            ) { error: Throwable ->
                error.printStackTrace()
            }

        searchNoTip = getString(R.string.search_no_tip)
        findViewById<View>(R.id.search_edit_btn_delete)?.setOnClickListener { v: View? ->
            clearSearchText()
        }
        // Read here rather than earlier because both click listeners check this flag only at click
        // time; it defaults to false when the extra is absent.
        rentOutSearch = intent.getBooleanExtra(RENTOUT_SEARCH_EXTRA, rentOutSearch)
        // 搜索结果
        searchQueryAdapter = MapSearchAdapter(this)
        binding.listView.setAdapter(searchQueryAdapter)
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val poi =
                searchQueryAdapter.getItem(position) as Poi
            // Skips the "no result" placeholder row, so it is neither saved to history nor
            // returned.
            if (searchNoTip == poi.name) {
                return@setOnItemClickListener
            }
            val searchResult = SearchResult()
            searchResult.place = poi
            searchResult.searchText = poi.name
            saveHistory(searchResult)
            if (rentOutSearch) {
                startActivity(SaleSearchListActivity.createIntent(context, searchResult, null))
            } else {
                val intent = Intent()
                intent.putExtra("RESULT_DATA", searchResult)
                finishOkWithResult(intent)
            }
        }

        // 如果当前已经存在一个目标地点
        if (intent.hasExtra(SEARCH_RESULT_EXTRA)) {
            initialResult =
                intent.getParcelableExtra(SEARCH_RESULT_EXTRA)
            // Prefills the box with the previous search and puts the cursor at its end. The change
            // stream below uses skipInitialValue, so this text does not start a search until the
            // user edits it.
            if (initialResult != null && !TextUtils.isEmpty(initialResult!!.searchText)) {
                binding.searchEditText.setText(initialResult!!.searchText)
                binding.searchEditText.setSelection(initialResult!!.searchText.length)
                binding.deleteButton.setVisibility(View.VISIBLE)
            }
        } else {
            initialResult = null
        }

        // 搜索框获取焦点，打开输入法
        KeyboardUtil.showKeyboard(binding.searchEditText, true)

        // 实时搜索联动
        RxTextView.textChanges(binding.searchEditText)
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.mainThread())
            .filter(object : Predicate<CharSequence> {
                // Runs on the main thread because it changes views. Empty text clears the results
                // and hides the list and delete button, and it is dropped so no request is sent.
                override fun test(text: CharSequence): Boolean {
                    return if (TextUtils.isEmpty(text)) {
                        searchQueryAdapter.resetItems()
                        binding.listView.setVisibility(View.GONE)
                        binding.deleteButton.setVisibility(View.GONE)
                        false
                    } else {
                        binding.deleteButton.setVisibility(View.VISIBLE)
                        true
                    }
                }

            })
            .compose(RxSchedulers.background())
            .switchMap({ text ->
                searchQueryAdapter.setKeyword(text.toString())
                // switchMap drops the result of an older request once newer text arrives, so a
                // slow reply cannot overwrite results for the latest text. The city falls back to
                // the name in R.string.shanghaicity when none is stored.
                ApiClient.getInstance().logService.searchPoi(
                    text.toString(),
                    AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity)).getName()
                )
            })
            .compose(RxSchedulers.mainThread())
            .doOnError { e: Throwable ->
                ToastUtil.show(
                    this@SearchSaleActivity,
                    e.message
                )
            }
            .retry()
            .subscribe(object : DataDialogObserver<List<Poi>>() {
                // Only places with a location are kept. For example, 5 results where 2 lack a
                // location show 3 rows; if all 5 lack one, a single placeholder row built from
                // searchNoTip and the please_check text is shown instead.
                override fun onData(placeList: List<Poi>) {
                    val foundPlacesWithCoordinates: MutableList<Poi> =
                        ArrayList()
                    for (p in placeList) {
                        if (p.location != null) {
                            foundPlacesWithCoordinates.add(p)
                        }
                    }
                    searchQueryAdapter.items = foundPlacesWithCoordinates
                    if (foundPlacesWithCoordinates.size == 0) {
                        val p = Poi()
                        p.name = searchNoTip
                        p.address = (getString(R.string.please_check))
                        foundPlacesWithCoordinates.add(p)
                        searchQueryAdapter.items = foundPlacesWithCoordinates
                    }
                    binding.listView.setVisibility(View.VISIBLE)
                }

                override fun onError(e: Throwable) {
                    ToastUtil.show(
                        this@SearchSaleActivity,
                        e.message
                    )
                }
            })
    }

    /**
     * The list is hidden at once; the debounced empty text then resets the results and hides the
     * delete button.
     */
    private fun clearSearchText() {
        binding.searchEditText.setText("")
        binding.listView.setVisibility(View.GONE)
    }

    /**
     * Moves the entry to the front, most recent first, and keeps at most 10. An entry that is
     * already present (checked by contains) is removed first, so the size is unchanged. A new
     * entry in a full list of 10 makes 11, and subList then drops the oldest. The result is
     * written to the sale history cache.
     */
    private fun saveHistory(searchResult: SearchResult) {
        var searchresults = historyAdapter.getItems()
        if (searchresults.contains(searchResult)) {
            searchresults.remove(searchResult)
        }
        searchresults.add(0, searchResult)
        if (searchresults.size > 10) {
            searchresults = searchresults.subList(0, 10)
        }
        SearchHistoryCache.saveSaleSearchHistory(this@SearchSaleActivity, searchresults)
    }

    override fun onMessageEvent(e: MessageEvent<*>?) {
        super.onMessageEvent(e)
    }

    companion object {
        private val TAG = SearchActivity::class.java.simpleName

        /**
         * Intent key for an earlier SearchResult that prefills the search box.
         */
        const val SEARCH_RESULT_EXTRA = "EXTRA_SEARCH_RESULT"
        /**
         * Intent key for the boolean that chooses between opening SaleSearchListActivity and
         * returning a result.
         */
        const val RENTOUT_SEARCH_EXTRA = "EXTRA_RENTOUT_SEARCH"

        /**
         * 是否启用调试模式
         */
        private const val debug = false
    }
}
