package common

typealias ViewUtils = of.ViewUtils
