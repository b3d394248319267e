/*
 * Runs a topic search screen that switches between a cached search-history list and a paged result
 * list. On start it loads the saved history and shows the history panel only when it has entries.
 * Typing toggles the clear button, and emptying the field brings the history panel back. A search
 * from the button, a history tap or pull-to-refresh goes through search(), which hides history,
 * asks the topic service for one page at the result adapter's cursor and stores the returned
 * sequence as the next cursor. Each history update moves the query to the front and saves at most
 * ten entries.
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TopicListAdapter
import api.ApiClient
import app.cache.SearchHistoryCache
import app.config5.AppPrefs
import app.dialog.ConfirmDialog
import api.observer.DataDialogObserver
import app.util.KeyboardUtil
import app.util.ToastUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import im.zuber.android.base.views.recyclerviewflexibledivider.VerticalDividerItemDecoration
import im.zuber.android.beans.PageResult
import im.zuber.android.beans.dto.topic.TopicBean
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.adapter.TopicSearchHistoryAdapter
import im.zuber.app.databinding.ActivitySearchTopicBinding

/**
 * 搜索结果显示页面(search editview)
 */
class TopicSearchActivity : ZuberActivity() {
    /**
     * History adapter whose items list is edited in place by saveSearchHistory and written back to
     * SearchHistoryCache.
     */
    private lateinit var mAdapter: TopicSearchHistoryAdapter
    private lateinit var inflate: ActivitySearchTopicBinding
    private lateinit var searchQueryAdapter: TopicListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivitySearchTopicBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        // 取消按钮
        inflate.btnCancel.setOnClickListener { cancelAndFinish() }
        // 清除历史记录
        inflate.activitySearchClearImg.setOnClickListener {
            ConfirmDialog.Builder(this)
                .setContent("确定要清空搜索记录?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.queding) {
                    // The emptied list is saved right after clearing, so the history stays empty
                    // when the screen opens again.
                    mAdapter.clearData()
                    (inflate.recyclerView.parent as View).isVisible = false
                    SearchHistoryCache.saveTopics(this, mAdapter.items)
                }.show()
        }

        inflate.recyclerView.isNestedScrollingEnabled = false
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        inflate.recyclerView.layoutManager = linearLayoutManager
        inflate.recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.white)
                .size(resources.getDimensionPixelSize(R.dimen.dp_0))
                .build()
        )
        mAdapter = TopicSearchHistoryAdapter(context)
        mAdapter.setItems(ArrayList())
        inflate.recyclerView.adapter = mAdapter


        // 默认隐藏刷新组件
        inflate.refreshLayout.isVisible = false
        // 检索记录
        mAdapter.setOnItemClickListener { _, position ->
            KeyboardUtil.hide(this)
            // A tap saves the entry, fills the field and then clicks the search button, whose
            // handler saves it again and calls search(true).
            val text = mAdapter.getItem(position)
            saveSearchHistory(text!!)
            inflate.searchEditText.setText(text)
            inflate.searchEditText.setSelection(text.length)
            inflate.btnSearch.performClick()
            (inflate.recyclerView.parent as View).isVisible = false
        }
        // 加载搜索历史记录
        SearchHistoryCache.loadTopics(this).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                // The cached list replaces the placeholder set in onCreate; the history panel is
                // shown only when at least one entry loaded.
                mAdapter.items = it
                (inflate.recyclerView.parent as View).isVisible = mAdapter.itemCount > 0
            },
            { it.printStackTrace() }
        )
        inflate.searchEditBtnDelete.setOnClickListener { clearSearchText() }
        inflate.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            // When the text is cleared, results are hidden and the history panel is shown again,
            // even if it has no entries.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (!TextUtils.isEmpty(charSequence)) {
                    inflate.searchEditBtnDelete.visibility = View.VISIBLE
                } else {
                    inflate.searchEditBtnDelete.visibility = View.GONE
                    inflate.refreshLayout.isVisible = false
                    (inflate.recyclerView.parent as View).isVisible = true
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        searchQueryAdapter = TopicListAdapter(this)

        inflate.listView.adapter = searchQueryAdapter

        // 弹出键盘
        KeyboardUtil.show(inflate.searchEditText, true)

        // Pull-to-refresh calls search(true) to start over; load-more calls search(false) to
        // append the page at the current cursor.
        inflate.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(l: RefreshLayout?) {
                search(true)
            }

            override fun onLoadMore(l: RefreshLayout?) {
                search(false)
            }
        })

        inflate.btnSearch.setOnClickListener {
            // 保存搜索记录
            val text = inflate.searchEditText.text.toString()
            if (!TextUtils.isEmpty(text)) {
                saveSearchHistory(text)
            }
            // 搜索内容
            search(true)
        }
    }

    // 记录搜索历史记录
    private fun saveSearchHistory(text: String) {
        // Works on the adapter's own list, so the notifyDataSetChanged call below redraws it.
        // Example: history [a, b, c] and query "b" gives [a, c] after removal, then [b, a, c]
        // after the insert.
        val sourceStrings = mAdapter.items
        if (sourceStrings.contains(text)) {
            sourceStrings.remove(text)
        }
        sourceStrings.add(0, text)
        // Only the first ten entries are saved. With eleven in memory the eleventh stays on screen
        // but is gone after the next load from cache.
        SearchHistoryCache.saveTopics(this,
            if (sourceStrings.size > 10) sourceStrings.subList(0, 10)
            else sourceStrings)
        // 更新下UI
        mAdapter.notifyDataSetChanged()
    }

    // 一键清除输入框文本
    private fun clearSearchText() {
        inflate.searchEditText.setText("")
        inflate.searchEditBtnDelete.visibility = View.GONE
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_none, R.anim.slide_up_out_exit)
    }

    /**
     * Requests one page of topics for the current query. create=true resets the result adapter and
     * later replaces its items. create=false appends to them.
     */
    fun search(create: Boolean) {
        val query = inflate.searchEditText.text
        if (!TextUtils.isEmpty(query)) {
            if (create) {
                // Reset runs before the cursor is read below, so a new search sends whatever
                // cursor the reset leaves.
                searchQueryAdapter.reset()
            }
            (inflate.recyclerView.parent as View).visibility = View.GONE
            inflate.refreshLayout.visibility = View.VISIBLE

            // 搜索网络接口
            val city = AppPrefs.getUserCityOrDefault(getString(R.string.shanghaicity))
            ApiClient.getInstance()
                .adService
                .searchTopicsByCity(
                    city.name,
                    searchQueryAdapter.cursor,
                    query.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DataDialogObserver<PageResult<TopicBean>>() {
                    override fun onData(searchResult: PageResult<TopicBean>) {
                        val items = searchResult.items
                        // The returned sequence becomes the cursor for the next load-more request.
                        searchQueryAdapter.cursor = searchResult.sequence
                        if (create) {
                            searchQueryAdapter.setItems(items)
                        } else {
                            searchQueryAdapter.addItems(items)
                        }
                        // The count is checked after merging, so load-more keeps the content view
                        // while earlier pages remain.
                        if (searchQueryAdapter.count > 0) {
                            inflate.loadingLayout.showContent()
                        } else {
                            inflate.loadingLayout.showEmpty()
                        }

                        // A missing next page tells the refresh layout that there is no more data
                        // to load.
                        finishRefresh(inflate.refreshLayout, true, !searchResult.hasNextPage)
                    }

                    // On failure the message is toasted and the refresh ends as failed. Items
                    // already shown stay in the list.
                    override fun onError(e: Throwable) {
                        ToastUtil.show(this@TopicSearchActivity, e.message)
                        finishRefresh(inflate.refreshLayout, false, false)
                    }
                })
        } else {
            // An empty query sends no request. It clears and hides the results instead.
            searchQueryAdapter.resetItems()
            inflate.refreshLayout.visibility = View.GONE
            inflate.searchEditBtnDelete.visibility = View.GONE
        }
    }

    /**
     * Opens the search screen from any Context. This screen's finish() plays a slide-up exit
     * animation.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TopicSearchActivity::class.java))
        }
    }
}
