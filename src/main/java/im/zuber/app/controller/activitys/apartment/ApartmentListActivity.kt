/*
 * Hosts one ApartmentFragment in R.id.fragment_content and passes activity results and message
 * events on to it. onCreate reuses a fragment the manager restored, or adds a new one, so
 * apartmentFragment is set before either forwarding method runs.
 */
package im.zuber.app.controller.activitys.apartment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.event.message.MessageEvent
import im.zuber.app.R
import im.zuber.app.controller.ZuberActivity
import im.zuber.app.controller.fragments.ApartmentFragment
import im.zuber.app.databinding.ActivityApartmentListBinding

class ApartmentListActivity : ZuberActivity() {
    lateinit var apartmentFragment: ApartmentFragment

    lateinit var inflate: ActivityApartmentListBinding

    /**
     * Calls the fragment after the superclass handles the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        apartmentFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityApartmentListBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // A new fragment instance is added only when none was restored. commitAllowingStateLoss does not
        // throw if state was already saved.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_content) as? ApartmentFragment
        apartmentFragment = restored ?: ApartmentFragment.create()
        // The transaction runs only for a new instance; a restored fragment is already attached.
        if (restored == null) apartmentFragment.let {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_content, it)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Each event reaches the superclass first and then the fragment.
     */
    override fun onMessageEvent(event: MessageEvent<*>) {
        super.onMessageEvent(event)
        apartmentFragment.onMessageEvent(event)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ApartmentListActivity::class.java))
        }
    }
}
