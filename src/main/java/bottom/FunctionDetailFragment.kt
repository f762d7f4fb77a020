package bottom

import androidx.fragment.app.Fragment

/** A detail panel of a bottom-menu function (held by the collage screen, not yet shown). */
class FunctionDetailFragment : Fragment()
