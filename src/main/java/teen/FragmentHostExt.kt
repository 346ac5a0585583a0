package teen

import androidx.fragment.app.Fragment
import teen.fragment.FragmentHost

fun FragmentHost.replaceFragment(page: Fragment) = replaceFragment(page, false)
