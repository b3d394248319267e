/*
 * Lets the user search topic tags by text and returns the chosen tag's name to the caller. Each
 * text change is debounced for 300 ms. Through switchMap it calls the tag search endpoint,
 * dropping older queries. Results fill the list adapter, and the loading layout shows content, a
 * no-data message, or the error message as its empty text. Tapping a row finishes with that tag's
 * name under "RESULT_DATA".
 */
package im.zuber.app.controller.activitys.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatEditText
import app.adapter.TopicTagListAdapter
import api.ApiClient
import io.reactivex.Observable
import io.reactivex.ObservableSource
import im.zuber.android.beans.Response
import im.zuber.android.beans.dto.common.Tag
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.databinding.ActivitySearchTagBinding
import io.reactivex.functions.Predicate
import api.observer.DataDialogObserver
import rx.RxSchedulers
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit

class TagSearchAct : ZuberActivity() {

    lateinit var inflate: ActivitySearchTagBinding
    private lateinit var searchQueryAdapter: TopicTagListAdapter

    /**
     * Only the tag's name string is returned, not the Tag object.
     */
    private fun onTagItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val tag: Tag = searchQueryAdapter.getItem(position)
        val intent = Intent()
        intent.putExtra("RESULT_DATA", tag.name)
        finishOkWithResult(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivitySearchTagBinding.inflate(
            layoutInflater
        )
        setContentView(inflate.getRoot())
        inflate.titleBar.setRightText("取消")
        inflate.refreshLayout.setEnableRefresh(false)
        inflate.refreshLayout.setEnableLoadMore(false)

        // Clearing the box runs the empty branch of the text pipeline below.
        inflate.searchEditBtnDelete
            .setOnClickListener(View.OnClickListener { view: View? -> clearSearchText(view) })
        searchQueryAdapter = TopicTagListAdapter(this)
        inflate.swipeHideKeyboardListView.setAdapter(searchQueryAdapter)
        inflate.swipeHideKeyboardListView
            .setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                onTagItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }

        val editText: AppCompatEditText = inflate.searchEditText
        // Without skipInitialValue the current text, empty on open, is emitted at subscription, so
        // the screen starts in the loading state and issues one search with an empty string.
        RxTextView.textChanges(editText)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose(RxSchedulers.mainThread())
            .filter(Predicate(fun(text: CharSequence): Boolean {
                val isEmpty = TextUtils.isEmpty(text)
                if (!isEmpty) {
                    inflate.searchEditBtnDelete.setVisibility(View.VISIBLE)
                } else {
                    searchQueryAdapter.resetItems()
                    inflate.searchEditBtnDelete.setVisibility(View.GONE)
                    inflate.loadingLayout.showLoading()
                }
                return true
            }))
            .compose(RxSchedulers.io<CharSequence>())
            .switchMap<Response<List<Tag>>> { text: CharSequence ->
                Observable.wrap(searchTags(text))
                    .compose(RxSchedulers.mainThread<Response<List<Tag>>>())
                    .doOnError { e: Throwable ->
                        inflate.loadingLayout.setEmptyText(e.message)
                        inflate.loadingLayout.showEmpty()
                    }
                    .onErrorResumeNext(Observable.empty<Response<List<Tag>>>())
            }
            .compose(RxSchedulers.mainThread<Response<List<Tag>>>())
            .subscribe(object : DataDialogObserver<List<Tag>>() {
                override fun onData(placeList: List<Tag>) {
                    searchQueryAdapter.setItems(placeList)
                    if (searchQueryAdapter.getCount() == 0) {
                        // The empty text is set again here because an earlier error may have left
                        // its message in the same view.
                        inflate.loadingLayout.setEmptyText("暂无数据")
                        inflate.loadingLayout.showEmpty()
                    } else {
                        inflate.loadingLayout.showContent()
                    }
                }

                // Reached only if the outer stream fails; the subscription then ends and typing no
                // longer searches.
                override fun onError(e: Throwable) {
                    inflate.loadingLayout.setEmptyText(e.message)
                    inflate.loadingLayout.showEmpty()
                }
            })
    }

    private fun searchTags(text: CharSequence): ObservableSource<Response<List<Tag>>> {
        // Text is sent as typed, without trimming, so a query of only spaces is searched as is.
        return ApiClient.getInstance().adService
            .searchTags(text.toString())
    }

    private fun clearSearchText(view: View?) {
        inflate.searchEditText.setText("")
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, TagSearchAct::class.java)
        }
    }
}
