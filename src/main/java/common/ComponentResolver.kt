package common

typealias ComponentResolver = of.ComponentResolver
