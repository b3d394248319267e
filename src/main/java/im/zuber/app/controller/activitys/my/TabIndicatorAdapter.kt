/*
 * Tab title adapter whose tab selection moves the homepage's view pager to the tapped position.
 */
package im.zuber.app.controller.activitys.my

import app.ui.indicator.MediumTitleAdapter

internal class TabIndicatorAdapter(mDataList: List<String>, private val activity: UserHomepageActivity) : MediumTitleAdapter(mDataList) {
    override fun onItemSelected(position: Int) {
        activity.inflate.viewPager.currentItem = position
    }
}
