/*
 * loadApps runs once in onCreate and again on each pull-down. It reads the single record in
 * AppPrefs synchronously and swaps the list to zero or one item, with load-more turned off.
 */
package im.zuber.app.controller.activitys

import android.os.Bundle
import app.config5.AppPrefs
import im.zuber.android.beans.dto.common.UpdateApp
import im.zuber.android.imkit.view.BaseItemBlockView
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.views.AppListItemView
import im.zuber.app.databinding.ActivityAppListBinding
import listadapter.BaseListAdapter

/**
 * Debug screen: the app versions this install knows of (the latest version of the server's init
 * answer), each with its download link to copy or open. Pulling down reads them again.
 */
class ApplistActivity : ZuberActivity() {

    private lateinit var binding: ActivityAppListBinding

    private lateinit var adapter: BaseListAdapter<UpdateApp>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each row is an AppListItemView, which gets the activity as its context.
        adapter = object : BaseListAdapter<UpdateApp>(this) {
            override fun createItemView(): BaseItemBlockView<UpdateApp> = AppListItemView(this@ApplistActivity)
        }
        binding.listView.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadApps() }
        loadApps()
    }

    private fun loadApps() {
        val app = AppPrefs.getUpdateApp()
        // The read is synchronous, so the pull indicator is ended straight away, whatever the
        // result.
        binding.refreshLayout.finishRefresh()
        if (app == null) {
            // An empty list replaces any row left from an earlier load before the empty view is
            // shown.
            adapter.setItems(ArrayList())
            binding.loadingLayout.showEmpty()
        } else {
            adapter.setItems(arrayListOf(app))
            binding.loadingLayout.showContent()
        }
    }
}
