// Stand-in for the game's splash screen; the game is not part of this code.
package com.example.floyd.ludogame.ludo

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renbetix.ludotimeapp.R

class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
    }
}
