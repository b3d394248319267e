/*
 * Hosts one SaleManagerFragment under a title bar whose right-hand "发布" action opens
 * CreateSaleHouseBeforeActivity. onCreate builds the view and assigns saleManagerFragment.
 * onActivityResult and onMessageEvent let the superclass run first and then hand the same call to
 * the fragment, so they rely on that field having been set in onCreate.
 */
package im.zuber.app.controller.activitys.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.event.message.MessageEvent
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.fragments.menu.SaleManagerFragment
import im.zuber.app.databinding.ActivityRoomManagerListBinding

class SaleManagerListActivity : ZuberActivity() {
    lateinit var binding: ActivityRoomManagerListBinding
    /**
     * Set in onCreate either to the restored fragment or to a new one; it is the only target for
     * forwarded results and events.
     */
    lateinit var saleManagerFragment: SaleManagerFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomManagerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle("买卖房源")
        binding.titleBar.setRightText("发布") {
            CreateSaleHouseBeforeActivity.start(this)
        }
        // A fragment restored with the activity is reused; otherwise a new one is added.
        // commitAllowingStateLoss lets the commit go through even if state has already been saved.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_content) as? SaleManagerFragment
        if (restored != null) {
            saleManagerFragment = restored
        } else {
            saleManagerFragment = SaleManagerFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_content, saleManagerFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code, result code and data are passed through unchanged, so the fragment sees
        // the result as if it had started the request itself.
        saleManagerFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        // Every message event this activity receives is forwarded after the base handling,
        // whatever its type.
        saleManagerFragment.onMessageEvent(event)
    }

    companion object {
        @JvmStatic
        fun start(context: Context,) {
            // Opens the list with a bare intent carrying no extras.
            context.startActivity(Intent(context, SaleManagerListActivity::class.java))
        }
    }
}
