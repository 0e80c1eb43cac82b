/*
 * Feeds data-only messages to the app's Firebase messaging service under Robolectric and checks
 * the notifications it posts. Each test builds a field map with message, may add or remove one
 * key, and passes it to push. push creates the service, calls onMessageReceived, drains Glide's
 * disk-cache and source executors and the main looper, and then reads what the shadow
 * NotificationManager holds. The Before hook rebuilds Glide with executors kept in fields so push
 * can shut them down and wait. The After hook tears Glide down so the next test builds its own
 * instance.
 */
package com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.google.firebase.messaging.RemoteMessage
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.activity.MainActivity
import com.teldenex.phonesecurity.antitheft.donttouchmyphone.iantitheft.fcm.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** A data push becomes one custom notification. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * TemporaryFolder gives each test its own directory for the generated PNGs, so png's exists
     * check only reuses a file within one test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var diskExecutor: GlideExecutor
    private lateinit var sourceExecutor: GlideExecutor

    @Before
    fun glide() {
        // Clears any Glide instance left from earlier work, so the one built below with field-held
        // executors is the one the service loads through.
        Glide.tearDown()
        // Each test needs new executors because push shuts these down, and a shut-down executor
        // service takes no new work.
        diskExecutor = GlideExecutor.newDiskCacheExecutor()
        sourceExecutor = GlideExecutor.newSourceExecutor()
        Glide.init(app, GlideBuilder().setDiskCacheExecutor(diskExecutor).setSourceExecutor(sourceExecutor))
    }

    @After
    fun tearDown() = Glide.tearDown()

    @Test
    fun ownAppPushOpensTheApp() {
        // single() also fails the test unless exactly one notification was posted for the one
        // message.
        val notification = push(message(myApp = "true")).single()

        // RemoteViews.apply inflates the custom layout into a throwaway parent so its views can be
        // read; message has no long_desc, so that view is expected to be hidden.
        val views = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Alarm tips", views.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Keep your phone safe", views.findViewById<TextView>(R.id.tv_short_desc).text.toString())
        assertEquals(View.GONE, views.findViewById<TextView>(R.id.tv_long_desc).visibility)
        // Non-null drawables show that both PNG paths were loaded and set once push drained the
        // executors and the looper.
        assertNotNull(views.findViewById<ImageView>(R.id.iv_icon).drawable)
        assertNotNull(views.findViewById<ImageView>(R.id.iv_feature).drawable)

        // The PendingIntent shadow exposes the Intent it was built from; with my_app "true" the
        // tap targets MainActivity explicitly.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
    }

    @Test
    fun otherAppPushOpensItsAddress() {
        // Map plus a Pair adds long_desc; with my_app "false" the tap is expected to open app_url
        // instead of the app.
        val notification = push(message(myApp = "false") + ("long_desc" to "More text")).single()

        val views = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("More text", views.findViewById<TextView>(R.id.tv_long_desc).text.toString())
        assertEquals(View.VISIBLE, views.findViewById<TextView>(R.id.tv_long_desc).visibility)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals(Uri.parse("https://example.com/app"), tap.data)
    }

    @Test
    fun pushLackingARequiredFieldPostsNothing() {
        // Map minus a key drops feature and keeps the other five fields; the expected result is no
        // notification at all, not a partial one.
        assertTrue(push(message(myApp = "true") - "feature").isEmpty())
    }

    /**
     * Every value is a string, the form a data message carries; icon and feature are local file
     * paths, so the loads need no network.
     */
    private fun message(myApp: String) = mapOf(
        "icon" to png("icon.png"),
        "title" to "Alarm tips",
        "short_desc" to "Keep your phone safe",
        "feature" to png("feature.png"),
        "app_url" to "https://example.com/app",
        "my_app" to myApp,
    )

    /**
     * Writes an 8x8 RGB PNG once per name and returns its absolute path.
     */
    private fun png(name: String): String {
        val file = tmp.root.resolve(name)
        if (!file.exists()) ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.absolutePath
    }

    /** Delivers the message to the service as Android creates it and returns what it posted. */
    private fun push(data: Map<String, String>): List<Notification> {
        // create() runs the service's onCreate before any message arrives.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(data))
        // Glide reads from the disk-cache pool, then decodes on the source pool, then calls back on main
        diskExecutor.shutdown()
        // awaitTermination returns false if queued loads are still running after ten seconds,
        // which fails the test instead of reading notifications too early.
        assertTrue(diskExecutor.awaitTermination(10, TimeUnit.SECONDS))
        sourceExecutor.shutdown()
        assertTrue(sourceExecutor.awaitTermination(10, TimeUnit.SECONDS))
        // Runs the callbacks Glide queued on the main looper; without this step the images could
        // still be pending when the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reads every notification posted through the service's NotificationManager; Robolectric
        // gives each test a fresh application, so earlier tests add none.
        return shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
    }
}
