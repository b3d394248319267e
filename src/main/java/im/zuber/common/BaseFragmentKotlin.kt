/*
 * Common base of the Kotlin fragments, built on RxFragment. The platform's onCreateView is routed
 * to an abstract three-argument version, always with attachToRoot false. Event-bus registration is
 * left to each subclass through registerEventBus and unregisterEventBus. finishRefresh closes a
 * SmartRefreshLayout's refresh or load-more after a request.
 */
package im.zuber.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.message.EventBusManager
import app.event.message.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.components.support.RxFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the Kotlin fragments: each makes its view (usually from a view binding) in the
 * three-argument onCreateView, attaching nothing itself. A fragment that registers itself on the
 * app's event bus gets the message events in onMessageEvent, on the main thread.
 */
abstract class BaseFragmentKotlin : RxFragment() {

    /**
     * The fragment's view; attachToRoot is false, since the fragment manager adds the view itself.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // savedInstanceState is not passed on to the abstract version.
        return onCreateView(inflater, container, false)
    }

    fun registerEventBus(subscriber: Any) {
        EventBusManager.getInstance().register(subscriber)
    }

    fun unregisterEventBus(subscriber: Any) {
        EventBusManager.getInstance().unregister(subscriber)
    }

    /**
     * Empty by default; a subclass overrides it to handle the events it cares about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent<*>) {
    }

    /**
     * Ends the layout's refresh or load-more; noMoreData closes loading more after a load (as
     * BaseFragment.finishRefresh does for the Java fragments).
     */
    fun finishRefresh(layout: SmartRefreshLayout?, success: Boolean, noMoreData: Boolean) {
        // A null layout makes this a no-op.
        if (layout == null) {
            return
        }
        // Trace: after a refresh, load-more is switched back on and the no-more flag is cleared,
        // whatever noMoreData is. After a load-more with noMoreData true, loading ends, load-more
        // is disabled and the footer is marked as having no more data.
        layout.setEnableLoadMore(!noMoreData)
        if (layout.isRefreshing) {
            layout.finishRefresh(success)
            layout.setEnableLoadMore(true)
            layout.setNoMoreData(false)
        }
        if (layout.isLoading) {
            layout.finishLoadMore(success)
            layout.setNoMoreData(noMoreData)
        }
    }
}
