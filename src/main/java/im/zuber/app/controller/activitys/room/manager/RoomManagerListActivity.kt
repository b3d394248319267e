/*
 * Hosts one RoomManagerFragment under a title bar whose right-hand action opens
 * PublishCreate1Activity, and hands activity results and message events on to that fragment.
 * onCreate must run first, because both forwarding methods read the lateinit fragment reference it
 * assigns.
 */
package im.zuber.app.controller.activitys.room.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.event.message.MessageEvent
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.activitys.publish.PublishCreate1Activity
import im.zuber.app.controller.fragments.menu.RoomManagerFragment
import im.zuber.app.databinding.ActivityRoomManagerListBinding

class RoomManagerListActivity : ZuberActivity() {
    /**
     * Set in onCreate, either to the fragment the FragmentManager restored or to a new instance;
     * the forwarding methods throw if they are called before that.
     */
    lateinit var roomManagerFragment: RoomManagerFragment
    lateinit var binding: ActivityRoomManagerListBinding
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the fragment as well, whatever its request code.
        roomManagerFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomManagerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setRightText("发布") { PublishCreate1Activity.start(this) }
        // After recreation the FragmentManager has already put the fragment back in
        // fragment_content, so it is reused here and no second copy is added on top.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fragment_content) as? RoomManagerFragment
        if (restoredFragment != null) {
            roomManagerFragment = restoredFragment
        } else {
            roomManagerFragment = RoomManagerFragment.newInstance()
            // Commits even if state was already saved, in which case the add may be lost on
            // recreation.
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_content, roomManagerFragment)
                    .commitAllowingStateLoss()
        }
    }

    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        roomManagerFragment.onMessageEvent(event)
    }

    companion object {
        fun newIntent(ctx: Context?): Intent {
            return Intent(ctx, RoomManagerListActivity::class.java)
        }
    }
}
