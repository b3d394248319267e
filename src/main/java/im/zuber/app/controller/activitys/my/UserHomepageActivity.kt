/*
 * Shows a user's homepage: a header with the avatar, a strip of tab titles and a pager of two
 * fragments inside a sticky layout. onCreate builds the header, shows the loading state, reads the
 * user id extra, then starts loadUser and builds the tabs. loadUser fetches the ViewUser, passes
 * it to the header and swaps the loading state for content. An API error shows the message and
 * closes the page. Event 4106, posted after a profile edit, triggers another load.
 */
package im.zuber.app.controller.activitys.my

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiClient
import com.trello.rxlifecycle3.android.ActivityEvent
import org.greenrobot.eventbus.Subscribe
import app.event.message.MessageEvent
import im.zuber.android.beans.bo.SearchCondition
import im.zuber.android.beans.dto.user.ViewUser
import im.zuber.app.R
import im.zuber.app.common.SearchResult
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.my.fragment.UserHomepageBaseFrag
import im.zuber.app.controller.activitys.my.fragment.UserRoomFrag
import im.zuber.app.controller.activitys.my.fragment.UsersaleFrag
import im.zuber.app.controller.views.user.UserHeaderView
import im.zuber.app.databinding.ActivityUserHomepageBinding
import im.zuber.common.activitys.ImageActivity
import im.zuber.common.navigator.BaseNavigatorPagerAdapter
import im.zuber.common.views.stickylayout.ScrollableHelper
import navigation.IntentBuilder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import api.observer.DataDialogObserver
import org.greenrobot.eventbus.ThreadMode
import net.lucode.hackware.magicindicator.ViewPagerHelper
import rx.RxSchedulers
import app.util.ToastUtil
import java.util.ArrayList
import java.util.Arrays

class UserHomepageActivity : ZuberActivity() {
    lateinit var inflate: ActivityUserHomepageBinding
    /**
     * Its order must match the title array, since the pager adapter and setPrimaryItem both index
     * it by page position.
     */
    var fragments: MutableList<UserHomepageBaseFrag> = ArrayList()
    lateinit var userHeaderView: UserHeaderView
    private var userId: String? = null
    /**
     * Null until loadUser succeeds; the avatar click reads it with safe calls, so a click before
     * loading passes a null image path.
     */
    private var viewUser: ViewUser? = null

    companion object {
        const val EXTRA_USER_ID_KEY = "EXTRA_USER_ID"

        /**
         * @param index 当前显示TAB
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, uid: String?, index: Int = 0): Intent {
            val intent = Intent(context, UserHomepageActivity::class.java)
            intent.putExtra(EXTRA_USER_ID_KEY, uid)
            // Read back in initTabView to choose the first visible tab; a missing value defaults
            // to 0.
            intent.putExtra("INDEX", index)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityUserHomepageBinding.inflate(LayoutInflater.from(context))
        setContentView(inflate.root)
        initStatusBar(this)
        setStatusBarColor(this, R.color.colorPrimary)
        inflate.titleBar.setTitle("")
        userHeaderView = UserHeaderView(context)
        // Opens the full image with a shared-element transition named "transition_image_view",
        // starting from the header's avatar view.
        userHeaderView.inflate.avatarView.setOnClickListener { v: View? ->
            val options = ActivityOptions.makeSceneTransitionAnimation(
                this,
                userHeaderView.inflate.avatarView, "transition_image_view"
            )
                .toBundle()
            IntentBuilder.from(context)
                .setTargetClass(ImageActivity::class.java)
                .putStringExtra("EXTRA_IMAGE_PATH", viewUser?.user?.avatar?.src)
                .startActivityWithOptions(options)
        }
        inflate.userHomepageHead.addView(userHeaderView)
        // Stays in the loading state until onData calls showContent.
        inflate.loadingLayout.showLoading()
        // userId has to be read before both loadUser and initTabView, since the fetch and the
        // fragments both receive it.
        userId = intent.getStringExtra(EXTRA_USER_ID_KEY)
        loadUser(userId)
        initTabView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent<*>) {
        // Only code 4106 is handled; it reloads the header data without rebuilding the tabs.
        if (event.code == 4106) {
            loadUser(userId)
        }
    }

    fun initTabView() {
        // Clearing first keeps repeated calls from adding duplicate fragments.
        fragments.clear()
        fragments.add(UserRoomFrag.newInstance(userId, SearchResult(), SearchCondition()))
        fragments.add(UsersaleFrag.newInstance(userId))
        val titles = resources.getStringArray(R.array.magictitle_room_evalate)
        val mDataList = Arrays.asList(*titles)
        val baseNavigatorPagerAdapter: BaseNavigatorPagerAdapter = object : BaseNavigatorPagerAdapter(supportFragmentManager, fragments, mDataList) {
            override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
                super.setPrimaryItem(container, position, `object`)
                // When a page becomes primary, the sticky layout is pointed at that fragment's
                // scrollable content; a position not below the title count gives null and is
                // skipped.
                val scrollableContainer: ScrollableHelper.ScrollableContainer? = if (position < mDataList.size) this@UserHomepageActivity.fragments[position] else null
                if (scrollableContainer != null) {
                    inflate.stickyLayout.setCurrentScrollableContainer(scrollableContainer)
                }
            }
        }
        inflate.viewPager.adapter = baseNavigatorPagerAdapter
        inflate.viewPager.currentItem = 0
        val mCommonNavigator = CommonNavigator(this)
        // With adjust mode off, the tabs keep their own widths instead of being stretched to fill
        // the strip.
        mCommonNavigator.isAdjustMode = false
        val adapter = TabIndicatorAdapter(mDataList, this)
        mCommonNavigator.adapter = adapter
        inflate.tabLayout.setNavigator(mCommonNavigator)
        // Binds pager scrolling and page changes to the indicator so the highlighted tab follows
        // the visible page.
        ViewPagerHelper.bind(inflate.tabLayout, inflate.viewPager)
        val index = intent.getIntExtra("INDEX", 0)
        // Chooses the starting tab through the adapter, which sets viewPager.currentItem; for
        // example, INDEX 1 opens the second page.
        adapter.onItemSelected(index)
    }

    fun loadUser(id: String?) {
        // bindUntilEvent(DESTROY) drops a reply that arrives after the activity is destroyed, and
        // ioToMain delivers it on the main thread.
        ApiClient.getInstance().getRoomService().getViewUser(id)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : DataDialogObserver<ViewUser>() {
                    override fun onApiError(code: Int, message: String) {
                        super.onApiError(code, message)
                        ToastUtil.show(context, message)
                        // Without user data the page has nothing to show, so any API error closes
                        // it after the toast.
                        finish()
                    }

                    override fun onData(data: ViewUser) {
                        viewUser = data
                        userHeaderView.setViewUser(viewUser)
                        inflate.loadingLayout.showContent()
                    }
                })
    }
}
