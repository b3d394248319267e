/*
 * Lets the user type a place query, waits for the text to settle, searches points of interest in
 * the user's city, and lists them above a list of past searches loaded from a cache. Choosing a
 * search result or a history entry moves it to the front of the history. In rent-out mode the
 * choice then opens a room search list; otherwise the activity finishes and returns the choice
 * under "RESULT_DATA". onCreate must run first, because it sets up the binding, both adapters, the
 * mode flag and the no-result text that the click handlers and saveHistory depend on. The history
 * lives in the history adapter's item list, which saveHistory changes in place before saving it.
 */
package im.zuber.app.controller.activitys

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import api.observer.DataDialogObserver
import app.adapter.MapSearchAdapter
import app.cache.SearchHistoryCache
import app.config5.AppPrefs
import app.dialog.ConfirmDialog
import app.event.message.MessageEvent
import app.util.KeyboardUtil
import app.util.ToastUtil
import io.reactivex.Observable
import rx.RxSchedulers
import im.zuber.android.base.views.recyclerviewflexibledivider.VerticalDividerItemDecoration
import im.zuber.android.beans.dto.Poi
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.wallet.SearchHistoryAdapter
import im.zuber.app.databinding.ActivitySearchBinding
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.functions.Predicate
import com.jakewharton.rxbinding2.widget.RxTextView

class SearchActivity : ZuberActivity() {

    /**
     * Read from EXTRA_RENTOUT_SEARCH in onCreate and false when that extra is absent; true sends
     * choices to RoomSearchListActivity, false returns them to the caller.
     */
    private var rentOutSearch = false
    /**
     * Name given to the placeholder row shown when a search keeps no places; onSearchItemClick
     * compares row names against it to ignore taps on that row.
     */
    private var noTipText: String? = null
    private lateinit var binding: ActivitySearchBinding

    /**
     * Taken from EXTRA_SEARCH_RESULT and used only to prefill the search box.
     */
    private var initialResult: SearchResult? = null
    private lateinit var historyAdapter: SearchHistoryAdapter


    /**
     * clearHistory runs only when the positive button is pressed; cancel just closes the dialog.
     */
    fun showClearHistoryDialog(view: View?) {
        ConfirmDialog.Builder(this)
                .setContent("确定要清空搜索记录?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.queding) { view -> clearHistory(view) }.show()
    }

    /**
     * Saves the now-empty list so the history stays cleared on the next launch, and hides the
     * whole container around the history list.
     */
    fun clearHistory(view: View) {
        historyAdapter.clearData()
        (binding.recyclerView.parent as View).visibility = View.GONE
        SearchHistoryCache.saveSearchHistory(this, historyAdapter.items)
    }

    /**
     * In rent-out mode this activity stays open under the room list; otherwise it finishes with
     * the chosen entry.
     */
    fun onHistoryItemClick(view: View?, position: Int) {
        KeyboardUtil.hideKeyboard(this)
        var result = historyAdapter.getItem(position)
        if (rentOutSearch) {
            startActivity(RoomSearchListActivity.createIntent(context, result, null))
            saveHistory(result)
        } else {
            // 返回结果
            val intent = Intent()
            intent.putExtra("RESULT_DATA", result)
            saveHistory(result)
            finishOkWithResult(intent)
        }
    }


    /**
     * The history container is shown only when at least one entry was loaded.
     */
    fun onHistoryLoaded(results: List<SearchResult>) {
        historyAdapter.setItems(results)
        (binding.recyclerView.parent as View).visibility = if (historyAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    private lateinit var searchQueryAdapter: MapSearchAdapter

    fun onSearchItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var place = searchQueryAdapter.getItem(position)
        //无结果
        if (noTipText != place.name) {
            // Wraps the chosen place in a SearchResult whose searchText is the place name, so the
            // history shows the same text.
            var location = SearchResult()
            location.place = place
            location.searchText = place.name
            saveHistory(location)
            if (rentOutSearch) {
                startActivity(RoomSearchListActivity.createIntent(context, location, null))
            } else {
                // 返回结果
                val intent = Intent()
                intent.putExtra("RESULT_DATA", location)
                finishOkWithResult(intent)
            }
        }
    }

    /**
     * City name comes from the user's saved city, or from the shanghaicity string when that falls
     * back to the default.
     */
    fun searchPlaces(text: CharSequence): Observable<im.zuber.android.beans.Response<List<Poi>>> {
        searchQueryAdapter.setKeyword(text.toString())
        return ApiClient.getInstance().logService.searchPoi(text.toString(), AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity)).name)
    }

    /**
     * Relies on SearchResult equality: an entry already in the list is moved, not duplicated, so
     * [A, B, C] with B chosen becomes [B, A, C].
     */
    fun saveHistory(result: SearchResult) {
        val historyResults = historyAdapter.items
        if (historyResults.contains(result)) {
            historyResults.remove(result)
        }

        historyResults.add(0, result)

        // Only the first 10 entries are saved, but the adapter's list keeps them all, so 10
        // entries plus a new one hold 11 in memory and save 10.
        SearchHistoryCache.saveSearchHistory(this, if (historyResults.size > 10) historyResults.subList(0, 10) else historyResults)
    }

    /**
     * Clearing the text also feeds the text-change stream, whose filter then resets the results
     * and hides the delete button after the debounce.
     */
    fun clearSearchText() {
        binding.searchEditText.setText("")
        binding.listView.setVisibility(View.GONE)
    }

    /**
     * Applies the slide-up exit animation to every way this activity closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_none, R.anim.slide_up_out_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelButton.setOnClickListener { view -> onBackClick(view) }
        binding.clearImage.setOnClickListener { view -> showClearHistoryDialog(view) }

        binding.recyclerView.setNestedScrollingEnabled(false)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        (layoutManager as LinearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.addItemDecoration(VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.white)
                .size(resources.getDimensionPixelSize(R.dimen.dp_0))
                .build())

        historyAdapter = SearchHistoryAdapter(context)
        // Gives the adapter an empty list before the cache loads, so saveHistory can add to it
        // even if a choice is made first.
        historyAdapter.setItems(ArrayList())
        binding.recyclerView.setAdapter(historyAdapter)
        historyAdapter.setOnItemClickListener { view, position -> onHistoryItemClick(view, position) }

        // Loads asynchronously; a failure is only printed and leaves the empty list in place.
        SearchHistoryCache.loadSearchHistory(this)
                .compose(RxSchedulers.mainThread())
                .subscribe({ searchResults -> onHistoryLoaded(searchResults) }) { throwable -> onLoadError(throwable) }
        noTipText = getString(R.string.search_no_tip)
        // Safe call because this view may be absent from the layout.
        findViewById<View>(R.id.search_edit_btn_delete)?.setOnClickListener { view -> onDeleteClick(view) }
        rentOutSearch = intent.getBooleanExtra(EXTRA_RENTOUT_SEARCH, rentOutSearch)
        searchQueryAdapter = MapSearchAdapter(this)
        binding.listView.setAdapter(searchQueryAdapter)
        binding.listView.setOnItemClickListener { adapterView: AdapterView<*>, view: View, i: Int, l: Long -> onSearchItemClick(adapterView, view, i, l) }


        // Prefills the box and puts the cursor at the end; the text is set before the text-change
        // subscription, so skipInitialValue keeps it from starting a search.
        if (intent.hasExtra(EXTRA_SEARCH_RESULT)) {
            initialResult = intent.getParcelableExtra<SearchResult>(EXTRA_SEARCH_RESULT)
            if (initialResult != null && !TextUtils.isEmpty(initialResult!!.searchText)) {
                binding.searchEditText.setText(initialResult!!.searchText)
                binding.searchEditText.setSelection(initialResult!!.searchText.length)
                binding.deleteButton.visibility = View.VISIBLE
            }
        } else {
            initialResult = null
        }

        KeyboardUtil.showKeyboard(binding.searchEditText, true)

        // Only text that stays unchanged for 300 ms reaches the filter; switchMap drops an earlier
        // request when newer text arrives.
        RxTextView.textChanges(binding.searchEditText)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.mainThread())
                .filter(object : Predicate<CharSequence> {
                    // Runs on the main thread to update views; empty text clears and hides the
                    // results and is not searched.
                    override fun test(s: CharSequence): Boolean {
                        var ret = !TextUtils.isEmpty(s)
                        if (ret) {
                            binding.deleteButton.visibility = View.VISIBLE
                        } else {
                            searchQueryAdapter.resetItems()
                            binding.listView.setVisibility(View.GONE)
                            binding.deleteButton.visibility = View.GONE
                        }
                        return ret
                    }

                })
                .compose(RxSchedulers.background())
                .switchMap { charSequence ->
                    this@SearchActivity.searchPlaces(charSequence)
                            .doOnError { e -> runOnUiThread { ToastUtil.show(this@SearchActivity, e.message) } }
                            .onErrorResumeNext(Observable.empty<im.zuber.android.beans.Response<List<Poi>>>())
                }
                .compose(RxSchedulers.mainThread())
                .subscribe(object : DataDialogObserver<List<Poi>>() {
                    // Keeps only places that have a location; if three places all lack one, the
                    // list shows just the placeholder named noTipText with the please_check
                    // address.
                    override fun onData(placeList: List<Poi>) {
                        var poiSearchResults: MutableList<Poi> = mutableListOf<Poi>()
                        for (i in 0 until placeList.size) {
                            var place: Poi = placeList.get(i)
                            if (place.location != null) {
                                poiSearchResults.add(place)
                            }
                        }
                        searchQueryAdapter.setItems(poiSearchResults)
                        if (poiSearchResults.size == 0) {
                            var place = Poi()
                            place.name = getNoTipText()
                            place.address = getString(R.string.please_check)
                            poiSearchResults.add(place)
                            searchQueryAdapter.setItems(poiSearchResults)
                        }
                        binding.listView.setVisibility(View.VISIBLE)
                    }

                    // Reached only by errors outside the per-request handling, and it ends this
                    // subscription.
                    override fun onError(e: Throwable) {
                        ToastUtil.show(this@SearchActivity, e.message)
                    }
                })
    }

    fun onBackClick(view: View?) {
        cancelAndFinish()
    }

    override fun onMessageEvent(b: MessageEvent<*>?) {
        super.onMessageEvent(b)
    }

    fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun onDeleteClick(view: View) {
        clearSearchText()
    }

    fun getNoTipText(): String? {
        return noTipText
    }

    /**
     * Changes both the placeholder name and the row name that onSearchItemClick ignores.
     */
    fun setNoTipText(noTipText: String?) {
        this.noTipText = noTipText
    }

    companion object {
        /**
         * Intent extra keys read in onCreate: the rent-out flag and a SearchResult used to prefill
         * the search box.
         */
        const val EXTRA_RENTOUT_SEARCH = "EXTRA_RENTOUT_SEARCH"
        const val EXTRA_SEARCH_RESULT = "EXTRA_SEARCH_RESULT"
        const val DEBUG = false
        private val TAG5 = SearchActivity::class.java.simpleName
    }
}
