package w3

typealias ViewBinding = androidx.viewbinding.ViewBinding
typealias a_2 = androidx.viewbinding.ViewBinding
