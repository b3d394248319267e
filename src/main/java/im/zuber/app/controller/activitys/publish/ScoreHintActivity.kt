/*
 * Shows a hint screen whose enter button opens IntegralBuyActivity for a result. When that screen
 * returns RESULT_OK, the hint closes itself; any other result leaves it open.
 */
package im.zuber.app.controller.activitys.publish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity
import im.zuber.app.databinding.ActivityPublishScorehintBinding
import im.zuber.common.CommonActivity

class ScoreHintActivity : CommonActivity() {

    lateinit var inflate: ActivityPublishScorehintBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ScoreHintActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is being constructed, before it starts, as the Activity Result API requires. Only
     * the result code is checked, not the returned data.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityPublishScorehintBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        inflate.enterButton.setOnClickListener {
            launcher.launch(Intent(this, IntegralBuyActivity::class.java))
        }
    }
}
