package im.zuber.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event.message.EventBusManager
import app.event.message.MessageEvent
import com.trello.rxlifecycle3.components.support.RxFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the Kotlin fragments: each makes its view (usually from a view binding) in the
 * three-argument onCreateView, attaching nothing itself, and gets the app's message events on the
 * main thread while it exists.
 */
abstract class BaseFragmentKotlin : RxFragment() {

    /**
     * The fragment's view; attachToRoot is false, since the fragment manager adds the view itself.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusManager.getInstance().register(this)
    }

    override fun onDestroy() {
        EventBusManager.getInstance().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent<*>) {
    }
}
