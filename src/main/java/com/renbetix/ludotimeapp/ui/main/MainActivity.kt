/*
 * Decides where the app goes after start: when havePermission returns true it opens WebActivity at
 * once, otherwise it opens SplashScreen after one second, and it finishes itself either way so
 * Back skips it.
 */
package com.renbetix.ludotimeapp.ui.main

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.example.floyd.ludogame.ludo.SplashScreen
import com.renbetix.ludotimeapp.R
import com.renbetix.ludotimeapp.base.AccessChecking
import com.renbetix.ludotimeapp.ui.web.WebActivity

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : DaggerAppCompatActivity(), AccessChecking {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        if (havePermission()) {
            startActivity(Intent(this@MainActivity, WebActivity::class.java))
            finish()
        } else {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the
            // one-second delay, so SplashScreen is not opened then.
            lifecycleScope.launch {
                delay(1000)
                startActivity(Intent(this@MainActivity, SplashScreen::class.java))
                finish()
            }
        }
    }
}
