/*
 * Shows sale search results by hosting one SearchSaleResultFragment built from the "searchResult"
 * and "searchCondition" parcelable extras. createIntent fills both extras and substitutes an empty
 * SearchResult or SearchSaleCondition for null arguments, so onCreate gets non-null values when it
 * is used. When the activity is recreated, the fragment already in the container is reused and the
 * extras are not used to build a new one. Activity results and message events are forwarded to
 * that fragment.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.event.message.MessageEvent
import im.zuber.android.beans.bo.SearchSaleCondition
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.fragments.SearchSaleResultFragment
import im.zuber.app.databinding.ActivityRoomSearchBinding

class SaleSearchListActivity : ZuberActivity() {
    /**
     * Nullable, but assigned at the start of onCreate and dereferenced with !! right after.
     */
    var binding: ActivityRoomSearchBinding? = null
    lateinit var searchResultFragment: SearchSaleResultFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomSearchBinding.inflate(
            LayoutInflater.from(context)
        )
        setContentView(binding!!.root)
        // These keys must match the ones written in createIntent; an intent built another way may
        // leave either value null, and the null is passed straight to newInstance.
        val searchResult = intent.getParcelableExtra<SearchResult>("searchResult")
        val searchCondition = intent.getParcelableExtra<SearchSaleCondition>("searchCondition")
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_content) as? SearchSaleResultFragment
        if (restored != null) {
            searchResultFragment = restored
            // Returning here avoids adding a second fragment to the same container on top of the
            // one the fragment manager restored.
            return
        }
        searchResultFragment = SearchSaleResultFragment.newInstance(searchResult, searchCondition)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_content, searchResultFragment)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        searchResultFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        searchResultFragment.onMessageEvent(event)
    }

    companion object {
        /**
         * 跳转到搜索列表页面
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            searchResult: SearchResult?,
            searchCondition: SearchSaleCondition?
        ): Intent {
            val intent = Intent(context, SaleSearchListActivity::class.java)
            // A null condition becomes a default SearchSaleCondition, so the fragment never
            // receives an absent condition from this builder.
            intent.putExtra(
                "searchCondition",
                searchCondition ?: SearchSaleCondition()
            )
            intent.putExtra("searchResult", searchResult ?: SearchResult())
            return intent
        }
    }
}
