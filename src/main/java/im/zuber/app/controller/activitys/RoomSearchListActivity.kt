/*
 * Hosts a single SearchResultFragment and forwards the activity's results and message events to
 * it. The fragment is built from the searchResult and searchCondition extras. On recreation the
 * fragment restored by the fragment manager is reused.
 */
package im.zuber.app.controller.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.event.message.MessageEvent
import im.zuber.android.beans.bo.SearchCondition
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.fragments.SearchResultFragment
import im.zuber.app.databinding.ActivityRoomSearchBinding

/**
 * Shows room search results in a SearchResultFragment built from the two intent extras.
 */
class RoomSearchListActivity : ZuberActivity() {
    var binding: ActivityRoomSearchBinding? = null
    lateinit var searchResultFragment: SearchResultFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSearchBinding.inflate(
            LayoutInflater.from(context)
        )
        setContentView(binding!!.root)
        val searchResult = intent.getParcelableExtra<SearchResult>("searchResult")
        val searchCondition = intent.getParcelableExtra<SearchCondition>("searchCondition")
        // After recreation the fragment manager has already re-added the fragment in
        // R.id.fragment_content, and adding another one would stack two fragments.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_content) as? SearchResultFragment
        if (restored != null) {
            searchResultFragment = restored
            // The restored fragment keeps its own arguments, so on this path the extras read above
            // go unused.
            return
        }
        searchResultFragment = SearchResultFragment.newInstance(searchResult, searchCondition)
        // The add is allowed to commit even after the activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_content, searchResultFragment)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment after the activity's own handling, whatever the request code.
        searchResultFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        searchResultFragment.onMessageEvent(event)
    }

    companion object {
        /**
         * 跳转到房源搜索列表页面
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResult: SearchResult?,
            searchCondition: SearchCondition?
        ): Intent {
            val intent = Intent(context, RoomSearchListActivity::class.java)
            // Null arguments become empty objects, so an intent built here always carries both
            // extras.
            intent.putExtra(
                "searchCondition",
                searchCondition ?: SearchCondition()
            )
            intent.putExtra("searchResult", searchResult ?: SearchResult())
            return intent
        }
    }
}
