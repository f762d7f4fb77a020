package fragment

import androidx.fragment.app.Fragment

/** A headless fragment kept while tool panels are removed (refreshMenuItems skips it). */
class RetainedFragment : Fragment()
