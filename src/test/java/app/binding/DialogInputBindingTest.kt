/*
 * Checks that the binding's submitButton is the view with id buttonOk in the inflated dialog
 * layout. A listener set through the binding runs when the view found by that id is clicked.
 */
package app.binding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class DialogInputBindingTest {

    @Test
    fun okButtonRunsTheActionWiredToSubmit() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DialogInputBinding.inflate(activity.layoutInflater)
        var submitted = false
        binding.submitButton.setOnClickListener { submitted = true }

        // The !! fails the test with a null-pointer error if the inflated layout has no buttonOk
        // view.
        binding.root.findViewById<View>(R.id.buttonOk)!!.performClick()

        assertTrue(submitted)
    }
}
