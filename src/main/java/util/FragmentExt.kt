package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Removes [fragment] from this activity's fragment manager. */
fun FragmentActivity.removeFragment(fragment: Fragment) = ViewUtils.detachFragment(this, fragment)
