package lib.editors.gbase.ui

import java.io.File
import lib.editors.base.data.InsertImage
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.databinding.FragmentAddPagerBinding
import lib.editors.gbase.forgetComposeKoin
import lib.editors.gbase.idleUntil
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFragment
import lib.editors.gbase.ui.fragments.common.fragments.add.image.AddImageFromLinkFragment
import lib.editors.gbase.utils.testing.TestTags
import lib.editors.gslides.coreReportsSlides
import lib.editors.gslides.idle
import lib.editors.gslides.type
import lib.editors.gslides.ui.fragments.slides.editors.add.AddElementPagerFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.core.NativeCore

@RunWith(RobolectricTestRunner::class)
class ImageLinkTest {

    @After
    fun tearDown() = forgetComposeKoin()

    private fun inserted() = NativeCore.callsOf("CoreExtBase.callEvent").filter { it.args[0] == Events.KTEventTypeInsertImage.value }

    @Test
    fun anImageAtTheTypedLinkIsInsertedByTheCore() {
        val activity = openSlides()
        editAsLicensed()
        coreReportsSlides(1)
        activity.window.decorView.tapNode(tag = TestTags.TopBar.action("Add"))
        FragmentAddPagerBinding.bind(activity.shown<AddElementPagerFragment>().requireView()).tabLayout.getTabAt(2)!!.view.performClick()
        idle()
        activity.shown<AddImageFragment>().requireView().clickNode(context.getString(R.string.settings_add_image_link))
        val image = File(context.cacheDir, "linked.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 9, 8, 7)) }
        val link = activity.shown<AddImageFromLinkFragment>().requireView()
        link.type(image.toURI().toString())
        link.clickNode(context.getString(R.string.settings_add_image_link_button_title))
        idleUntil("the image inserted") { inserted().isNotEmpty() }
        assertArrayEquals(image.readBytes(), (inserted().single().args[1] as InsertImage).binaryData)
    }
}
