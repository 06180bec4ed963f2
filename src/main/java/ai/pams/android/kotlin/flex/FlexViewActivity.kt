package ai.pams.android.kotlin.flex

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class FlexViewActivity : AppCompatActivity() {
    
    /**
     * Only restores base state; no layout is set here, so the screen shows nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
