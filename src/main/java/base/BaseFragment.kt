package base

import androidx.fragment.app.Fragment

/** The base of the app's older fragments. */
open class BaseFragment : Fragment()
