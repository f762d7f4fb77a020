package pager

// The ViewPager and its adapter as the dots indicator reads them.
typealias Attachable = x3.d_2
typealias AdapterHolder = x3.d_2.Adapter
