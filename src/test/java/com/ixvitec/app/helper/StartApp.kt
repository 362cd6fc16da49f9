package com.ixvitec.app.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test): boots the app against the backend stand-in, prints the
 * page on top with its texts and writes a screenshot of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val nav = AppRun.start()
        AppRun.waitUntil { nav.getTopPage()?.isResumed == true }
        val root = nav.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Backend stand-in: ${AppRun.backend.baseUrl()}")
        println("Page on top: ${nav.getTopPage()!!::class.simpleName}")
        println("Texts: ${AppRun.texts(root).joinToString(" | ")}")
        println("Screenshot: $png")
        AppRun.backend.stop()
    }
}
