/*
 * Opens a bare page around one fragment chosen at run time: start puts the fragment's class name
 * in the intent, and onCreate builds that fragment through the fragment manager's factory and adds
 * it to a plain frame container.
 */
package oms.mmc.liba_login.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Fallback login page: hosts the login fragment whose class name comes in the extras. The login
 * helper closes it after a successful login.
 */
class NameLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = android.R.id.widget_frame
        setContentView(container)
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "fragment_class"

        @JvmStatic
        fun start(context: Context?, fragmentClass: Class<out Fragment>) {
            if (context == null) return
            val intent = Intent(context, NameLoginActivity::class.java)
            intent.putExtra(EXTRA_FRAGMENT, fragmentClass.name)
            // Starting an activity from a non-activity context needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
