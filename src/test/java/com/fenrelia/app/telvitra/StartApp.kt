package com.fenrelia.app.telvitra

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import java.io.File
import java.nio.file.Paths
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the host's part of a device launch. Starts the backend stand-in on localhost, points the
 * app's URL settings at it, launches the launcher activity under BaseApplication with the real manifest and
 * resources, prints the first screen's views and texts, and writes a screenshot.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // Integer.getInteger answers 0 when backend.port is unset.
        val backend = BackendStub.start(Integer.getInteger("backend.port", 0), Paths.get("stubs/backend/seed.json"))
        println("backend stand-in serving on ${backend.url()}")
        // Both properties are set before the activity is built, so the app's URL settings read
        // them.
        System.setProperty("app.baseUrl", backend.url())
        System.setProperty("app.autosuggestUrl", backend.url() + "v1/autosuggest")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        print(root, "")
        // createBitmap rejects a zero width or height. Under w360dp-h640dp-xhdpi (2x) the screen
        // is 720x1280 px.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // Relative to the working directory, and target/ must already exist.
        val file = File("target/start-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        backend.stop()
    }

    private fun print(view: View, indent: String) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Ids without a resource entry name throw, and are printed without a name.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
